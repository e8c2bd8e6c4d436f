/*
 * Lists the regular files in one of several standard shared-storage folders, picked by the
 * "folder_type" intent extra, in a two-column grid where the user selects files and deletes them
 * through a confirmation dialog. onCreate builds the folder path table, wires the toolbar and
 * delete buttons, and resolves the path from the extra. It then builds the dialog and loads the
 * folder, so the table must exist before the extra is read, and the dialog must exist before
 * deletion can be shown. The adapter's selection callback fills the selected list, and confirming
 * in the dialog matches those entries against a RootHelper listing, runs DeleteTask, then reloads
 * the grid after timed animations.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.ez.filemanager.databinding.ActivitySpecificFolderBinding;
import com.ez.filemanager.filesystem.HybridFileParcelable;
import com.ez.filemanager.filesystem.RootHelper;
import com.ez.filemanager.ui.activities.superclasses.ThemedActivity;
import com.ez.filemanager.ui.fragments.MainFragment;
import com.ez.filemanager.ui.fragments.data.MainFragmentViewModel;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;

public class SpecificFolderActivity extends ThemedActivity {
    private ActivitySpecificFolderBinding binding;
    private MainFragmentViewModel mainFragmentViewModel;
    /**
     * Position matters: getIntentData picks entries by index (0 screenshots, 1 downloads, 3 music,
     * 4 pictures as the screenshots fallback), so reordering the array changes which folder each
     * type opens.
     */
    private String[] dirs;
    /**
     * Stays -1 when the extra is missing or holds a value the switch does not recognize.
     */
    private int currentFolderIndex = -1;
    private String folderTitle;
    /**
     * Backing list handed to the adapter; getFolderData only appends, so it must be cleared before
     * a reload or entries would repeat.
     */
    private ArrayList<SpecificFile> folderFiles = new ArrayList<>();
    private SpecificFolderFilesAdapter specificFolderFilesAdapter;
    /**
     * Toggled by the adapter's click callback; its size is what tvSelectedItems shows and what the
     * delete button checks.
     */
    ArrayList<SpecificFile> selectedFiles = new ArrayList<>();
    /**
     * Rebuilt on each deletion with the RootHelper entries whose paths match the selected files.
     */
    ArrayList<HybridFileParcelable> hybridFileParcelables = new ArrayList<>();
    ArrayList<SpecificFile> finalListWithAds= new ArrayList<>();

    AlertDialog alertDialog;

    /**
     * These dialog views are null until loadDeleteDialog runs, and the deletion timers reuse them
     * to reset the dialog for the next use.
     */
    LottieAnimationView lottie_check;
    LottieAnimationView lottie_processing;
    private Button btn_no;
    private Button btn_yes;
    RelativeLayout rl_progress;
    ConstraintLayout cl_buttons;
    LinearLayout llFilesSize;
    /**
     * Stays null for an unrecognized folder_type; getFolderData then throws on new File(null), and
     * its catch only logs the error.
     */
    private String selectedPath;
    /**
     * Only the screenshots case can clear this, when neither candidate path exists; the folder is
     * then never listed.
     */
    private boolean isFolderExist = true;
    private boolean afterDeletion = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //add secondary status bar color
        changeStatusBarColor();
        // Any exception here is sent to Crashlytics, and the remaining setup steps are skipped.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_specific_folder);
            mainFragmentViewModel = new ViewModelProvider(this).get(MainFragmentViewModel.class);
            File root = Environment.getExternalStorageDirectory();
            // From API 29 the platform screenshots directory constant is used; earlier versions
            // fall back to a Screenshots folder inside DCIM.
            dirs = new String[]{
                    Build.VERSION.SDK_INT >= 29
                            ? new File(root, Environment.DIRECTORY_SCREENSHOTS).getAbsolutePath()
                            : new File(root, Environment.DIRECTORY_DCIM + "/Screenshots").getAbsolutePath(),
                    new File(root, Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                    new File(root, Environment.DIRECTORY_MOVIES).getAbsolutePath(),
                    new File(root, Environment.DIRECTORY_MUSIC).getAbsolutePath(),
                    new File(root, Environment.DIRECTORY_PICTURES).getAbsolutePath()
            };
            binding.imgPremium.setOnClickListener(view -> {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("SpecificFolderActivity", "Premium_launch_topright_btn");
                    startActivity(new Intent(this, NewPremiumActivity.class));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });
            binding.ivBack.setOnClickListener(view -> {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("SpecificFolderActivity", "Cleanup_allscreens_back_btn");
                    onBackPressed();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });
            binding.btnDeleteFiles.setOnClickListener(view -> {
                try {
                    // The analytics event name is built from the title, e.g. "Downloads" gives
                    // "Cleanup_downloads_delete_btn"; a null title throws here and is caught
                    // below.
                    AnalyticsManager.getInstance().sendAnalytics("SpecificFolderActivity", "Cleanup_" + folderTitle.toLowerCase() + "_delete_btn");
                    // With nothing selected the tap is recorded but does nothing else.
                    if (selectedFiles.size() > 0) {
                        // The same event key decides whether deletion is gated; if it is, the
                        // premium dialog replaces the confirmation dialog.
                        if (MyUtil.isFeaturePro("Cleanup_" + folderTitle.toLowerCase() + "_delete_btn")) {
                            MyUtil.showPremiumDialog(SpecificFolderActivity.this);
                        } else {
                            showDeletingDialog();
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });
            com.ez.filemanager.MainWrapper.managers.AdsManager.getInstance().loadNative(binding.nativeAdd, binding.shimmerViewContainer, getLayoutInflater(), R.layout.native_ad_layout_with_border, true);
            // Must follow the dirs table, since it indexes into it, and precede getFolderData,
            // which reads selectedPath.
            getIntentData();
            loadDeleteDialog();
            if (isFolderExist) {
                getFolderData();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void performDeletionOnFile(View view) {
        hybridFileParcelables.clear();
        for (int i = 0; i < selectedFiles.size(); i++) {
            LayoutElementParcelable file = selectedFiles.get(i).getFile();
            String currentPath;
            // A symlinked entry is deleted through its link target rather than its desc path.
            if (!file.hasSymlink()) {
                currentPath = file.desc;
            } else {
                currentPath = file.symlink;
            }
            File currentFile = new File(currentPath);
            // The parent folder is listed with RootHelper, and only the entry whose path equals
            // this file's absolute path is kept, so DeleteTask receives its own file type; e.g.
            // selecting Download/a.pdf lists Download and keeps the a.pdf entry.
            ArrayList<HybridFileParcelable> arrayListTempForDeletingFile = RootHelper.getFilesList(currentFile.getParent(), true, true);
            for (HybridFileParcelable hybridFileParcelable : arrayListTempForDeletingFile) {
                Log.d("dddd", "performDeletionOnFile: " + hybridFileParcelable.getPath());
                if (hybridFileParcelable.getPath().equals(currentFile.getAbsolutePath()))
                    hybridFileParcelables.add(hybridFileParcelable);
            }

        }
        if (hybridFileParcelables.size() > 0) {
            // DeleteTask is started here; the UI steps below follow fixed two-second timers rather
            // than waiting for it to finish.
            new DeleteTask(SpecificFolderActivity.this).execute(hybridFileParcelables);
            // Both lists are cleared so that the reload after deletion starts empty and the
            // counter starts from zero.
            selectedFiles.clear();
            folderFiles.clear();
            // After 2 s the processing animation is swapped for the check animation. After 2 s
            // more, the dialog closes, its buttons are restored for the next use, and the folder
            // is listed again.
            new Handler().postDelayed(() -> {
                llFilesSize.setVisibility(View.GONE);
                lottie_processing.setVisibility(View.GONE);
                lottie_processing.pauseAnimation();
                lottie_check.setVisibility(View.VISIBLE);
                lottie_check.playAnimation();
                new Handler().postDelayed(() -> {
                    alertDialog.dismiss();
                    lottie_check.setVisibility(View.GONE);
                    lottie_check.pauseAnimation();
                    cl_buttons.setVisibility(View.VISIBLE);
                    binding.tvSelectedItems.setText("0");
                    getFolderData();
                }, 2000);
            }, 2000);

        }
    }

    /**
     * Adds an entry for each regular file at selectedPath (subfolders are skipped) and builds a
     * new adapter on each call, which drops any previous selection state in the grid.
     */
    private void getFolderData() {
        try {
            String path = selectedPath;
            File file = new File(path);
            File[] allFiles = file.listFiles();
            // listFiles returns null when the path is missing or not a readable directory. That
            // case is treated as an empty folder, so the empty view is shown.
            if (allFiles != null && allFiles.length > 0) {
                for (int i = 0; i < allFiles.length; i++) {
                    File nextFile = allFiles[i];
                    if (nextFile.isFile()) {
                        SpecificFile specificFile = new SpecificFile();
                        specificFile.setFile(convertFileToParcelable(nextFile));
                        specificFile.setSelected(false);
                        folderFiles.add(specificFile);
                    }
                }
            }
            // An empty result, including an unreadable folder, shows the no-files view instead of
            // the grid.
            if (folderFiles.size() > 0) {
                specificFolderFilesAdapter = new SpecificFolderFilesAdapter(SpecificFolderActivity.this, folderFiles);
                binding.rvFiles.setLayoutManager(new GridLayoutManager(this, 2));
                binding.rvFiles.setAdapter(specificFolderFilesAdapter);
                if(folderFiles.size() > 0) {
                    binding.rvFiles.setVisibility(View.VISIBLE);
                    binding.clNoFiles.setVisibility(View.GONE);
                }else {
                    binding.rvFiles.setVisibility(View.GONE);
                    binding.clNoFiles.setVisibility(View.VISIBLE);
                }
                // addOrRemove true adds the tapped item; false removes it from the selection by
                // equality.
                specificFolderFilesAdapter.setOnIClickListener((view, file1, position, addOrRemove) -> {
                    if(addOrRemove)
                        selectedFiles.add(file1);
                    else selectedFiles.remove(file1);
                    // The counter is refreshed on the UI thread whichever thread delivers the
                    // callback.
                    runOnUiThread(() -> {
                        binding.tvSelectedItems.setText(String.valueOf(selectedFiles.size()));
                    });
                });
            }else {
                binding.rvFiles.setVisibility(View.GONE);
                binding.clNoFiles.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d("SpecificFolderActivity", "getFolderData: " + e.getMessage());
        }
    }

    /**
     * Maps the extra to a folder path and toolbar title; only "Downloads", "Screenshots" and
     * "Music" are recognized.
     */
    private void getIntentData() {
        if (getIntent().hasExtra("folder_type")) {
            folderTitle = getIntent().getStringExtra("folder_type");
            switch (folderTitle) {
                case "Downloads":
                    currentFolderIndex = 1;
                    selectedPath = dirs[currentFolderIndex];
                    binding.tvToolbarTitle.setText(getString(R.string.downloads));
                    break;
                case "Screenshots":
                    currentFolderIndex = 0;
                    selectedPath = dirs[currentFolderIndex];
                    // If the primary screenshots folder is missing, a Screenshots folder under the
                    // Pictures entry is tried next.
                    if(!new File(selectedPath).exists()){
                        selectedPath = dirs[4] + "/Screenshots";
                        if(!new File(selectedPath).exists()){
                            isFolderExist = false;
                        }
                    }
                    binding.tvToolbarTitle.setText(getString(R.string.screenshots));
                    break;
                case "Music":
                    currentFolderIndex = 3;
                    selectedPath = dirs[currentFolderIndex];
                    binding.tvToolbarTitle.setText(getString(R.string.music));
                    break;
                // Any other value leaves selectedPath, currentFolderIndex and the toolbar title
                // unset.
                default:
                    break;
            }
        }
    }

    /**
     * Returns null when RootHelper cannot build a base file; the caller stores that null in the
     * SpecificFile unchecked.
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
     * Builds the grid item from a RootHelper file; for files, a known size (not -1) becomes both a
     * byte count and a formatted display string, while an unknown size leaves "" and 0.
     */
    private LayoutElementParcelable createListParcelables(HybridFileParcelable baseFile) {
        String size = "";
        long longSize = 0;
        boolean isDirectory = false;
        // The directory branch updates the view model of a newly created fragment; getFolderData
        // only passes entries for which File.isFile() is true.
        MainFragment mainFragment = new MainFragment();
        if (baseFile.isDirectory()) {
            size = "";
            longSize = 0;
            mainFragment.getMainFragmentViewModel().setFolderCount(mainFragmentViewModel.getFolderCount() + 1);
            isDirectory = true;
        } else {
            if (baseFile.getSize() != -1) {
                try {
                    longSize = baseFile.getSize();
                    size = Formatter.formatFileSize(this, longSize);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    size = "";
                }
            }
            // Each file converted here raises the activity view model's file count by one; reloads
            // add to the existing count.
            mainFragmentViewModel.setFileCount(mainFragmentViewModel.getFileCount() + 1);
        }
        LayoutElementParcelable layoutElement = new LayoutElementParcelable(this, baseFile.getName(this), baseFile.getPath(),
                baseFile.getPermission(), baseFile.getLink(), size, longSize, false,
                baseFile.getDate() + "", isDirectory,
                true,
                baseFile.getMode());
        return layoutElement;
    }

    /**
     * Does nothing if loadDeleteDialog has not built the dialog.
     */
    public void showDeletingDialog() {
        if (alertDialog != null)
            alertDialog.show();
    }

    private void loadDeleteDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only so the layout params resolve; attachToRoot is false
        // because the builder hosts the view.
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_file, viewGroup, false);
        builder.setView(dialogView);
        lottie_check = dialogView.findViewById(R.id.lottie_check);
        rl_progress = dialogView.findViewById(R.id.rl_progress);
        cl_buttons = dialogView.findViewById(R.id.cl_buttons);
        lottie_processing = dialogView.findViewById(R.id.lottie_processing);
        llFilesSize = dialogView.findViewById(R.id.llFilesSize);
        btn_no = dialogView.findViewById(R.id.btn_no);
        btn_yes = dialogView.findViewById(R.id.btn_yes);
        alertDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Touches outside do not close the dialog, so it cannot be dismissed during the timed
        // deletion steps by tapping outside it.
        alertDialog.setCanceledOnTouchOutside(false);

        AdsManager.getInstance().loadNative(dialogView.findViewById(R.id.nativeAd), dialogView.findViewById(R.id.shimmer_view_container), getLayoutInflater(), R.layout.native_ad_layout, true);
        // Switches the dialog to its progress state before deleting, so the buttons cannot be
        // pressed twice while the timers run.
        btn_yes.setOnClickListener(view -> {
            rl_progress.setVisibility(View.VISIBLE);
            cl_buttons.setVisibility(View.GONE);
            lottie_processing.setVisibility(View.VISIBLE);
            lottie_processing.playAnimation();
            performDeletionOnFile(view);
        });
        btn_no.setOnClickListener(view -> alertDialog.dismiss());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the default back handling has begun finishing the
        // activity.
        AdsManager.getInstance().showInterstitial(this);
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }
}
