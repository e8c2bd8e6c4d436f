/*
 * Shows how device storage is split between images, videos, audio and other files, as text and pie
 * charts, and links each category to a browsing screen. On creation it shows a blocking progress
 * dialog, fills the overall used/free chart at once from the app's storage volume, then queries
 * the media store for each category on a worker thread. The results come back as "count_bytes"
 * strings and are applied on the main looper, where the category list the click handlers index
 * into is also filled and the dialog is dismissed. Failures are recorded to Crashlytics rather
 * than shown to the user.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ez.filemanager.MainWrapper.entities.MenuItem;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.databinding.ActivityStorageConsumptionBinding;
import com.ez.filemanager.filesystem.RootHelper;
import com.ez.filemanager.ui.activities.MainActivity;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eazegraph.lib.models.PieModel;

public class StorageConsumptionActivity extends AppCompatActivity {

    /**
     * Generated view binding; assigned in onCreate before setData runs, because every later step
     * writes through it.
     */
    ActivityStorageConsumptionBinding binding;
    /**
     * Kept so hideProgressDialog can dismiss the dialog that showProgressDialog created.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the Images, Videos and Audio entries in that order, so the photo, video and audio
     * click handlers read indexes 0, 1 and 2. It is filled only when the main-thread post in
     * setData runs.
     */
    private ArrayList<MenuItem> menuItemsList = new ArrayList<>();
    /**
     * Running byte total for the "other" category; getOtherFilesCount adds each row's size into it
     * starting from 0.
     */
    long size = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while binding, loading ads or wiring listeners is recorded to Crashlytics,
        // leaving the screen partly set up instead of crashing.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_storage_consumption);

            AdsManager.getInstance().loadNative(binding.nativeAddCenter, binding.shimmerViewContainerCenter, getLayoutInflater(), R.layout.native_ad_storage_consumption, true);
            AdsManager.getInstance().loadNative(binding.nativeAdBottom, binding.shimmerViewContainerBottom, getLayoutInflater(), R.layout.native_ad_storage_consumption, true);

            // Must follow the binding assignment, since setData writes straight into the bound
            // views and charts.
            setData();

            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onBackPressed();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });

            // Opens the premium screen after logging the tap; both steps share one try so a
            // failure in either is only recorded.
            binding.imgPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("StorageConsumption", "Premium_launch_topright_btn");
                        startActivity(new Intent(StorageConsumptionActivity.this, NewPremiumActivity.class));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });

            binding.clPhotos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsManager.getInstance().sendAnalytics("StorageConsumption", "consumption_photos_layout");
                    openDetailTabScreen(menuItemsList.get(0));
                }
            });

            binding.clVideos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsManager.getInstance().sendAnalytics("StorageConsumption", "Consumption_videos_layout");
                    openDetailTabScreen(menuItemsList.get(1));
                }
            });

            binding.clAudios.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsManager.getInstance().sendAnalytics("StorageConsumption", "Consumption_music_layout");
                    openDetailTabScreen(menuItemsList.get(2));
                }
            });

            // The "other" tile opens the main screen with no category extra, unlike the three
            // media tiles.
            binding.clOthers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsManager.getInstance().sendAnalytics("StorageConsumption", "consumption_other_layout");
                    Intent intent = new Intent(StorageConsumptionActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });

            // Tapping the total storage area finishes with RESULT_OK, so a caller that started
            // this screen for a result can tell it apart from the back button, which leaves the
            // default cancelled result.
            binding.llStorage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsManager.getInstance().sendAnalytics("StorageConsumption", "Consumption_totalStorage_layout");
                    setResult(RESULT_OK);
                    finish();
                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Fills the overall chart synchronously, then gathers the four category figures in the
     * background. The dialog shown first stays up until the posted runnable hides it.
     */
    private void setData() {
        showProgressDialog();
        // The volume holding the app's files directory is used for both the total and the usable
        // space, so used is total minus usable. For example, 64 GB total with 24 GB usable gives
        // 40 GB used and "62%" from findUsedStoragePercentage.
        long totalSpace = RootHelper.generateBaseFile(new File(getFilesDir().getAbsolutePath()), true).getTotal(this);
        long freeSpace = RootHelper.generateBaseFile(new File(getFilesDir().getAbsolutePath()), true).getUsableSpace();
        binding.tvTotalStorage.setText(convertBytes(totalSpace));
        binding.tvUsedStorage.setText(findUsedStoragePercentage(totalSpace, totalSpace - freeSpace));
        binding.piechart.addPieSlice(new PieModel("Used", (totalSpace - freeSpace), Color.parseColor("#FE56A8")));
        binding.piechart.addPieSlice(new PieModel("Free", freeSpace, Color.parseColor("#7456FE")));

        // Query the media store off the main thread, then update the UI on the main looper
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper because the views and charts may only be changed on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Each result is a "count_bytes" string such as "12_52428800", split on "_" into
                // the count and the byte total. A query that failed returns "N/A", which splits
                // into a single element.
                final String videosCountND = getVideoFilesCount();
                String[] videoData = videosCountND.split("_");
                final String imagesCountND = getImagesFilesCount();
                final String[] imagesData = imagesCountND.split("_");
                final String audiosCountND = getAudiosFilesCount();
                final String[] audiosData = audiosCountND.split("_");
                String otherCountND;
                // Only this query is wrapped here, because getOtherFilesCount has no catch of its
                // own while the other three return "N/A" themselves.
                try {
                    otherCountND = getOtherFilesCount();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    otherCountND = "N/A";
                }
                final String[] othersData = otherCountND.split("_");


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Added in the order Images, Videos, Audio to match the indexes used
                            // by the click handlers in onCreate.
                            menuItemsList.add(new MenuItem("Images", R.drawable.ic_home_images, "0"));
                            menuItemsList.add(new MenuItem("Videos", R.drawable.ic_home_videos, "1"));
                            menuItemsList.add(new MenuItem("Audio", R.drawable.ic_home_audios, "2"));

                            String videoCount = videoData[0];
                            binding.tvVideosCount.setText(videoCount + " " + getString(R.string.files));
                            // Parsing index 1 needs the "count_bytes" form; an "N/A" result has no
                            // index 1 and drops straight into the catch below, skipping the
                            // categories after it.
                            setVideoFilesSizeToChart(Long.parseLong(videoData[1]));

                            String imageCount = imagesData[0];
                            binding.tvPhotosCount.setText(imageCount + " " + getString(R.string.files));
                            setImagesFilesSizeToChart(Long.parseLong(imagesData[1]));

                            String audioCount = audiosData[0];
                            binding.tvMusicCount.setText(audioCount + " " + getString(R.string.files));
                            setMusicFilesSizeToChart(Long.parseLong(audiosData[1]));

                            String otherCount = othersData[0];
                            binding.tvOthersCount.setText(otherCount + " " + getString(R.string.files));
                            setOtherFilesSizeToChart(Long.parseLong(othersData[1]));

                            // The dialog is dismissed here after all four categories have been
                            // shown, or in the catch below if one of them fails.
                            hideProgressDialog();
                        }catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Log.d("FFFFF", "run: " + e.getMessage());
                            hideProgressDialog();
                        }
                    }
                });
            }
        });
        // Shutting down after submitting lets the queued task finish and then ends the worker
        // thread, so each setData call leaves no idle executor behind.
        executor.shutdown();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Picks the largest 1024-based unit whose threshold the value reaches and formats the quotient
     * with one decimal. For example, 1536 gives "1.5 KB" and 5368709120 gives "5 GB". The result
     * is always "number unit" with one space, which the chart setters split on. Values under 1024,
     * including negatives, fall into the byte branch.
     */
    public static String convertBytes(long totalSpace) {
        if (totalSpace < 1024) {
            return floatForm((double) totalSpace) + " byte";
        } else if (totalSpace >= 1024 && totalSpace < (1024 * 1024)) {
            return floatForm((double) totalSpace / 1024) + " KB";
        } else if (totalSpace >= (1024 * 1024) && totalSpace < (1024 * 1024 * 1024)) {
            return floatForm((double) totalSpace / (1024 * 1024)) + " MB";
        } else if (totalSpace >= (1024 * 1024 * 1024) && totalSpace < (1024L * 1024 * 1024 * 1024)) {
            return floatForm((double) totalSpace / (1024 * 1024 * 1024)) + " GB";
        } else if (totalSpace >= (1024L * 1024 * 1024 * 1024) && totalSpace < (1024L * 1024 * 1024 * 1024 * 1024)) {
            return floatForm((double) totalSpace / (1024L * 1024 * 1024 * 1024)) + " TB";
        } else if (totalSpace >= (1024L * 1024 * 1024 * 1024 * 1024) && totalSpace < (1024L * 1024 * 1024 * 1024 * 1024 * 1024)) {
            return floatForm((double) totalSpace / (1024L * 1024 * 1024 * 1024 * 1024)) + " PB";
        } else if (totalSpace >= (1024L * 1024 * 1024 * 1024 * 1024 * 1024)) {
            return floatForm((double) totalSpace / (1024L * 1024 * 1024 * 1024 * 1024 * 1024)) + " EB";
        }

        return "";
    }

    /**
     * "#.#" keeps at most one decimal and drops a trailing zero, so 2.0 becomes "2" and 0.46
     * becomes "0.5". The pattern has no grouping, so the output never contains the space that
     * convertBytes callers split on.
     */
    public static String floatForm(double d) {
        return new DecimalFormat("#.#").format(d);
    }

    /**
     * Both sizes are converted to float, so very large byte counts lose precision but the ratio
     * stays close. Below 1 percent one decimal is kept, for example "0.3%". Otherwise the value is
     * truncated, not rounded, so 62.9 gives "62%". A zero total yields NaN, which fails the < 1
     * test and casts to 0, giving "0%".
     */
    private String findUsedStoragePercentage(float totalSpace, float usedSpace) {
        float percentage = (usedSpace / totalSpace) * 100;

        if (percentage < 1) {
            return floatForm(percentage) + "%";
        } else {
            return (int) percentage + "%";
        }
    }

    private String getVideoFilesCount() {
        Uri collection;
        // From Android Q the external volume URI is built by name; older releases use the fixed
        // external content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        // Only the size column is fetched, since the count comes from the cursor's row count.
        String[] fileSizeProjection = {MediaStore.Video.VideoColumns.SIZE};

        try {
            // try-with-resources closes the cursor on every path. A null cursor fails on the first
            // call and is caught below, like any other query error.
            try (Cursor c = getContentResolver().query(collection, fileSizeProjection, null, null, null)) {
                final int sizeIndex = c.getColumnIndex(MediaStore.Video.VideoColumns.SIZE);
                long total = 0;
                while (c.moveToNext()) {
                    total += c.getLong(sizeIndex);
                }
                // For example, three videos of 10, 20 and 30 bytes return "3_60".
                return c.getCount() + "_" + total;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "N/A";
        }
    }

    /**
     * Same approach as the video query, but against the images collection.
     */
    private String getImagesFilesCount() {
        Uri collection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        String[] fileSizeProjection = {MediaStore.Images.ImageColumns.SIZE};
        try {
        try (Cursor c = getApplicationContext().getContentResolver().query(collection, fileSizeProjection, null, null, null)) {

            final int sizeIndex = c.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
            long total = 0;
            while (c.moveToNext()) {
                total += c.getLong(sizeIndex);
            }
            return c.getCount() + "_" + total;
        }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "N/A";
        }
    }

    /**
     * Same approach as the video query, but against the audio collection. Here
     * getColumnIndexOrThrow makes a missing size column throw into the catch instead of returning
     * -1.
     */
    private String getAudiosFilesCount() {
        Uri collection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        String[] fileSizeProjection = {MediaStore.Audio.AudioColumns.SIZE};
        try {
        try (Cursor c = getApplicationContext().getContentResolver().query(collection, fileSizeProjection, null, null, null)) {

            final int sizeIndex = c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE);
            long total = 0;
            while (c.moveToNext()) {
                total += c.getLong(sizeIndex);
            }
            return c.getCount() + "_" + total;
        }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "N/A";
        }
    }

    /**
     * Counts and sums every file-table row that is not an image, video or audio item, returning
     * "count_bytes" as the other queries do. It has no catch, so errors reach the caller in
     * setData, which substitutes "N/A".
     */
    public String getOtherFilesCount() {
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.SIZE
        };

        // Rows whose media type is image, video or audio are left out, since those are counted
        // separately. Sorting by size does not change the sum.
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + " NOT IN (?,?,?)",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)},
                MediaStore.Files.FileColumns.SIZE + " DESC");

        // The count is the number of matching rows, read before the rows are walked.
        int count = cursor.getCount();
        final int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);

        while (cursor.moveToNext()) {
            size += cursor.getLong(sizeIndex);
        }

        String otherData = count + "_" + size;
        // The cursor is closed only after the result string has been built. An exception thrown
        // before this point leaves the cursor unclosed.
        cursor.close();

        return otherData;
    }


    /**
     * Draws a two-slice chart in which the video bytes are "Used" and the rest of the total volume
     * is "Free", so the slices add up to the volume size. The number and unit from convertBytes go
     * into separate text views.
     */
    private void setVideoFilesSizeToChart(long videoFilesData) {
        long totalSpace = RootHelper.generateBaseFile(new File(getFilesDir().getAbsolutePath()), true).getTotal(this);
        long freeSpace = totalSpace - videoFilesData;
        String[] data = convertBytes(videoFilesData).split(" ");
        binding.tvVideosConsumption.setText(data[0]);
        binding.tvVideosSizeUnit.setText(data[1]);
        binding.piechartVideos.addPieSlice(new PieModel("Used", videoFilesData, Color.parseColor("#F9A354")));
        // The "#25" prefix is the alpha byte in Color.parseColor's #AARRGGBB form, giving a
        // translucent version of the "Used" hue for the free slice.
        binding.piechartVideos.addPieSlice(new PieModel("Free", freeSpace, Color.parseColor("#25F9A354")));
    }

    /**
     * Same layout as the video chart, applied to the photos views with the image byte total.
     */
    private void setImagesFilesSizeToChart(long imagesFilesData) {
        long totalSpace = RootHelper.generateBaseFile(new File(getFilesDir().getAbsolutePath()), true).getTotal(this);
        long freeSpace = totalSpace - imagesFilesData;
        String[] data = convertBytes(imagesFilesData).split(" ");
        binding.tvPhotosConsumption.setText(data[0]);
        binding.tvPhotosSizeUnit.setText(data[1]);
        binding.piechartPhotos.addPieSlice(new PieModel("Used", imagesFilesData, Color.parseColor("#48B7E5")));
        binding.piechartPhotos.addPieSlice(new PieModel("Free", freeSpace, Color.parseColor("#2548B7E5")));
    }

    /**
     * Same layout as the video chart, applied to the music views with the audio byte total.
     */
    private void setMusicFilesSizeToChart(long audiosFilesData) {
        long totalSpace = RootHelper.generateBaseFile(new File(getFilesDir().getAbsolutePath()), true).getTotal(this);
        long freeSpace = totalSpace - audiosFilesData;
        String[] data = convertBytes(audiosFilesData).split(" ");
        binding.tvMusicConsumption.setText(data[0]);
        binding.tvMusicSizeUnit.setText(data[1]);
        binding.piechartMusic.addPieSlice(new PieModel("Used", audiosFilesData, Color.parseColor("#F85869")));
        binding.piechartMusic.addPieSlice(new PieModel("Free", freeSpace, Color.parseColor("#25F85869")));
    }

    /**
     * Same layout as the video chart, applied to the "other" views with the byte total from
     * getOtherFilesCount.
     */
    private void setOtherFilesSizeToChart(long otherFilesData) {
        long totalSpace = RootHelper.generateBaseFile(new File(getFilesDir().getAbsolutePath()), true).getTotal(this);
        long freeSpace = totalSpace - otherFilesData;
        String[] data = convertBytes(otherFilesData).split(" ");
        binding.tvOtherConsumption.setText(data[0]);
        binding.tvOtherSizeUnit.setText(data[1]);
        binding.piechartOthers.addPieSlice(new PieModel("Used", otherFilesData, Color.parseColor("#0A3180")));
        binding.piechartOthers.addPieSlice(new PieModel("Free", freeSpace, Color.parseColor("#250A3180")));
    }

    /**
     * Passes the chosen category to the main screen under the key "type".
     */
    private void openDetailTabScreen(MenuItem item) {
        Intent intent = new Intent(StorageConsumptionActivity.this, MainActivity.class);
        intent.putExtra("type", item);
        startActivity(intent);
    }

    /**
     * The null check covers a call made before showProgressDialog has created the dialog.
     */
    private void hideProgressDialog() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each call creates a new dialog and replaces the reference, so only the latest one can later
     * be dismissed. Making it non-cancelable stops the user from closing it before the background
     * queries finish.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

}
