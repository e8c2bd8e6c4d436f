/*
 * Shows one image full screen, loaded with Glide either from a plain path in the "file_path" extra
 * or from a data URI that MainViewModel turns into a path and publishes through mutableFilePath.
 * onCreate creates the observer before reading the intent, so the asynchronous path has a listener
 * waiting, then wires the buttons and builds the delete dialog once. The option bar fades out two
 * seconds after setup, and taps on the image toggle it. A confirmed delete goes to DeleteAsync,
 * either as a permanent deletion or as a move to trash; on success it returns the caller's
 * "position" with RESULT_OK and finishes. Any setup exception is recorded in Crashlytics with the
 * path and URI, a toast is shown, and the screen closes.
 */
package com.ez.filemanager.main_code.activities.viewers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ez.filemanager.AppConfig;
import com.ez.filemanager.databinding.ActivityImageViewerBinding;
import com.ez.filemanager.main_code.browser.models.MyFile;
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync;
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener;
import com.ez.filemanager.main_code.view_models.MainViewModel;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import com.calverel.ad_manager.domain.managers.MediationAdManager;
import com.calverel.ad_manager.utils.AdsPreferences;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class ImageViewerActivity extends Hilt_ImageViewerActivity {
    @Inject MediationAdManager mediationAdManager;
    @Inject AdsPreferences preferences;

    ActivityImageViewerBinding binding;
    /**
     * Stays -1 unless the caller sent a "position" extra; only a value other than -1 is sent back
     * in the result after a successful delete.
     */
    private int position = -1;
    /**
     * Path of the image on screen. shareFile and the delete action both read it, so until a path
     * arrives, share does nothing and delete ends in its catch block.
     */
    private String filePath;
    private AlertDialog alertDialog;
    private boolean showInterstitial = false;
    private MainViewModel mainViewModel;
    private Uri _uri;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. It only
     * carries the delayed fade, which onDestroy removes so the fade cannot run after the activity
     * is gone.
     */
    private final Handler optionsHandler = new Handler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fades the bar to alpha 0 without changing its visibility, so the photoView tap handler can
     * tell its state from alpha alone.
     */
    private final Runnable optionsThread = new Runnable() {
        @Override
        public void run() {
            binding.clOptions.animate().alpha(0);
        }
    };
    /**
     * False unless the intent says otherwise; chooses performDeletion over performMoveToTrash.
     */
    private Boolean deletePermanently = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is inside the try as well, so a failure at any setup step ends in the
        // same report-and-close path.
        try {
            super.onCreate(savedInstanceState);

            binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer);

            // Order matters: getIntentData uses mainViewModel from initComponents, and
            // setListeners and loadDeleteDialog need the binding set just above.
            initComponents();
            getIntentData();
            setListeners();
            loadDeleteDialog();
        } catch (Exception e) {
            // filePath and _uri are whatever setup reached before the failure; a null prints as
            // "null" in the message.
            String errorMsg = "\n***************** \n---FilePath===>" + filePath + "\n---Uri===>" + _uri +
                    "\n---Exception===>" + e + "\n*****************";
            FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
            Toast.makeText(this, R.string.problem_occurred_while_opeining_image, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void initComponents() {
        // create() is called on the factory directly, so each activity instance gets a new
        // MainViewModel rather than one kept in its ViewModelStore.
        mainViewModel = new ViewModelProvider.AndroidViewModelFactory(AppConfig.getInstance()).create(MainViewModel.class);
        // The observer is bound to this activity's lifecycle, so a path published after the
        // activity is destroyed is not delivered.
        mainViewModel.mutableFilePath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                loadImage(filePath);
            }
        });
    }

    /**
     * A null path is ignored, and the previous image and filePath stay as they are. Otherwise the
     * path is stored for share and delete, and only the file's last segment is shown as the title,
     * e.g. "/sdcard/DCIM/a.jpg" shows "a.jpg".
     */
    private void loadImage(String filePath) {
        if (filePath != null) {
            this.filePath = filePath;
            Glide.with(ImageViewerActivity.this).load(filePath).into(binding.photoView);
            File file = new File(filePath);
            binding.tvImageName.setText(file.getName());
        }
    }

    private void setListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFile();
            }
        });
        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ImageViewerActivity", "onClick: " + binding.clOptions.getAlpha());
                // Any alpha other than exactly 0, including a value partway through a fade, counts
                // as shown and starts a fade out; only a fully faded bar fades back in.
                if (binding.clOptions.getAlpha() != 0) {
                    binding.clOptions.animate().alpha(0);
                } else {
                    binding.clOptions.animate().alpha(1);
                }
            }
        });
    }

    /**
     * Reads the launch intent and picks one of two sources for the image, then applies the
     * optional extras. A null intent skips everything, including the delayed fade.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getData() != null) {
                _uri = intent.getData();
                // The path arrives later through mutableFilePath, so filePath stays null until the
                // observer runs.
                mainViewModel.getFilePath(ImageViewerActivity.this, _uri);
            } else {
                // A missing extra gives null, which loadImage ignores.
                filePath = intent.getStringExtra("file_path");
                showInterstitial = true;
                loadImage(filePath);
            }
            if (intent.hasExtra("position")) {
                position = intent.getIntExtra("position", -1);
                Log.d("testingViewer", "onDestroy: position = " + position);
            }
            // Without this extra, the delete button keeps the visibility set in the layout.
            if (intent.hasExtra("showDeleteBtn")) {
                if (intent.getBooleanExtra("showDeleteBtn", true)) {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.GONE);
                }
            }
            if (intent.hasExtra("delete_permanently")) {
                deletePermanently = intent.getBooleanExtra("delete_permanently", false);
            }
            Log.d("testingViewer", "onDestroy: added...");
            // Fades the option bar 2000 ms after setup unless onDestroy removes the callback
            // first.
            optionsHandler.postDelayed(optionsThread, 2000);
        }
    }

    private void shareFile() {
        if (filePath != null) {
            File mFile = new File(filePath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, this.getApplication().getPackageName(), mFile);
            } else {
                uri = Uri.fromFile(mFile);
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        }
    }

    private void loadDeleteDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        // root is passed only so the dialog layout gets proper layout params; attachToRoot is
        // false, and the view goes into the dialog instead.
        View mView = getLayoutInflater().inflate(R.layout.dialog_delete_file_warning, root, false);
        mBuilder.setView(mView);

        Button btnNo = (Button) mView.findViewById(R.id.btn_no);
        Button btnYes = (Button) mView.findViewById(R.id.btn_yes);

        alertDialog = mBuilder.create();

        // A transparent window lets the dialog layout's own background show; it sits at the bottom
        // and spans the full width.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.setCanceledOnTouchOutside(false);

        btnYes.setOnClickListener(view -> {
            alertDialog.dismiss();
            // The Handler is created on the main thread inside the click, so the deletion runs on
            // a later main-loop turn, after the dismissal has been handled.
            new Handler().post(() -> {
                try {
                    // A one-element list holding just this file, with the fixed values shown for
                    // the other MyFile fields.
                    ArrayList<MyFile> myFiles = new ArrayList<>(Collections.singleton(new MyFile(new File(filePath), -1, null, false, false, null, null, false, null)));
                    if (deletePermanently) {
                        DeleteAsync.INSTANCE.performDeletion(ImageViewerActivity.this, myFiles, new IProcessListener() {
                            @Override
                            public void onProcessComplete(String message) {
                                // The result is set only when the caller passed a position, so the
                                // caller can drop that item from its list.
                                if (position != -1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("position", position);
                                    setResult(Activity.RESULT_OK, intent);
                                }
                                Toast.makeText(ImageViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onProcessFailed(String message) {
                                // On failure the viewer stays open on the same image.
                                Toast.makeText(ImageViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void updateProgress(int progress) {

                            }
                        });
                    } else {
                        DeleteAsync.INSTANCE.performMoveToTrash(ImageViewerActivity.this, myFiles, new IProcessListener() {
                            @Override
                            public void onProcessComplete(String message) {
                                if (position != -1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("position", position);
                                    setResult(Activity.RESULT_OK, intent);
                                }
                                Toast.makeText(ImageViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onProcessFailed(String message) {
                                Toast.makeText(ImageViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void updateProgress(int progress) {

                            }
                        });
                    }
                } catch (Exception e) {
                    // Reached, for example, when filePath is still null, since new File(null)
                    // throws a NullPointerException.
                    Toast.makeText(this, R.string.error_in_deleting_file, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            });
        });
        btnNo.setOnClickListener(view -> alertDialog.dismiss());
    }

    private void showDeleteDialog() {
        // alertDialog is still null only when onCreate failed before loadDeleteDialog ran.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("testingViewer", "onDestroy: removed...");
        optionsHandler.removeCallbacks(optionsThread);
        super.onDestroy();
    }
}
