/*
 * Plays one local audio file with ExoPlayer on a loop, with play/pause, 10-second skips, a
 * draggable seek bar, sharing and deletion. onCreate builds the player and view model, then reads
 * the intent. A file_path extra starts playback at once; a content URI goes to the view model,
 * whose mutableFilePath observer later calls loadAudio. The filePath that loadAudio stores is the
 * state that share and delete act on. A self-reposting Runnable updates the seek bar and time
 * labels only while the player reports it is playing, and the player is released and nulled on
 * back press or destruction.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ez.filemanager.AppConfig;
import com.ez.filemanager.databinding.ActivityExoPlayerBinding;
import com.ez.filemanager.main_code.browser.models.MyFile;
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync;
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener;
import com.ez.filemanager.main_code.view_models.MainViewModel;
import com.calverel.file.manager.explorer.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import com.calverel.ad_manager.domain.managers.MediationAdManager;
import com.calverel.ad_manager.utils.AdsPreferences;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

/**
 * Hilt injects the ad manager and preferences fields into this activity when it is created.
 */
@AndroidEntryPoint
public class AudioPlayerActivity extends Hilt_AudioPlayerActivity {
    @Inject MediationAdManager mediationAdManager;
    @Inject AdsPreferences preferences;

    /**
     * Set once in onCreate; every view access below, including those from the player listener and
     * SeekBarUpdater, goes through it.
     */
    ActivityExoPlayerBinding binding;
    /**
     * Path of the audio now loaded, set by loadAudio or from the file_path extra and read by
     * shareFile and the delete action; it stays null until a path arrives.
     */
    String filePath;
    Uri fileUri;
    /**
     * Nulled after release in onBackPressed or onDestroy, so the click, seek and updater code
     * checks for null and does nothing after release.
     */
    private ExoPlayer exoPlayer;
    private MainViewModel mainViewModel;
    /**
     * Index returned to the caller after a successful delete; it stays 0 when no position extra is
     * sent, and only an explicit -1 suppresses the result.
     */
    private int position;
    private boolean showInterstitial = false;

    private final Handler optionsHandler = new Handler();
    private AlertDialog alertDialog;
    /**
     * One shared instance, so removeCallbacks cancels exactly the Runnable that post queued.
     */
    private SeekBarUpdater seekBarUpdater = new SeekBarUpdater();

