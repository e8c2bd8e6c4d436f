/*
 * Plays one video in a VideoView with a MediaController. The source is either a path in the
 * "file_path" extra or a data URI that MainViewModel turns into a path and publishes through
 * mutableFilePath. A non-cancelable progress dialog opens first and stays until startVideo
 * attaches the video or a failure closes the screen. The intent is read on a single-thread
 * executor, so startVideo and view changes move to the UI thread through runOnUiThread. Each tap
 * on the video hides or shows both the controller and the top bar, tracked by flag. Share pauses
 * playback, delete mirrors the image viewer, and the screen is kept on while the activity is
 * resumed.
 */
package com.ez.filemanager.main_code.activities.viewers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ez.filemanager.AppConfig;
import com.ez.filemanager.databinding.ActivityVideoViewerBinding;
import com.ez.filemanager.main_code.browser.models.MyFile;
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync;
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener;
import com.ez.filemanager.main_code.view_models.MainViewModel;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.calverel.ad_manager.domain.managers.MediationAdManager;
import com.calverel.ad_manager.utils.AdsPreferences;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class VideoViewerActivity extends Hilt_VideoViewerActivity {
    @Inject MediationAdManager mediationAdManager;
    @Inject AdsPreferences preferences;

    ActivityVideoViewerBinding binding;
    private String filePath;
    private AlertDialog alertDialog;
    /**
     * -1 means no "position" extra; only another value is returned with RESULT_OK after a delete.
     */
    private int position = -1;
    private boolean showInterstitial = false;
    /**
     * Created in showProgressDialog; the null check in hideProgressDialog covers failures before
     * that point.
     */
    private ProgressDialog progressDialog;
    /**
     * Built fresh in startVideo each time a path arrives; the touch listener relies on it being
     * set by then.
     */
    private MediaController mediaController;
    /**
     * False unless the intent says otherwise; chooses performDeletion over performMoveToTrash.
     */
    private Boolean deletePermanently = false;
    private MainViewModel mainViewModel;
    private Uri _uri;
    /**
     * True while the controller and top bar are shown. The touch handler flips it, and
     * hideToolbar's animation listener reads it.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup, super.onCreate included, shares one report-and-close catch.
        try {
            super.onCreate(savedInstanceState);

            binding = DataBindingUtil.setContentView(this, R.layout.activity_video_viewer);

            // initComponents must run first: it shows the progress dialog and creates
            // mainViewModel, which getIntentData uses.
            initComponents();
            getIntentData();
            setListener();
            loadDeleteDialog();
        } catch (Exception e) {
            String errorMsg = "\n***************** \n---FilePath===>" + filePath + "\n---Uri===>" + _uri +
                    "\n---Exception===>" + e + "\n*****************";
            FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
            Toast.makeText(this, R.string.problem_occurred_while_playing_video, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void initComponents() {
        // Shown before the video source is known; startVideo or one of the failure paths dismisses
        // it.
        showProgressDialog();
        // create() on the factory gives a new MainViewModel for each activity instance rather than
        // one kept in its ViewModelStore.
        mainViewModel = new ViewModelProvider.AndroidViewModelFactory(AppConfig.getInstance()).create(MainViewModel.class);
        // Delivers the resolved path while this activity's lifecycle is active; startVideo ignores
        // null.
        mainViewModel.mutableFilePath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                startVideo(filePath);
            }
        });
    }

    private void setListener() {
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
        // Acts only on ACTION_DOWN and lets other actions fall through. Each press toggles state.
        // With flag true, the controller and bar hide and flag becomes false. The next press calls
        // show(0), which keeps the controller up until hidden, and restores the bar.
        binding.vdVw.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            if (flag) {
                mediaController.hide();
                hideToolbar();
            } else {
                mediaController.show(0);
                showToolbar();

            }
            flag = !flag;
            return true;
        });
        binding.mainLayout.setOnClickListener(view -> {
            Log.d("VideoViewerActivity", "onClick: " + binding.clOptions.getAlpha());
        });
    }

    private void getIntentData() {
        // A new single-thread executor is created for each call. shutdown() still lets the one
        // queued task finish, then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                Intent intent = getIntent();
                if (intent != null) {
                    if (intent.getData() != null) {
                        _uri = intent.getData();
                        // Called from the executor thread; the resolved path comes back through
                        // the observer set up in initComponents.
                        mainViewModel.getFilePath(VideoViewerActivity.this, _uri);
                    } else {
                        filePath = intent.getStringExtra("file_path");
                        showInterstitial = true;
                        // startVideo posts its view work to the UI thread, so calling it from this
                        // worker thread is allowed.
                        startVideo(filePath);
                    }
                    if (intent.hasExtra("position")) {
                        position = intent.getIntExtra("position", -1);
                    }
                    if (intent.hasExtra("showDeleteBtn")) {
                        boolean showDeleteBtnFlag = intent.getBooleanExtra("showDeleteBtn", false);
                        // Visibility is changed on the UI thread because this code runs on the
                        // executor thread.
                        runOnUiThread(() -> {
                            if (showDeleteBtnFlag) {
                                binding.ivDelete.setVisibility(View.VISIBLE);
                            } else {
                                binding.ivDelete.setVisibility(View.GONE);
                            }
                        });
                    }
                    if (intent.hasExtra("delete_permanently")) {
                        deletePermanently = intent.getBooleanExtra("delete_permanently", false);
                    }
                }
            } catch (Exception e) {
                String errorMsg = "\n***************** \n---FilePath===>" + filePath + "\n---Uri===>" + _uri +
                        "\n---Exception===>" + e + "\n*****************";
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
                // Dismisses the progress dialog, shows the error and closes, all on the UI thread.
                runOnUiThread(() -> {
                    hideProgressDialog();
                    Toast.makeText(this, R.string.problem_occurred_while_playing_video, Toast.LENGTH_SHORT).show();
                    onBackPressed();
                });
            }
        });
        executor.shutdown();
    }

    /**
     * Stores the path for share and delete, then attaches and starts playback on the UI thread. A
     * null path changes nothing, and the progress dialog stays open.
     */
    private void startVideo(String filePath) {
        if (filePath != null) {
            this.filePath = filePath;

            // A file URI of the absolute path, so a "#" or "?" in a name stays part of the path.
            // For example, "/sdcard/a.mp4" becomes "file:///sdcard/a.mp4".
            Uri uri = Uri.fromFile(new File(filePath));
            runOnUiThread(() -> {
                try {
                    binding.vdVw.setVideoURI(uri);
                    mediaController = new MediaController(this);
                    hideProgressDialog();

                    // Shows the controller with its default timeout; the touch handler takes over
                    // showing and hiding afterwards.
                    mediaController.show();
                    binding.vdVw.setMediaController(mediaController);
                    binding.vdVw.requestFocus();
                    binding.vdVw.start();
                    File file = new File(filePath);
                    // Shows only the last path segment, e.g. "/sdcard/Movies/a.mp4" shows "a.mp4".
                    binding.tvVideoName.setText(file.getName());
                } catch (Exception e) {
                    Log.d("VideoViewerActivity", "startVideo: " + e);
                    Toast.makeText(VideoViewerActivity.this, R.string.problem_occurred_while_playing_video, Toast.LENGTH_SHORT).show();
                    hideProgressDialog();
                    // Any failure while attaching or starting the video closes the screen after
                    // the toast.
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Slides the bar up by its own bottom coordinate, e.g. a bar with bottom 120 px moves to -120
     * and leaves the screen. The listener stays on the view's animator, so it also fires after
     * showToolbar's animation. Checking flag at the end means the bar goes GONE only if it is
     * still meant to be hidden, not when a later tap has shown it again.
     */
    private void hideToolbar() {
        binding.clOptions.animate()
                .translationY(-binding.clOptions.getBottom())
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Log.d("VideoViewerActivity", "onAnimationEnd: ");
                        super.onAnimationEnd(animation);
                        if (!flag) {
                            binding.clOptions.setVisibility(View.GONE);
                        }
                    }
                })
                .start();
    }

    private void showToolbar() {
        // Made visible before sliding back to 0, since hideToolbar may have set it GONE.
        binding.clOptions.setVisibility(View.VISIBLE);
        binding.clOptions.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();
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

            // Playback is paused so the video does not keep running behind the share chooser.
            binding.vdVw.pause();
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
        View mView = getLayoutInflater().inflate(R.layout.dialog_delete_file_warning, root, false);
        mBuilder.setView(mView);

        Button btnNo = (Button) mView.findViewById(R.id.btn_no);
        Button btnYes = (Button) mView.findViewById(R.id.btn_yes);

        alertDialog = mBuilder.create();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.setCanceledOnTouchOutside(false);

        // Runs the same confirm-then-delete flow as the image viewer, on a later main-loop turn
        // after the dismissal.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ArrayList<MyFile> myFiles = new ArrayList<>(Collections.singleton(new MyFile(new File(filePath), -1, null, false, false, null, null, false, null)));

                            if (deletePermanently) {
                                DeleteAsync.INSTANCE.performDeletion(VideoViewerActivity.this, myFiles, new IProcessListener() {
                                    @Override
                                    public void onProcessComplete(String message) {
                                        // Sends the position back only if the caller supplied one,
                                        // so it can remove that entry.
                                        if (position != -1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("position", position);
                                            setResult(Activity.RESULT_OK, intent);
                                        }
                                        Toast.makeText(VideoViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                    @Override
                                    public void onProcessFailed(String message) {
                                        Toast.makeText(VideoViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void updateProgress(int progress) {

                                    }
                                });
                            } else {
                                DeleteAsync.INSTANCE.performMoveToTrash(VideoViewerActivity.this, myFiles, new IProcessListener() {
                                    @Override
                                    public void onProcessComplete(String message) {
                                        if (position != -1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("position", position);
                                            setResult(Activity.RESULT_OK, intent);
                                        }
                                        Toast.makeText(VideoViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                    @Override
                                    public void onProcessFailed(String message) {
                                        Toast.makeText(VideoViewerActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void updateProgress(int progress) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached, for example, when filePath is still null and new File(null)
                            // throws.
                            Toast.makeText(VideoViewerActivity.this, R.string.error_in_deleting_file, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void showDeleteDialog() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgressDialog() {
        // Non-cancelable, so it stays until hideProgressDialog dismisses it.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // The screen stays on only between onResume and onPause; onPause clears the same flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
