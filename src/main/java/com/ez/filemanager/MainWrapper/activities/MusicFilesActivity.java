/*
 * Lists each audio file that the media store reports and that still exists as a regular file, in a
 * two-column grid, and deletes the files the user ticks after a confirmation dialog. On creation,
 * if read-storage permission is granted, a background task queries MediaStore for paths. It wraps
 * each file into a LayoutElementParcelable through RootHelper and appends it to musicFilesList,
 * which the grid adapter then shows. Grid taps add or remove entries in selectedFiles. The delete
 * button opens a dialog built once in loadDeleteDialog, and its confirm button runs
 * performDeletionOnFile, which starts DeleteTask, clears the lists and rescans after two timed
 * animation steps.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.ez.filemanager.MainWrapper.adapters.SpecificFolderFilesAdapter;
import com.ez.filemanager.MainWrapper.entities.SpecificFile;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.MyUtil;
import com.ez.filemanager.adapters.data.LayoutElementParcelable;
import com.ez.filemanager.asynchronous.asynctasks.DeleteTask;
import com.ez.filemanager.databinding.ActivityMusicFilesBinding;
import com.ez.filemanager.filesystem.HybridFileParcelable;
import com.ez.filemanager.filesystem.RootHelper;
import com.ez.filemanager.ui.activities.superclasses.ThemedActivity;
import com.ez.filemanager.ui.fragments.MainFragment;
import com.ez.filemanager.ui.fragments.data.MainFragmentViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * List state lives in fields shared between the UI thread and the scan task; musicFilesList is
 * both the scan's output and the adapter's backing list.
 */
public class MusicFilesActivity extends ThemedActivity {
    HashMap<String, ArrayList<SpecificFile>> hashFiles = new HashMap<>();
    /**
     * getMusicFilesList only appends to this list, so it has to be cleared before any rescan, as
     * performDeletionOnFile does; otherwise the earlier entries would be shown again next to the
     * new ones.
     */
    ArrayList<SpecificFile> musicFilesList = new ArrayList<>();
    HashSet<String> md5Strings = new HashSet<>();
    ArrayList<SpecificFile> finalListWithAds = new ArrayList<>();
    /**
     * Holds the entries the adapter reported as ticked; unticking goes through
     * List.remove(Object), which matches by equals.
     */
    ArrayList<SpecificFile> selectedFiles = new ArrayList<>();
    private SpecificFolderFilesAdapter specificFolderFilesAdapter;

    ActivityMusicFilesBinding binding;
    /**
     * These dialog views are null until loadDeleteDialog runs at the end of onCreate, and
     * performDeletionOnFile drives them.
     */
    ConstraintLayout cl_buttons;
    LottieAnimationView lottie_processing, lottie_check;
    RelativeLayout rl_progress;
    LinearLayout llFilesSize ;

    /* <----- LISTS -----> */
    ArrayList<HybridFileParcelable> hybridFileParcelables = new ArrayList<>();
    /* <----- LISTS -----> */

    /* <----- DIALOGS -----> */
    AlertDialog alertDialog;
    /**
     * Shown in the scan task's onPreExecute and dismissed in its onPostExecute; it is not
     * cancelable, so the user waits for the scan.
     */
    private ProgressDialog progressDialog;
    /* <----- DIALOGS -----> */

    /* <----- BUTTONS -----> */
    private Button btn_yes, btn_no;
    /* <----- BUTTONS -----> */

    /* <----- BOOLEANS -----> */
    private boolean afterDeletion = false;
    /* <----- BOOLEANS -----> */

    /* <----- VIEW MODELS -----> */
    private MainFragmentViewModel mainFragmentViewModel;
    /* <----- VIEW MODELS -----> */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            changeStatusBarColor();
            binding = DataBindingUtil.setContentView(this, R.layout.activity_music_files);



