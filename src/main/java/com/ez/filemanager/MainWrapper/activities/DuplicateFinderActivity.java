/*
 * Scans the top level of the shared DCIM, Downloads, Movies, Music and Pictures folders on a
 * background task, groups files by MD5 digest and lists each group of two or more files as a
 * duplicate set, with null entries placed between sets as ad slots. Ticking files in the list adds
 * them to or removes them from selectedFiles, and the delete button opens a confirmation dialog
 * that onCreate builds once. Confirming resolves each selected path to a HybridFileParcelable,
 * hands the batch to DeleteTask, clears all scan state and, after two timed animation steps, runs
 * the scan again. Scan, list and deletion share their maps and lists as fields, so a new scan
 * depends on them being cleared first.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.ez.filemanager.MainWrapper.adapters.DuplicateFilesAdapter;
import com.ez.filemanager.MainWrapper.adapters.DuplicateFilesListAdapter;
import com.ez.filemanager.MainWrapper.entities.Duplicate;
import com.ez.filemanager.MainWrapper.entities.SpecificFile;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.MD5;
import com.ez.filemanager.MainWrapper.utils.MyUtil;
import com.ez.filemanager.adapters.data.LayoutElementParcelable;
import com.ez.filemanager.asynchronous.asynctasks.DeleteTask;
import com.ez.filemanager.databinding.ActivityDuplicateFinderBinding;
import com.ez.filemanager.filesystem.HybridFileParcelable;
import com.ez.filemanager.filesystem.RootHelper;
import com.ez.filemanager.ui.activities.superclasses.ThemedActivity;
import com.ez.filemanager.ui.fragments.MainFragment;
import com.ez.filemanager.ui.fragments.data.MainFragmentViewModel;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class DuplicateFinderActivity extends ThemedActivity {

    ActivityDuplicateFinderBinding binding;

    /**
     * Maps each MD5 digest to every scanned file with that digest, in scan order.
     * getDuplicateFiles fills it on the background thread, and only a confirmed deletion clears
     * it.
     */
    HashMap<String, ArrayList<SpecificFile>> hashFiles = new HashMap<>();
    private ProgressDialog progressDialog;
    /**
     * Digests already met during the current scan. At the end of the scan, getDuplicateFiles
     * iterates this set to pick the groups in hashFiles that hold two or more files.
     */
    HashSet<String> md5Strings = new HashSet<>();
    /**
     * getDuplicateFiles returns this field itself, so onPostExecute's check of
     * duplicateFiles.size() sees the same list it was handed.
     */
    ArrayList<Duplicate> duplicateFiles = new ArrayList<>();
    /**
     * Adapter data: duplicate sets, with null entries standing for ad slots. Each scan appends to
     * it, and only performDeletionOnFile clears it before the rescan.
     */
    ArrayList<Duplicate> finalListWithAds = new ArrayList<>();
    /**
     * Files ticked in the list. The delete button only logs the tap while this list is empty.
     */
    ArrayList<SpecificFile> selectedFiles = new ArrayList<>();
    /**
     * The batch handed to DeleteTask, rebuilt from selectedFiles on every confirmed deletion.
     */
    ArrayList<HybridFileParcelable> hybridFileParcelables = new ArrayList<>();
    private boolean afterDeletion = false;


    private DuplicateFilesAdapter duplicateFilesAdapter;

    private MainFragmentViewModel mainFragmentViewModel;
    /**
     * The delete confirmation dialog, created once by loadDeleteDialog. The view fields below
     * belong to its layout and are toggled between button, progress and check states.
     */
    AlertDialog alertDialog;


    RelativeLayout rl_progress;
    ConstraintLayout cl_buttons;
    LottieAnimationView lottie_processing, lottie_check;
    LinearLayout llFilesSize;
    private Button btn_yes, btn_no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            changeStatusBarColor();
            // Not cancelable, so the user cannot dismiss it while a scan is running. onPreExecute
            // shows it and onPostExecute dismisses it.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.loading_files));
            progressDialog.setCancelable(false);

            binding = DataBindingUtil.setContentView(DuplicateFinderActivity.this, R.layout.activity_duplicate_finder);
            mainFragmentViewModel = new ViewModelProvider(DuplicateFinderActivity.this).get(MainFragmentViewModel.class);

            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onBackPressed();
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            });


            binding.imgPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("DuplicateFinderActivity", "Premium_launch_topright_btn");
                        startActivity(new Intent(DuplicateFinderActivity.this, NewPremiumActivity.class));
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            });

            binding.btnDeleteFiles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("DuplicateFinderActivity", "Cleanup_duplicate_delete_btn");
                        // With an empty selection nothing opens. When MyUtil.isFeaturePro reports
                        // this feature as pro, the premium dialog opens in place of the delete
                        // dialog.
                        if (selectedFiles.size() > 0) {
                            if (MyUtil.isFeaturePro("Cleanup_duplicate_delete_btn")) {
                                MyUtil.showPremiumDialog(DuplicateFinderActivity.this);
                            } else {
                                showDeletingDialog();
                            }
                        }
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            });

            AdsManager.getInstance().loadNative(binding.nativeAdd, binding.shimmerViewContainer, getLayoutInflater(), R.layout.native_ad_layout, true);

            // The scan reads shared storage, so it starts only when read access is already
            // granted. Without the grant, no scan task is started from here.
            if (checkReadStoragePermission()) {
                new getDuplicateFilesAsync().execute();
            }

            // The dialog is only shown from a later button tap, so its views exist by the time
            // performDeletionOnFile touches them.
            loadDeleteDialog();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is granted at this moment. It never asks the
     * user for the permission.
     */
    public boolean checkReadStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(this,
                "android.permission.READ_EXTERNAL_STORAGE");

        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs on the main thread from the dialog's yes button, which has already switched the dialog
     * to its progress view. The view parameter is not read.
     */
    private void performDeletionOnFile(View view) {
        hybridFileParcelables.clear();
        for (int i = 0; i < selectedFiles.size(); i++) {

            LayoutElementParcelable fileElement = selectedFiles.get(i).getFile();
            String filePath = "";
            // Uses the symlink target when the element has one, otherwise desc as the file's path.
            if (!fileElement.hasSymlink()) {
                filePath = fileElement.desc;
            } else {
                filePath = fileElement.symlink;
            }

            File f;
            f = new File(filePath);
            // Lists the file's parent directory and keeps only the entry whose path equals f's
            // absolute path. For example, selecting .../DCIM/a.jpg lists DCIM and keeps the a.jpg
            // entry. A file missing from that listing contributes nothing, and each selected file
            // triggers its own directory listing.
            ArrayList<HybridFileParcelable> files = RootHelper.getFilesList(f.getParent(), true, true);
            for (HybridFileParcelable fl : files) {
                Log.d("dddd", "performDeletionOnFile: " + fl.getPath());
                if (fl.getPath().equals(f.getAbsolutePath())) {
                    hybridFileParcelables.add(fl);
                }
            }
        }
        // The scan fields must be emptied before the rescan, because getDuplicateFiles and
        // onPostExecute only append to them. Without this, the new list would repeat old groups.
        // DeleteTask runs asynchronously, and the rescan waits about 4000 ms in total (2000 ms +
        // 2000 ms) behind the two timers.
        if (hybridFileParcelables.size() > 0) {
            new DeleteTask(DuplicateFinderActivity.this).execute(hybridFileParcelables);
            finalListWithAds.clear();
            duplicateFiles.clear();
            hashFiles.clear();
            selectedFiles.clear();
            md5Strings.clear();
            // First 2000 ms step: hides the size row and the processing animation, then plays the
            // check animation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llFilesSize.setVisibility(View.GONE);
                    lottie_processing.setVisibility(View.GONE);
                    lottie_processing.pauseAnimation();
                    lottie_check.setVisibility(View.VISIBLE);
                    lottie_check.playAnimation();
                    // Second 2000 ms step: closes the dialog and puts it back in its button state,
                    // with the counter reset to zero, so the next delete starts from a clean view.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            lottie_check.setVisibility(View.GONE);
                            lottie_check.pauseAnimation();
                            cl_buttons.setVisibility(View.VISIBLE);
                            rl_progress.setVisibility(View.GONE);
                            llFilesSize.setVisibility(View.VISIBLE);
                            binding.tvSelectedItems.setText("0");
                            // A screen the user has left shows no rescan's progress dialog.
                            if (!isFinishing() && !isDestroyed()) {
                                new getDuplicateFilesAsync().execute();
                            }
                        }
                    }, 2000);
                }
            }, 2000);


        } else {
            // None of the selected paths was found. The dialog closes and returns to its button
            // state, and selectedFiles and the list stay unchanged.
            alertDialog.dismiss();
            lottie_processing.setVisibility(View.GONE);
            lottie_processing.pauseAnimation();
            rl_progress.setVisibility(View.GONE);
            cl_buttons.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on the background thread. Only direct children of each folder are examined: isFile
     * skips subfolders rather than descending into them. Every file's full content is hashed by
     * MD5.calculateMD5, so run time grows with the total bytes stored in these folders.
     */
    private ArrayList<Duplicate> getDuplicateFiles() {

        File externalStorage = Environment.getExternalStorageDirectory();
        File dcimFolder = new File(externalStorage, Environment.DIRECTORY_DCIM);
        File downloadsFolder = new File(externalStorage, Environment.DIRECTORY_DOWNLOADS);
        File moviesFolder = new File(externalStorage, Environment.DIRECTORY_MOVIES);
        File MusicFolder = new File(externalStorage, Environment.DIRECTORY_MUSIC);
        File PicturesFolder = new File(externalStorage, Environment.DIRECTORY_PICTURES);

        File[] folders = new File[]{
                dcimFolder,
                downloadsFolder,
                moviesFolder,
                MusicFolder,
                PicturesFolder
        };

        // j indexes the folders array and also selects the label in each switch below, so cases 0
        // to 4 must stay in the same order as the array.
        for (int j = 0; j < folders.length; j++) {
            File folder = folders[j];
            File directory = new File(folder.getAbsolutePath());
            File[] files = directory.listFiles();
            if (files != null) {
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        if (file.isFile()) {
                            String filePath = file.getAbsolutePath();
                            String md5 = MD5.calculateMD5(new File(filePath));
                            // Worked example: DCIM/a.jpg is hashed first, so its digest is new and
                            // a one-element group [DCIM a.jpg] is stored. Pictures/b.jpg has the
                            // same digest, so it is appended, giving [DCIM a.jpg, Pictures b.jpg],
                            // which later becomes one duplicate set.
                            if (md5Strings.contains(md5)) {
                                //MD5 already seen: add the file to its group
                                if (hashFiles.get(md5) != null) {
                                    ArrayList<SpecificFile> specificFiles = hashFiles.get(md5);
                                    // The folder label records which scanned folder the copy came
                                    // from, so the list can tell copies with equal names apart.
                                    SpecificFile localFile = new SpecificFile();
                                    switch (j) {
                                        case 0:
                                            localFile.setFolderName("DCIM");
                                            break;
                                        case 1:
                                            localFile.setFolderName("Downloads");
                                            break;
                                        case 2:
                                            localFile.setFolderName("Movies");
                                            break;
                                        case 3:
                                            localFile.setFolderName("Music");
                                            break;
                                        case 4:
                                            localFile.setFolderName("Pictures");
                                            break;
                                    }
                                    localFile.setFile(convertFileToParcelable(file));
                                    specificFiles.add(localFile);
                                    hashFiles.put(md5, specificFiles);

                                }
                            } else {
                                //MD5 not seen yet: remember it and start a group
                                md5Strings.add(md5);
                                if (hashFiles.get(md5) != null) {
                                    ArrayList<SpecificFile> specificFiles = hashFiles.get(md5);
                                    SpecificFile localFile = new SpecificFile();
                                    switch (j) {
                                        case 0:
                                            localFile.setFolderName("DCIM");
                                            break;
                                        case 1:
                                            localFile.setFolderName("Downloads");
                                            break;
                                        case 2:
                                            localFile.setFolderName("Movies");
                                            break;
                                        case 3:
                                            localFile.setFolderName("Music");
                                            break;
                                        case 4:
                                            localFile.setFolderName("Pictures");
                                            break;
                                    }
                                    localFile.setFile(convertFileToParcelable(file));
                                    specificFiles.add(localFile);
                                    hashFiles.put(md5, specificFiles);

                                } else {
                                    ArrayList<SpecificFile> specificFiles = new ArrayList<>();
                                    SpecificFile localFile = new SpecificFile();
                                    switch (j) {
                                        case 0:
                                            localFile.setFolderName("DCIM");
                                            break;
                                        case 1:
                                            localFile.setFolderName("Downloads");
                                            break;
                                        case 2:
                                            localFile.setFolderName("Movies");
                                            break;
                                        case 3:
                                            localFile.setFolderName("Music");
                                            break;
                                        case 4:
                                            localFile.setFolderName("Pictures");
                                            break;
                                    }
                                    localFile.setFile(convertFileToParcelable(file));
                                    specificFiles.add(localFile);
                                    hashFiles.put(md5, specificFiles);
                                }


                            }
                        }
                    }
                }
            }

        }

        // Only digests with at least two files become a Duplicate. Each set is titled after the
        // first file in its group, which is the one from the earliest folder in scan order. Sets
        // appear in HashSet iteration order, not sorted by name or size.
        for (String md5 : md5Strings) {
            if (hashFiles.get(md5) != null && hashFiles.get(md5).size() > 1) {
                Duplicate obj1 = new Duplicate();
                obj1.setFileName(hashFiles.get(md5).get(0).getFile().title);
                obj1.setFilesList(hashFiles.get(md5));
                duplicateFiles.add(obj1);
            }
        }

        return duplicateFiles;
    }

    /**
     * Returns null when RootHelper.generateBaseFile yields no entry for the file; otherwise
     * returns the list element built from that entry.
     */
    private LayoutElementParcelable convertFileToParcelable(File file2) {
        LayoutElementParcelable list_element = null;
        HybridFileParcelable hybridFileParcelable = RootHelper.generateBaseFile(file2, true);
        if (hybridFileParcelable != null) {
            list_element = createListParcelables(hybridFileParcelable);
        }
        return list_element;
    }

    /**
     * Directories keep size 0 and an empty size string. Files with a known size (not -1) get that
     * byte count plus a readable string such as "1.2 MB" from Formatter.formatFileSize. Each call
     * also bumps the file count on this activity's view model. For a directory, it writes this
     * activity's folder count plus one into the view model of a freshly built MainFragment.
     */
    private LayoutElementParcelable createListParcelables(HybridFileParcelable mFile) {
        long size = 0;
        String properties = "";

        MainFragment mainFragment = new MainFragment();

        if (mFile.isDirectory()) {
            mainFragment.getMainFragmentViewModel().setFolderCount(mainFragmentViewModel.getFolderCount() + 1);
        } else {
            if (mFile.getSize() != -1L) {
                try {
                    size = mFile.getSize();

                    properties = Formatter.formatFileSize(this, size);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            mainFragmentViewModel.setFileCount(mainFragmentViewModel.getFileCount() + 1);
        }

        // The date is passed as its decimal text form, and the size string computed above becomes
        // the element's displayed properties.
        return new LayoutElementParcelable(this, mFile.getName(this), mFile.getPath(),
                mFile.getPermission(), mFile.getLink(), properties, size, false,
                mFile.getDate() + "", mFile.isDirectory(), true,
                mFile.getMode());
    }

    /**
     * Does nothing when alertDialog was never built, for example when onCreate failed before
     * loadDeleteDialog ran.
     */
    public void showDeletingDialog() {

        if (alertDialog != null) {

            alertDialog.show();
        }
    }

    /**
     * Keeps the dialog's inner views as fields so performDeletionOnFile and its timers can switch
     * between the button, progress and check states without looking them up again.
     */
    private void loadDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_file, viewGroup, false);
        builder.setView(dialogView);
        lottie_check = dialogView.findViewById(R.id.lottie_check);
        rl_progress = dialogView.findViewById(R.id.rl_progress);
        cl_buttons = dialogView.findViewById(R.id.cl_buttons);
        lottie_processing = dialogView.findViewById(R.id.lottie_processing);
        llFilesSize = dialogView.findViewById(R.id.llFilesSize);
        btn_no = dialogView.findViewById(R.id.btn_no);
        btn_yes = dialogView.findViewById(R.id.btn_yes);

        alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Outside touches cannot close the dialog, so it is dismissed only by the no button or by
        // the deletion flow.
        alertDialog.setCanceledOnTouchOutside(false);

        AdsManager.getInstance().loadNative(dialogView.findViewById(R.id.nativeAd),
                dialogView.findViewById(R.id.shimmer_view_container), getLayoutInflater(), R.layout.native_ad_layout, true);


        // Switches to the progress view before the deletion starts. performDeletionOnFile later
        // restores the buttons on both of its outcomes.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_progress.setVisibility(View.VISIBLE);
                cl_buttons.setVisibility(View.GONE);
                lottie_processing.setVisibility(View.VISIBLE);
                lottie_processing.playAnimation();
                performDeletionOnFile(view);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super.onBackPressed has begun closing the activity.
        AdsManager.getInstance().showInterstitial(this);

    }

    private void changeStatusBarColor() {


        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.white));
        }
    }


    /**
     * onPreExecute shows the progress dialog on the main thread, doInBackground runs the full scan
     * off it, and onPostExecute rebuilds the list on the main thread.
     */
    private class getDuplicateFilesAsync extends AsyncTask<Void, Void, ArrayList<Duplicate>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<Duplicate> duplicates) {

            progressDialog.dismiss();
            // null entries mark ad slots in the list
            if (duplicates.size() == 1 || duplicates.size() == 2) {
                for (int i = 0; i < duplicates.size(); i++) {
                    finalListWithAds.add(duplicates.get(i));
                }
                finalListWithAds.add(null);
            } else {
                for (int i = 0; i < duplicates.size(); i++) {
                    if (i > 0) {
                        if (i % 2 == 0) {
                            finalListWithAds.add(null);
                        }
                    }
                    finalListWithAds.add(duplicates.get(i));
                }
            }

            // A fresh adapter is built on every scan around the shared finalListWithAds, so that
            // list must have been cleared before the scan, or old entries remain.
            duplicateFilesAdapter = new DuplicateFilesAdapter(DuplicateFinderActivity.this, finalListWithAds);
            binding.rvDuplicates.setLayoutManager(new LinearLayoutManager(DuplicateFinderActivity.this));
            binding.rvDuplicates.setAdapter(duplicateFilesAdapter);
            // Visibility is decided by the count of real duplicate sets, not by finalListWithAds,
            // whose ad slots would make it non-empty.
            if (duplicateFiles.size() > 0) {
                binding.rvDuplicates.setVisibility(View.VISIBLE);
                binding.clNoFiles.setVisibility(View.GONE);
            } else {
                binding.rvDuplicates.setVisibility(View.GONE);
                binding.clNoFiles.setVisibility(View.VISIBLE);
            }
            duplicateFilesAdapter.setOnIClickListener(new DuplicateFilesListAdapter.IClickListener() {
                @Override
                public void onIClickListener(View v, SpecificFile file, int position, boolean status) {
                    String filePath = "";
                    if (!file.getFile().hasSymlink()) {
                        filePath = file.getFile().desc;
                    } else {
                        filePath = file.getFile().symlink;
                    }
                    // status true adds the tapped file to the selection and false removes it.
                    // Deleting later acts on exactly this list.
                    if (status) {
                        selectedFiles.add(file);
                    } else {
                        selectedFiles.remove(file);
                    }
                    // Refreshes the counter shown beside the delete button after every tick or
                    // untick.
                    runOnUiThread(() -> {
                        binding.tvSelectedItems.setText(String.valueOf(selectedFiles.size()));
                    });
                }
            });
        }

        @Override
        protected ArrayList<Duplicate> doInBackground(Void... params) {

            return getDuplicateFiles();
        }
    }

}
