/*
 * Lists files on external storage larger than 20 MB in a two-column grid, lets the user select
 * some, and deletes them after a confirmation dialog. A background task queries every external
 * file path from MediaStore and keeps each regular file whose size, formatted by convertBytes, is
 * over 20 MB or in a larger unit. It appends them to largeFilesList, sorts largest first and hands
 * that same list to the adapter. The adapter's click callback fills selectedFiles, the delete
 * button opens a dialog built once in loadDeleteDialog, and a confirmed delete clears the shared
 * lists and rescans after two timed animation steps. The sort icon re-sorts largeFilesList in
 * place on a background task and pushes it back to the adapter.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.ez.filemanager.MainWrapper.adapters.LargeFilesAdapter;
import com.ez.filemanager.MainWrapper.entities.SpecificFile;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.MyUtil;
import com.ez.filemanager.adapters.data.LayoutElementParcelable;
import com.ez.filemanager.asynchronous.asynctasks.DeleteTask;
import com.ez.filemanager.databinding.ActivityLargeFilesBinding;
import com.ez.filemanager.filesystem.HybridFileParcelable;
import com.ez.filemanager.filesystem.RootHelper;
import com.ez.filemanager.ui.activities.superclasses.ThemedActivity;
import com.ez.filemanager.ui.fragments.MainFragment;
import com.ez.filemanager.ui.fragments.data.MainFragmentViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LargeFilesActivity extends ThemedActivity {
    ActivityLargeFilesBinding binding;
    HashMap<String, ArrayList<SpecificFile>> hashFiles = new HashMap<>();
    /**
     * Scan results, appended to by getLargeFilesList and shared by reference with the adapter,
     * both sort methods and the deletion reset; it must be cleared before a rescan or entries
     * repeat.
     */
    ArrayList<SpecificFile> largeFilesList = new ArrayList<>();
    private LargeFilesAdapter largeFilesAdapter;
    /**
     * Non-cancelable spinner shown for the whole scan, from onPreExecute until onPostExecute.
     */
    private ProgressDialog progressDialog;
    HashSet<String> md5Strings = new HashSet<>();
    ArrayList<SpecificFile> finalListWithAds = new ArrayList<>();
    /**
     * Files the user has ticked in the grid, added and removed by the adapter's click callback and
     * emptied after a successful delete.
     */
    ArrayList<SpecificFile> selectedFiles = new ArrayList<>();
    ConstraintLayout cl_buttons;
    /**
     * Entries handed to DeleteTask, rebuilt from scratch on each confirmed delete.
     */
    ArrayList<HybridFileParcelable> hybridFileParcelables = new ArrayList<>();
    /**
     * Confirmation dialog created once in loadDeleteDialog and reused for every delete; its child
     * views are kept in the fields below.
     */
    AlertDialog alertDialog;
    LottieAnimationView lottie_check, lottie_processing;
    RelativeLayout rl_progress;
    private Button btn_no, btn_yes;
    private MainFragmentViewModel mainFragmentViewModel;
    private boolean afterDeletion = false;
    /**
     * Starts true because getLargeFilesList already returns the list largest first.
     */
    private boolean isListDesc = true;
    LinearLayout llFilesSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            changeStatusBarColor();
            // Every binding field used later comes from this layout, so this must run before any
            // listener is attached.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_large_files);
            progressDialog = new ProgressDialog(LargeFilesActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.finding_large_files));
            progressDialog.setCancelable(false);
            // Scoped to this activity; createListParcelables bumps its file count for each listed
            // file.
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
                        AnalyticsManager.getInstance().sendAnalytics("LargeFilesActivity","Premium_launch_topright_btn");
                        startActivity(new Intent(LargeFilesActivity.this,NewPremiumActivity.class));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });

            binding.btnDeleteFiles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("LargeFilesActivity","Cleanup_largeFiles_delete_btn");
                        // With nothing selected the button does nothing; otherwise the feature
                        // gate decides between the premium dialog and the delete confirmation.
                        if (selectedFiles.size() > 0) {
                            if(MyUtil.isFeaturePro("Cleanup_largeFiles_delete_btn")) {
                                MyUtil.showPremiumDialog(LargeFilesActivity.this);
                            }else {
                                showDeletingDialog();
                            }
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });

            binding.imgSort.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each tap flips the order and mirrors the sort icon vertically, so scaleY -1
                    // marks ascending.
                    if (isListDesc) {
                        sortAsc();
                        binding.imgSort.setScaleY(-1);
                        isListDesc = false;
                    } else {
                        sorDesc();
                        binding.imgSort.setScaleY(1);
                        isListDesc = true;
                    }
                }
            });
            AdsManager.getInstance().loadNative(binding.nativeAd, binding.shimmerViewContainer, getLayoutInflater(), R.layout.native_ad_layout_with_border, true);
            // Only checks the permission and never requests it; without it no scan runs and the
            // list and empty-state views keep their layout visibilities.
            if (checkReadStoragePermission()) {
                new getLargeFilesAsync().execute();
            }

            // Built after the scan starts, but onPostExecute is posted to this same main thread,
            // so the dialog always exists before any result can be shown.
            loadDeleteDialog();

        } catch (Exception e) {
            // Any failure here skips every later step in onCreate, including the dialog setup,
            // which leaves showDeletingDialog with a null dialog.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Runs getLargeFilesList off the main thread and shows the result; started from onCreate and
     * again after each successful delete.
     */
    private class getLargeFilesAsync extends AsyncTask<Void, Void, ArrayList<SpecificFile>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<SpecificFile> duplicatess) {

            try {
                // A dialog is dismissed only while its activity window is still alive, since
                // dismissing one of a closing activity can throw.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                }
                // Reads the field rather than the result parameter, so files collected before a
                // failure are still shown even when the parameter is null.
                if (largeFilesList.size() > 0) {
                    // A fresh adapter on every scan, wrapping the same list instance that the sort
                    // methods later reorder.
                    largeFilesAdapter = new LargeFilesAdapter(LargeFilesActivity.this, largeFilesList);
                    binding.rvDuplicates.setLayoutManager(new GridLayoutManager(LargeFilesActivity.this, 2));
                    binding.rvDuplicates.setAdapter(largeFilesAdapter);
                    largeFilesAdapter.setOnIClickListener(new LargeFilesAdapter.IClickListener() {
                        @Override
                        public void onIClickListener(View view, SpecificFile specificFile, int position, boolean isSelected) {
                            String newPath;
                            if (!specificFile.getFile().hasSymlink()) {
                                newPath = specificFile.getFile().desc;
                            } else {
                                newPath = specificFile.getFile().symlink;
                            }
                            // Selection follows the adapter's flag; remove drops the first element
                            // equal to the given file.
                            if (isSelected) {
                                selectedFiles.add(specificFile);
                            } else {
                                selectedFiles.remove(specificFile);
                            }
                            // The counter in the toolbar always shows the current selection size.
                            LargeFilesActivity.this.runOnUiThread(() -> {
                                binding.tvSelectedItems.setText(String.valueOf(selectedFiles.size()));
                            });

                        }
                    });
                }
                // An empty result hides the grid and shows the no-files view.
                if (largeFilesList.size() > 0) {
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

        @Override
        protected ArrayList<SpecificFile> doInBackground(Void... voids) {

            try {
                // A failing scan is recorded and yields null; onPostExecute still works from
                // largeFilesList.
                return getLargeFilesList();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return null;
        }
    }

    /**
     * Resolves each selected file to the entry that DeleteTask accepts, starts the delete, then
     * plays the processing and check animations before rescanning.
     */
    private void performDeletionOnFile(View view) {
        // Cleared first so entries from an earlier delete are not sent again.
        hybridFileParcelables.clear();
        for (int i = 0; i < selectedFiles.size(); i++) {
            LayoutElementParcelable model = selectedFiles.get(i).getFile();
            String newPath;
            // A symlinked entry is deleted by its link target path, otherwise by its listed path.
            if (!model.hasSymlink()) {
                newPath = model.desc;
            } else {
                newPath = model.symlink;
            }
            File file = new File(newPath);
            String folderPath = file.getParent();
            // Lists the parent folder and keeps only the entry whose path equals the file's
            // absolute path, because DeleteTask needs those folder-listing objects rather than
            // plain File instances.
            ArrayList<HybridFileParcelable> hybridFiles = RootHelper.getFilesList(folderPath, true, true);
            for (HybridFileParcelable hybridFileParcelable : hybridFiles) {
                Log.d("dddd", "performDeletionOnFile: " + hybridFileParcelable.getPath());
                if (hybridFileParcelable.getPath().equals(file.getAbsolutePath())) {
                    hybridFileParcelables.add(hybridFileParcelable);
                }
            }
        }

        // At least one selected file was matched in its folder listing.
        if (hybridFileParcelables.size() > 0) {
            // DeleteTask runs asynchronously; the lists below are cleared at once and the UI
            // timing does not wait on it.
            new DeleteTask(this).execute(hybridFileParcelables);
            finalListWithAds.clear();
            hashFiles.clear();
            // getLargeFilesList appends, so this clear keeps the rescan from doubling the list.
            largeFilesList.clear();
            selectedFiles.clear();
            md5Strings.clear();

            // After two seconds the processing animation gives way to the check animation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llFilesSize.setVisibility(View.GONE);
                    lottie_processing.setVisibility(View.GONE);
                    lottie_processing.pauseAnimation();
                    lottie_check.setVisibility(View.VISIBLE);
                    lottie_check.playAnimation();
                    // Two seconds later the dialog closes and is reset to show its buttons for the
                    // next use.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            lottie_check.setVisibility(View.GONE);
                            lottie_check.pauseAnimation();
                            cl_buttons.setVisibility(View.VISIBLE);
                            // selectedFiles was already cleared above, so the counter is set to
                            // match.
                            binding.tvSelectedItems.setText("0");
                            // A screen the user has left shows no rescan's progress dialog.
                            if (!isFinishing() && !isDestroyed()) {
                                new getLargeFilesAsync().execute();
                            }
                        }
                    }, 2000);
                }
            }, 2000);

        } else {
            // No selected file was found in its folder listing: the dialog closes with its buttons
            // restored, and the selection is kept.
            lottie_processing.setVisibility(View.GONE);
            lottie_processing.pauseAnimation();
            cl_buttons.setVisibility(View.VISIBLE);
            alertDialog.dismiss();
        }

    }


    /**
     * Runs on the background thread, so it touches no views; it fills largeFilesList and returns
     * that same list, or null when the query gives no cursor.
     */
    public ArrayList<SpecificFile> getLargeFilesList() {
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        // Null selection and sort order return every row of the external files table, and only the
        // file path column is read.
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, null, null, null);
        if (cursor == null) {
            // Returns before the close below, since there is no cursor to close.
            return null;
        } else if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    try {
                        String recentFilePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        File file = new File(recentFilePath);
                        // Skips directories and rows whose path no longer points to an existing
                        // regular file.
                        if (file.isFile()) {
                            HybridFileParcelable baseFile = RootHelper.generateBaseFile(file, true);
                            // convertBytes gives "number unit", so splitting on the space
                            // separates them; 31,457,280 bytes is 30 MB, giving "30 MB", then "30"
                            // and "MB".
                            String[] splitedString = convertBytes(baseFile.length(LargeFilesActivity.this)).split(" ");
                            String fileSize = splitedString[0];
                            String fileMeasure = splitedString[1];

                            if (fileSize != null) {
                                try {
                                    // convertBytes formats with DecimalFormat in the default
                                    // locale, so the text is read back with the default-locale
                                    // NumberFormat; where the decimal separator is a comma, "25,5"
                                    // parses as 25.5 here. If parsing fails, size stays 0 and an
                                    // MB file is skipped.
                                    NumberFormat nf = NumberFormat.getInstance();
                                    float size = 0f;
                                    try {
                                        size = nf.parse(fileSize).floatValue();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Sizes formatted in MB pass only when strictly above 20, and
                                    // any larger unit always passes, so a file must be over 20 MB
                                    // to be listed; 20.04 MB formats as "20" and is left out.
                                    if ((size > 20 && fileMeasure.equalsIgnoreCase("mb")) || fileMeasure.equalsIgnoreCase("gb") || fileMeasure.equalsIgnoreCase("tb") || fileMeasure.equalsIgnoreCase("pb") || fileMeasure.equalsIgnoreCase("eb")) {
                                        SpecificFile specificFile = new SpecificFile();
                                        // The parent folder's name is stored for display next to
                                        // the file.
                                        specificFile.setFolderName(file.getParentFile().getName());
                                        LayoutElementParcelable layoutElementParcelable = convertFileToParcelable(file);
                                        specificFile.setFile(layoutElementParcelable);
                                        largeFilesList.add(specificFile);
                                    }
                                } catch (Exception e) {
                                    Log.d("LargeFilesActivity", "getLargeFilesList: " + e.getMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failing row is logged and skipped; the loop carries on with the next
                        // row.
                        Log.d("LargeFilesActivity", "getLargeFilesList: " + e.getMessage());
                    }

                } while (cursor.moveToNext());
            }
        }
        // Closed after the loop for both the empty and the non-empty cursor.
        cursor.close();
        // Sorts largest first to match the initial isListDesc = true. Files are compared by their
        // length in bytes; any failure makes the comparison return -1.
        Collections.sort(largeFilesList, new Comparator<SpecificFile>() {
            @Override
            public int compare(final SpecificFile lhs, final SpecificFile rhs) {
                try {
                    Long leftValue = new File(lhs.getFile().desc).length();
                    Long rightValue = new File(rhs.getFile().desc).length();
                    Log.d("LargeFilesActivity", "compare: sortAsc= " + rightValue.compareTo(leftValue));
                    return rightValue.compareTo(leftValue);
                } catch (Exception e) {
                    e.printStackTrace();
                    return -1;
                }
            }
        });
        return largeFilesList;
    }

    /**
     * Wraps a file in the list item type used by the adapter, or returns null when RootHelper
     * produces no base file for it.
     */
    private LayoutElementParcelable convertFileToParcelable(File file) {
        HybridFileParcelable baseFile = RootHelper.generateBaseFile(file, true);
        if (baseFile != null) {
            LayoutElementParcelable layoutElementParcelable = createListParcelables(baseFile);
            if (layoutElementParcelable != null) {
                return layoutElementParcelable;
            }
        }
        return null;
    }

    /**
     * Builds a list item holding name, path, permissions, link, formatted size, byte size, date
     * and mode, and updates the view model's counters.
     */
    private LayoutElementParcelable createListParcelables(HybridFileParcelable baseFile) {
        boolean shouldShow = false;
        MainFragment mainFragment = new MainFragment();

        long longitem = 0;
        String item = "";
        // Only regular files reach this from getLargeFilesList, so the directory branch is not
        // taken there.
        if (baseFile.isDirectory()) {
            mainFragment.getMainFragmentViewModel().setFolderCount(mainFragmentViewModel.getFolderCount() + 1);
        } else {
            // A size of -1 means the size is unknown, and the item keeps an empty size text and
            // zero bytes.
            if (baseFile.getSize() != -1) {
                try {
                    longitem = baseFile.getSize();
                    // Android's Formatter produces locale-aware text such as "25 MB"; the sort
                    // methods parse the number out of the item's size text.
                    item = Formatter.formatFileSize(LargeFilesActivity.this, longitem);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Counts one more file on this activity's view model.
            mainFragmentViewModel.setFileCount(mainFragmentViewModel.getFileCount() + 1);
        }

        // The date is turned into a string by concatenating it with an empty string.
        return new LayoutElementParcelable(LargeFilesActivity.this, baseFile.getName(LargeFilesActivity.this), baseFile.getPath(), baseFile.getPermission(), baseFile.getLink(),
                item, longitem, shouldShow, baseFile.getDate() + "", baseFile.isDirectory(), true, baseFile.getMode());
    }

    /**
     * Picks the largest power-of-1024 unit not above the size and formats the quotient with
     * floatForm; 25,165,824 bytes divided by 1,048,576 is 24.0, giving "24 MB". The top threshold
     * 1024^6 (2^60) still fits in a long.
     */
    public static String convertBytes(long sizeInBytes) {

        // Every value under 1024, negatives included, is shown in bytes, for example "512 byte".
        if (sizeInBytes < 1024L) return floatForm(sizeInBytes) + " " + "byte";
        if (sizeInBytes >= 1024L && sizeInBytes < 1024L * 1024L)
            return floatForm((double) sizeInBytes / 1024L) + " " + "KB";
        if (sizeInBytes >= 1024L * 1024L && sizeInBytes < 1024L * 1024 * 1024L)
            return floatForm((double) sizeInBytes / (1024L * 1024L)) + " " + "MB";
        if (sizeInBytes >= 1024L * 1024 * 1024L && sizeInBytes < 1024L * 1024 * 1024 * 1024L)
            return floatForm((double) sizeInBytes / (1024L * 1024 * 1024L)) + " " + "GB";
        if (sizeInBytes >= 1024L * 1024 * 1024 * 1024L && sizeInBytes < 1024L * 1024 * 1024 * 1024 * 1024L)
            return floatForm((double) sizeInBytes / (1024L * 1024 * 1024 * 1024L)) + " " + "TB";
        if (sizeInBytes >= 1024L * 1024 * 1024 * 1024 * 1024L && sizeInBytes < 1024L * 1024 * 1024 * 1024 * 1024 * 1024L)
            return floatForm((double) sizeInBytes / (1024L * 1024 * 1024 * 1024 * 1024L)) + " " + "PB";
        if (sizeInBytes >= 1024L * 1024 * 1024 * 1024 * 1024 * 1024L)
            return floatForm((double) sizeInBytes / (1024L * 1024 * 1024 * 1024 * 1024 * 1024L)) + " " + "EB";
        return "";
    }

    /**
     * Does nothing if loadDeleteDialog never ran, for example after onCreate failed early.
     */
    public void showDeletingDialog() {
        if (alertDialog != null) {
            alertDialog.show();

        }
    }

    /**
     * Inflates the confirmation layout once, keeps its views in fields for performDeletionOnFile,
     * and wires the yes and no buttons.
     */
    private void loadDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only so the root's layout parameters are resolved; false
        // keeps the view out of the activity layout.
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
        // A transparent window background lets the layout's own background shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Touching outside does not close it, so the animation sequence cannot be cut short that
        // way.
        alertDialog.setCanceledOnTouchOutside(false);
        AdsManager.getInstance().loadNative((FrameLayout) dialogView.findViewById(R.id.nativeAd), (ShimmerFrameLayout) dialogView.findViewById(R.id.shimmer_view_container), getLayoutInflater(), R.layout.native_ad_layout, true);


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the buttons for the progress area and animation before deleting, so the
                // user cannot confirm twice.
                rl_progress.setVisibility(View.VISIBLE);
                cl_buttons.setVisibility(View.GONE);
                lottie_processing.setVisibility(View.VISIBLE);
                lottie_processing.playAnimation();
                // Runs on the main thread, including the folder listings used to resolve each
                // file.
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

    /**
     * Sorts largeFilesList largest first by the number in each item's size text, off the main
     * thread, then refreshes the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    private void sorDesc() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                Collections.sort(largeFilesList, new Comparator<SpecificFile>() {
                    @Override
                    public int compare(final SpecificFile lhs, final SpecificFile rhs) {
                        try {
                            Log.d("LargeFilesActivity", "compare: Valid Floats");
                            // The whole size text is parsed, so "25 MB" yields 25; rhs is compared
                            // first to make the order descending.
                            return Float.valueOf(replaceNonstandardDigits(rhs.getFile().size)).compareTo(Float.valueOf(replaceNonstandardDigits(lhs.getFile().size)));

                        } catch (Exception e) {
                            Log.d("LargeFilesActivity", "compare: " + e.getMessage());
                            // A failing comparison counts as equal, and Collections.sort is
                            // stable, so such pairs keep their relative order.
                            return 0;
                        }
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                try {
                    if (largeFilesAdapter != null) {
                        // Passes the same list the adapter already holds, now reordered.
                        largeFilesAdapter.updateList(largeFilesList);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void sortAsc() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                Collections.sort(largeFilesList, new Comparator<SpecificFile>() {
                    @Override
                    public int compare(final SpecificFile lhs, final SpecificFile rhs) {
                        try {
                            Log.d("LargeFilesActivity", "compare: Valid Floats");
                            // For "25 MB" the split gives "25", so both sort methods read the same
                            // number from typical size text.
                            return Float.valueOf(replaceNonstandardDigits(lhs.getFile().size.split(" ")[0])).compareTo(Float.valueOf(replaceNonstandardDigits(rhs.getFile().size.split(" ")[0])));
                        } catch (Exception e) {
                            Log.d("LargeFilesActivity", "compare: " + e.getMessage());
                            return 0;
                        }
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                try {
                    if (largeFilesAdapter != null) {
                        largeFilesAdapter.updateList(largeFilesList);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }.execute();
    }

    // Returns the last number found in the input, or 0 if there is none.
    static float replaceNonstandardDigits(
            final String input) {
        // Null or empty input returns 0.
        float number = 0;
        if (input != null && !input.isEmpty()) {
            String num = input;
            // A match is an optional minus, digits, an optional dot or comma and at least one
            // digit; a comma is turned into a dot, so "1,5 GB" yields 1.5.
            Pattern p = Pattern.compile("[-]?[0-9]*[.,]?[0-9]+");
            Matcher m = p.matcher(num);
            // Each later match overwrites the earlier one, so "1.2.3" matches "1.2" then ".3" and
            // returns 0.3.
            while (m.find()) {
                number = Float.parseFloat(m.group().replace(',', '.'));
            }
            Log.d("replaceAlphabets", "replaceNonstandardDigits: ======> " + number);
        }

        return number;
    }

    public boolean checkReadStoragePermission() {
        // Only checks the permission; a missing grant just skips the scan in onCreate.
        int storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return storage == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shown after super has handled the back press.
        AdsManager.getInstance().showInterstitial(this);
    }

    public static String floatForm(double d) {
        // At most one decimal, no grouping separator and the default locale's decimal sign; 24.0
        // becomes "24" and 20.04 becomes "20", so the result holds no space and splits cleanly
        // from its unit.
        return new DecimalFormat("#.#").format(d);
    }

    private void changeStatusBarColor() {
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and both
        // exist from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }
}