            // Created before the scan starts because the scan task shows it from onPreExecute.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.finding_music_files));
            progressDialog.setCancelable(false);
            // Scoped to this activity; createListParcelables raises its file count once for each
            // scanned non-directory entry.
            mainFragmentViewModel = new ViewModelProvider(this).get(MainFragmentViewModel.class);

            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onBackPressed();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
            binding.imgPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("MusicFilesActivity", "Premium_launch_topright_btn");
                        startActivity(new Intent(MusicFilesActivity.this, NewPremiumActivity.class));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });

            binding.btnDeleteFiles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("MusicFilesActivity", "Cleanup_music_delete_btn");
                        // An empty selection does nothing, so neither the premium dialog nor the
                        // delete dialog opens.
                        if (selectedFiles.size() > 0) {
                            // When MyUtil.isFeaturePro gates this feature key, the premium dialog
                            // replaces the delete dialog.
                            if (MyUtil.isFeaturePro("Cleanup_music_delete_btn")) {
                                MyUtil.showPremiumDialog(MusicFilesActivity.this);
                            } else {
                                showDeletingDialog();
                            }
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });


            // Loads a native ad into the header container, with the shimmer view as its
            // placeholder.
            AdsManager.getInstance().loadNative(binding.nativeAdd, binding.shimmerViewContainer, getLayoutInflater(), R.layout.native_ad_layout_with_border, true);

            // Without the permission no scan starts, so the grid and the empty-state view keep
            // their layout defaults; the delete dialog is still built.
            if (checkReadStoragePermission()) {
                new getMusicFilesAsync().execute();
            }
            loadDeleteDialog();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Runs on the UI thread from the dialog's confirm button. For each selection it takes the
     * symlink value if the element has one, else desc, as the path. It lists that path's parent
     * folder through RootHelper and keeps only listing entries whose path equals the file's
     * absolute path, so a selection missing from its folder is skipped.
     */
    private void performDeletionOnFile(View v){
        hybridFileParcelables.clear();
        for (int i = 0; i < selectedFiles.size(); i++) {
            LayoutElementParcelable layoutElementParcelable = selectedFiles.get(i).getFile();
            String deletedFile = null;
            if (!layoutElementParcelable.hasSymlink()) {
                deletedFile = layoutElementParcelable.desc;
            } else {
                deletedFile = layoutElementParcelable.symlink;
            }
            File fileToBeDeleted = new File(deletedFile);
            // One folder listing per selected file; for a selection at /sdcard/Music/a.mp3,
            // /sdcard/Music is listed and only its entry for that exact path is kept.
            ArrayList<HybridFileParcelable> parcelableArrayList = RootHelper.getFilesList(fileToBeDeleted.getParent(), true, true);
            for (HybridFileParcelable parcelableNew : parcelableArrayList) {
                Log.d("dddd", "performDeletionOnFile: " + parcelableNew.getPath());
                if (parcelableNew.getPath().equals(fileToBeDeleted.getAbsolutePath())) {
                    hybridFileParcelables.add(parcelableNew);
                }
            }
        }
        // DeleteTask runs asynchronously, while the lists are cleared at once; the rescan starts
        // only after the two delays below, about four seconds later.
        if (hybridFileParcelables.size() > 0) {
            new DeleteTask(MusicFilesActivity.this).execute(hybridFileParcelables);
            finalListWithAds.clear();
            hashFiles.clear();
            musicFilesList.clear();
            selectedFiles.clear();
            md5Strings.clear();
            // First step: after two seconds the processing animation and size row are hidden and
            // the check animation plays.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    llFilesSize.setVisibility(View.GONE);
                    lottie_processing.setVisibility(View.GONE);
                    lottie_processing.pauseAnimation();
                    lottie_check.setVisibility(View.VISIBLE);
                    lottie_check.playAnimation();

                    // Second step: two seconds later the dialog closes and is reset to its button
                    // state so the same instance can serve the next deletion, and the counter
                    // returns to zero to match the cleared selection.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            lottie_check.setVisibility(View.GONE);
                            lottie_check.pauseAnimation();
                            cl_buttons.setVisibility(View.VISIBLE);
                            binding.tvSelectedItems.setText("0");
                            // A screen the user has left shows no rescan's progress dialog.
                            if (!isFinishing() && !isDestroyed()) {
                                new getMusicFilesAsync().execute();
                            }
                        }
                    }, 2000);
                }
            }, 2000);
        } else {
            // No selection matched a listing entry, so nothing is deleted and the lists stay as
            // they are; the dialog only leaves its progress state and closes, keeping the
            // selection.
            lottie_processing.setVisibility(View.GONE);
            lottie_processing.pauseAnimation();
            cl_buttons.setVisibility(View.VISIBLE);
            alertDialog.dismiss();
        }
    }

    /**
     * Called on the scan task's background thread. It queries only the DATA column of external
     * audio media and skips rows whose path is not an existing regular file. The rest are appended
     * to musicFilesList, and that same list is returned; the result is null when the query throws
     * or yields no cursor.
     */
    public ArrayList<SpecificFile> getMusicFilesList() {

        Cursor cursor = null;
        String[] columns = {MediaStore.MediaColumns.DATA};
        try {
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        } catch (Exception e) {
            Log.d("MusicFilesActivity", "getMusicFilesList: " + e.getMessage());
            cursor = null;
        }
        if (cursor == null) {
            return null;
        }

        // An empty cursor skips the loop and returns musicFilesList unchanged.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                    File file = new File(path);
                    if (file.isFile()) {
                        SpecificFile specificFile = new SpecificFile();
                        specificFile.setFolderName(file.getParentFile().getName());
                        specificFile.setFile(convertFileToParcelable(file));
                        musicFilesList.add(specificFile);
                    }

                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        return musicFilesList;
    }

    /**
     * Returns null when RootHelper.generateBaseFile gives no base file; otherwise whatever
     * createListParcelables builds.
     */
    private LayoutElementParcelable convertFileToParcelable(File file) {
        LayoutElementParcelable layoutElementParcelable = null;
        HybridFileParcelable baseFile = RootHelper.generateBaseFile(file, true);
        if (baseFile != null) {
            layoutElementParcelable = createListParcelables(baseFile);
            if (layoutElementParcelable != null) {
                return layoutElementParcelable;
            }
        }
        return layoutElementParcelable;
    }

    /**
     * Builds the list element for one entry. Directories get size 0 and empty size text. Files
     * with a known size get that size plus a unit string from Formatter.formatFileSize, while a
     * reported size of -1 becomes 0 with empty text; each file also raises the activity's view
     * model file count by one.
     */
    private LayoutElementParcelable createListParcelables(HybridFileParcelable baseFile) {
        LayoutElementParcelable layoutElementParcelable;
        long longSize = 0;
        String size = "";
        MainFragment mainFragment = new MainFragment();
        if (baseFile.isDirectory()) {
            mainFragment.getMainFragmentViewModel().setFolderCount(mainFragmentViewModel.getFolderCount() + 1);
            longSize = 0;
            size = "";
        } else {
            if (baseFile.getSize() != -1) {
                try {
                    longSize = baseFile.getSize();
                    size = Formatter.formatFileSize(this, longSize);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else longSize = 0;
            mainFragmentViewModel.setFileCount(mainFragmentViewModel.getFileCount() + 1);
        }
        layoutElementParcelable = new LayoutElementParcelable(this, baseFile.getName(this), baseFile.getPath(),
                baseFile.getPermission(), baseFile.getLink(), size, longSize, false,
                baseFile.getDate() + "", baseFile.isDirectory(), true, baseFile.getMode());
        return layoutElementParcelable;
    }

    /**
     * Does nothing before loadDeleteDialog has run; every deletion reuses the same dialog
     * instance.
     */
    public void showDeletingDialog() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Builds the confirmation dialog once and stores its inner views in fields, because
     * performDeletionOnFile switches them between buttons, progress and check states.
     */
    private void loadDeleteDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MusicFilesActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only for layout parameters; with attachToRoot false the
        // dialog, not the activity, becomes the view's parent.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_file, viewGroup, false);
        dialogBuilder.setView(dialogView);

        lottie_check = dialogView.findViewById(R.id.lottie_check);
        rl_progress = dialogView.findViewById(R.id.rl_progress);
        cl_buttons = dialogView.findViewById(R.id.cl_buttons);
        lottie_processing = dialogView.findViewById(R.id.lottie_processing);
        llFilesSize = dialogView.findViewById(R.id.llFilesSize);

        btn_no = dialogView.findViewById(R.id.btn_no);
        btn_yes = dialogView.findViewById(R.id.btn_yes);
        alertDialog = dialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Outside touches cannot close the dialog mid-deletion; this call does not block the back
        // key.
        alertDialog.setCanceledOnTouchOutside(false);


        FrameLayout nativeAdContainer = dialogView.findViewById(R.id.nativeAd);
        ShimmerFrameLayout shimmerViewContainer = dialogView.findViewById(R.id.shimmer_view_container);
        // A second native ad is loaded into the dialog's own container.
        AdsManager.getInstance().loadNative(nativeAdContainer, shimmerViewContainer, getLayoutInflater(), R.layout.native_ad_layout, true);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the dialog from buttons to the progress animation before deleting;
                // performDeletionOnFile brings the buttons back on both of its paths.
                rl_progress.setVisibility(View.VISIBLE);
                cl_buttons.setVisibility(View.GONE);
                lottie_processing.setVisibility(View.VISIBLE);
                lottie_processing.playAnimation();
                performDeletionOnFile(v);

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {


        // The interstitial is requested after super has handled the back press.
        super.onBackPressed();
        AdsManager.getInstance().showInterstitial(this);
    }

    private void changeStatusBarColor() {
        // Window.setStatusBarColor exists from API 21, so older versions keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.white));
        }
    }

    /**
     * Only checks READ_EXTERNAL_STORAGE and does not request it.
     */
    public boolean checkReadStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Scans off the UI thread and builds the grid on it. onPostExecute reads the shared
     * musicFilesList field rather than its argument, so a null result still shows whatever the
     * list holds.
     */
    private class getMusicFilesAsync extends AsyncTask<Void, Void, ArrayList<SpecificFile>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<SpecificFile> files) {
            try {
                progressDialog.dismiss();
                if (musicFilesList.size() > 0) {
                    // A fresh adapter and click listener are created on every scan, including the
                    // rescan after deletion, replacing the previous adapter.
                    specificFolderFilesAdapter = new SpecificFolderFilesAdapter(MusicFilesActivity.this, musicFilesList);
                    binding.rvDuplicates.setLayoutManager(new GridLayoutManager(MusicFilesActivity.this, 2));
                    binding.rvDuplicates.setAdapter(specificFolderFilesAdapter);
                    specificFolderFilesAdapter.setOnIClickListener(new SpecificFolderFilesAdapter.IClickListener() {
                        @Override
                        public void onIClickListener(View v, SpecificFile file, int a, boolean isSelect) {
                            String deletedFile = null;
                            if (!file.getFile().hasSymlink()) {
                                deletedFile = file.getFile().desc;
                            } else {
                                deletedFile = file.getFile().symlink;
                            }
                            // isSelect reports the new tick state; ticking adds the entry and
                            // unticking removes it, so the counter below equals the selection
                            // size.
                            if (isSelect) {
                                selectedFiles.add(file);
                            } else {
                                selectedFiles.remove(file);
                            }
                            runOnUiThread(() -> {
                                binding.tvSelectedItems.setText(String.valueOf(selectedFiles.size()));
                            });
                        }

                    });
                }
                // Switches between the grid and the empty-state view, which shows when the scan
                // found no audio files.
                if (musicFilesList.size() > 0) {
                    binding.rvDuplicates.setVisibility(View.VISIBLE);
                    binding.clNoFiles.setVisibility(View.GONE);
                } else {
                    binding.rvDuplicates.setVisibility(View.GONE);
                    binding.clNoFiles.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * Exceptions are sent to Crashlytics and turned into a null result, which onPostExecute
         * does not read.
         */
        @Override
        protected ArrayList<SpecificFile> doInBackground(Void... voids) {
            try {
                return getMusicFilesList();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return null;
        }
    }

}