    /**
     * Chooses between permanent deletion and moving to trash when the user confirms; false unless
     * the delete_permanently extra sets it.
     */
    private Boolean deletePemanently = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exo_player);


        try {
            // On Android 12 or newer from the manufacturer named here, the activity shows an error
            // and closes at once, so none of the setup steps below run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                Toast.makeText(this, R.string.problem_occurred_while_playing_audio, Toast.LENGTH_SHORT).show();
                onBackPressed();
                return;
            }
            // Order matters: initComponents creates the player and view model that getIntentData
            // and loadAudio use, and setListeners attaches a listener to that same player.
            initComponents();
            getIntentData();
            setListeners();
            loadDeleteDialog();

        } catch (Exception e) {
            // Records the path and URI known so far together with the exception, so the crash
            // report shows which file failed, then leaves the screen.
            String msg = "\n***************** \n" + "---FilePath===>" + filePath + "\n---Uri===>" + fileUri + "\n---Exception===>" + e + "\n*****************";
            FirebaseCrashlytics.getInstance().recordException(new Throwable(msg));
            Toast.makeText(this, R.string.problem_occurred_while_playing_audio, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }


    }

    private void initComponents() {

        // The view model is built through the application-level factory with the app instance from
        // AppConfig, and the player is built right after, so both exist before the intent is read.
        mainViewModel = new ViewModelProvider.AndroidViewModelFactory(AppConfig.getInstance()).create(MainViewModel.class);
        exoPlayer = new ExoPlayer.Builder(this).build();

        // Each path emitted while this activity is at least started loads that file; this is how
        // the content-URI branch of getIntentData reaches playback.
        mainViewModel.mutableFilePath.observe(this, s -> loadAudio(s));


    }

    private void loadAudio(String s) {
        try {
            // A null path or a released player makes the call a no-op.
            if (s != null && exoPlayer != null) {
                // Stored before playback starts so share and delete act on the file now playing.
                this.filePath = s;
                binding.audioNameTextView.setText(new File(s).getName());

                MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.fromFile(new File(s))).build();

                exoPlayer.setMediaItem(mediaItem);


                // prepare, a seek to 0 and playWhenReady make playback begin from the start as
                // soon as the media is ready; REPEAT_MODE_ALL with a single item loops this file.
                exoPlayer.prepare();
                exoPlayer.seekTo(0);
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

                Log.d("AudioPlayerActivity", "loadAudio: " + s);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(this, R.string.problem_occurred_while_playing_audio, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    private void setListeners() {
        try {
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

            // Play state drives the seek bar updater and the animation: playing starts the 100 ms
            // update loop, anything else cancels it, so progress freezes while paused or
            // buffering.
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.Listener.super.onIsPlayingChanged(isPlaying);
                    if (isPlaying) {
                        binding.playPauseImageView.setImageResource(R.drawable.baseline_pause_24);
                        binding.seekBar.post(seekBarUpdater);
                        binding.lottieRunning.playAnimation();
                    } else {
                        binding.playPauseImageView.setImageResource(R.drawable.playicon);
                        binding.seekBar.removeCallbacks(seekBarUpdater);
                        binding.lottieRunning.pauseAnimation();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Shows the player's error text; the activity stays open.
                    Toast.makeText(AudioPlayerActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    Player.Listener.super.onPlayerError(error);

                }
            });

            binding.playPauseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (exoPlayer != null) {
                            // Toggles on the player's actual playing state rather than on a stored
                            // flag.
                            if (exoPlayer.isPlaying()) {
                                exoPlayer.pause();
                            } else {
                                exoPlayer.setPlayWhenReady(true);
                                exoPlayer.play();

                            }
                        }
                    } catch (Exception e) {
                        Log.d("AudioPlayerActivity", "onClick: " + e.getMessage());
                    }
                }
            });

            binding.back15ImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exoPlayer != null) {
                        // Steps back 10,000 ms and clamps at 0: at 4,000 ms the target is max(0,
                        // -6,000) = 0. The seek bar is set at once so the thumb moves even while
                        // paused.
                        int currentPosition = (int) exoPlayer.getCurrentPosition();
                        int duration = (int) exoPlayer.getDuration();
                        int newPosition = Math.max(0, currentPosition - 10000);
                        if (newPosition < duration) {
                            exoPlayer.seekTo(newPosition);
                            binding.seekBar.setProgress(newPosition);
                        } else {
                            exoPlayer.seekTo(duration);
                            binding.seekBar.setProgress(duration);
                        }
                    }
                }
            });

            binding.forward15ImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exoPlayer != null) {
                        // Steps forward 10,000 ms, clamped to the duration: with 180,000 ms total,
                        // 175,000 + 10,000 = 185,000 is not below 180,000, so it seeks to 180,000.
                        int currentPosition = (int) exoPlayer.getCurrentPosition();
                        int duration = (int) exoPlayer.getDuration();
                        int newPosition = currentPosition + 10000;
                        if (newPosition < duration) {
                            exoPlayer.seekTo(newPosition);
                            binding.seekBar.setProgress(newPosition);
                        } else {
                            exoPlayer.seekTo(duration);
                            binding.seekBar.setProgress(duration);
                        }
                    }
                }
            });

            // Progress is in milliseconds because SeekBarUpdater sets the max to the duration, so
            // the value maps straight to seekTo.
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Pausing on touch makes onIsPlayingChanged cancel the updater, so it no
                    // longer overwrites the thumb while the user drags.
                    if (exoPlayer != null) {
                        exoPlayer.pause();
                        exoPlayer.setPlayWhenReady(false);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (exoPlayer != null) {
                        // Seeks to where the thumb was released and resumes, which restarts the
                        // updater through onIsPlayingChanged.
                        exoPlayer.seekTo(seekBar.getProgress());
                        exoPlayer.setPlayWhenReady(true);
                    }
                }
            });


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    @Override
    public void onBackPressed() {

        // Releases the player before leaving and nulls it so onDestroy and any queued updater tick
        // skip it; the error paths in onCreate and loadAudio also come through here.
        if (exoPlayer != null) {
            if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
            }
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onBackPressed();
    }

    private void getIntentData() {

        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A data URI is resolved by the view model; only the file_path branch starts
                // playback right here.
                if (intent.getData() != null) {
                    fileUri = intent.getData();
                    mainViewModel.getFilePath(this, fileUri);
                } else {
                    filePath = intent.getStringExtra("file_path");
                    showInterstitial = true;
                    loadAudio(filePath);
                }

                // The -1 default never applies because the extra is checked first; without the
                // extra, position keeps its initial 0.
                if (intent.hasExtra("position"))
                    position = intent.getIntExtra("position", -1);

                // Without this extra the delete icon keeps the visibility set in the layout.
                if (intent.hasExtra("showDeleteBtn")) {

                    if (intent.getBooleanExtra("showDeleteBtn", false)) {
                        binding.ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivDelete.setVisibility(View.GONE);
                    }

                }

                if (intent.hasExtra("delete_permanently")) {
                    deletePemanently = intent.getBooleanExtra("delete_permanently", false);
                }

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(this, R.string.problem_occurred_while_playing_audio, Toast.LENGTH_SHORT).show();

        }
    }

    private void shareFile() {

        if (filePath != null) {

            File file = new File(filePath);

            Uri uri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getApplication().getPackageName(), file);
            } else {
                uri = Uri.fromFile(file);
            }

            Intent i = new Intent();

            i.setAction(Intent.ACTION_SEND);
            // The wildcard type lets any app that accepts a stream offer itself in the chooser.
            i.setType("*/*");
            i.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(i, getString(R.string.share)));

        }


    }

    /**
     * Built once during onCreate and reused by showDeleteDialog: a full-width dialog at the bottom
     * with a transparent window background so the inflated layout's own shape shows, not closed by
     * touches outside it.
     */
    private void loadDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_file_warning, viewGroup, false);
        builder.setView(dialogView);
        Button btnNo = dialogView.findViewById(R.id.btn_no);
        Button btnYes = dialogView.findViewById(R.id.btn_yes);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.setCanceledOnTouchOutside(false);


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    alertDialog.dismiss();

                    // The deletion is posted to this thread's looper so it runs after the dismiss
                    // has been processed.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Wraps the current path as a one-item list, the form both delete
                                // operations take.
                                ArrayList<MyFile> list = new ArrayList<>(Collections.singleton(
                                        new MyFile(new File(filePath), -1, null, false, false, null, null, false, null)));

                                // Permanent deletion and moving to trash report through the same
                                // callbacks: success returns the position to the caller and
                                // closes, failure only shows the message and keeps the player
                                // open.
                                if (deletePemanently) {
                                    DeleteAsync.INSTANCE.performDeletion(AudioPlayerActivity.this, list, new IProcessListener() {
                                        @Override
                                        public void updateProgress(int progress) {
                                            // No need for progress update
                                        }

                                        @Override
                                        public void onProcessComplete(@NonNull String msg) {
                                            if (position != -1) {
                                                Intent intent = new Intent();
                                                intent.putExtra("position", position);
                                                setResult(Activity.RESULT_OK, intent);
                                            }
                                            Toast.makeText(AudioPlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            finish();
                                        }

                                        @Override
                                        public void onProcessFailed(@NonNull String msg) {
                                            Toast.makeText(AudioPlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    DeleteAsync.INSTANCE.performMoveToTrash(AudioPlayerActivity.this, list, new IProcessListener() {
                                        @Override
                                        public void updateProgress(int progress) {
                                            // No need for progress update
                                        }

                                        @Override
                                        public void onProcessComplete(@NonNull String msg) {
                                            if (position != -1) {
                                                Intent intent = new Intent();
                                                intent.putExtra("position", position);
                                                setResult(Activity.RESULT_OK, intent);
                                            }
                                            Toast.makeText(AudioPlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            finish();
                                        }

                                        @Override
                                        public void onProcessFailed(@NonNull String msg) {
                                            Toast.makeText(AudioPlayerActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // An exception while starting either operation, for example a null
                                // filePath passed to File, shows a generic error instead.
                                Toast.makeText(AudioPlayerActivity.this, R.string.error_in_deleting_file, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }

    private void showDeleteDialog() {
        // Guards the case where building the dialog in onCreate failed after the listeners were
        // already set.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }


    @Override
    protected void onDestroy() {

        // Same release as onBackPressed; the null check covers the case where a back press already
        // released the player.
        if (exoPlayer != null) {
            if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
            }
            exoPlayer.release();
            exoPlayer = null;
        }

        Log.d("testingViewer", "onDestroy: removed...");
        super.onDestroy();
    }


    /**
     * Reads position and duration from the player, sizes the seek bar in milliseconds and
     * reschedules itself every 100 ms until removeCallbacks cancels it or the player is released.
     */
    private class SeekBarUpdater implements Runnable {
        @Override
        public void run() {
            if (exoPlayer != null) {
                int currentPosition = (int) exoPlayer.getCurrentPosition();
                int totalDuration = (int) exoPlayer.getDuration();
                binding.seekBar.setMax((int) exoPlayer.getDuration());
                binding.seekBar.setProgress(currentPosition);


                // Update every 100 milliseconds
                binding.seekBar.postDelayed(this, 100);


                SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                // Formatting the millisecond count as a UTC date prints elapsed time without a
                // local offset: 75,000 ms becomes 01:15.
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                binding.tvStart.setText(timeFormat.format(new Date(currentPosition)));
                binding.tvEnd.setText(timeFormat.format(new Date(totalDuration)));

            }

        }
    }


}
