/*
 * Loads home-screen data and publishes it through LiveData fields that the UI observes: recent
 * files from MediaStore, a fixed list of category menu items, StatFs-based storage figures for
 * internal storage, SD card and OTG, and a path resolved from a content Uri. getRecents,
 * loadMenuItems and getFilePath each create a single-thread executor, queue one task and shut it
 * down, so they return at once and deliver results later via postValue. The storage methods
 * instead run synchronously on the calling thread but still use postValue. The extension list
 * filled in the constructor is shared state that getRecents reads, through getExtensionsList, to
 * decide which files count as recent.
 */
package com.ez.filemanager.main_code.view_models;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ez.filemanager.main_code.browser.utils.constants.ConstantsKt;
import com.ez.filemanager.main_code.browser.utils.extesnions.Context_storageKt;
import com.ez.filemanager.main_code.entities.MenuItem;
import com.ez.filemanager.main_code.utils.FileUtils;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FilenameUtils;

public class MainViewModel extends AndroidViewModel {

    /**
     * Holds the newest matching files, newest first. It is set to null when the cursor is null or
     * any step fails, so observers must handle null.
     */
    public MutableLiveData<List<File>> mutableRecentFiles = new MutableLiveData<>();
    /**
     * Entries are lowercase and include the leading dot. getRecents matches them case-sensitively
     * against "." plus the path's extension, so "photo.JPG" is not matched.
     */
    public ArrayList<String> extensions = new ArrayList<>();
    public MutableLiveData<ArrayList<MenuItem>> mutableMenuItems = new MutableLiveData<>();
    /**
     * Each storage string is a human-readable size from convertBytes. On failure the
     * available-space fields receive an empty string.
     */
    public MutableLiveData<String> mutableInternalAvailableStorage = new MutableLiveData<>();
    public MutableLiveData<String> mutableInternalUsedStorage = new MutableLiveData<>();
    /**
     * Each progress field holds used space as a percentage from 0 to 100, not a 0–1 fraction.
     */
    public MutableLiveData<Double> mutableInternalProgress = new MutableLiveData<>();
    public MutableLiveData<String> mutableInternalTotalStorage = new MutableLiveData<>();
    public MutableLiveData<String> mutableSDCardAvailableStorage = new MutableLiveData<>();
    public MutableLiveData<Double> mutableSDCardProgress = new MutableLiveData<>();
    public MutableLiveData<String> mutableSDCardUsedStorage = new MutableLiveData<>();
    public MutableLiveData<String> mutableSDCardTotalStorage = new MutableLiveData<>();
    public MutableLiveData<String> mutableOTGAvailableStorage = new MutableLiveData<>();
    public MutableLiveData<Double> mutableOTGProgress = new MutableLiveData<>();
    public MutableLiveData<String> mutableOTGUsedStorage = new MutableLiveData<>();
    public MutableLiveData<String> mutableOTGTotalStorage = new MutableLiveData<>();
    public MutableLiveData<String> mutableFilePath = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
        {
            extensions.add(".doc");
            extensions.add(".docx");
            extensions.add(".pdf");
            extensions.add(".ppt");
            extensions.add(".pptx");
            extensions.add(".xls");
            extensions.add(".xlsx");
            extensions.add(".rar");
            extensions.add(".rtf");
            extensions.add(".wav");
            extensions.add(".mp3");
            extensions.add(".gif");
            extensions.add(".jpg");
            extensions.add(".jpeg");
            extensions.add(".png");
            extensions.add(".3gp");
            extensions.add(".mpg");
            extensions.add(".mpeg");
            extensions.add(".mpe");
            extensions.add(".mp4");
            extensions.add(".avi");
        }
    }

    public void getRecents(Context context) {
        try {
            // A fresh executor is created per call, and the shutdown after execute lets the queued
            // task finish before the thread ends. Repeated calls can run concurrently and post
            // results in any order.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(
                    () -> {
                        List<File> recentList = new ArrayList<>();
                        // This URI is used only by the pre-Android 10 branch; the newer branch
                        // builds its own.
                        Uri queryUri1 = MediaStore.Files.getContentUri("external");

                        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                                MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.SIZE};

                        try {

                            // newest 100 files, excluding those in the trash folder
                            Cursor cursor;
                            // The trailing % turns the trash path into a prefix pattern, so NOT
                            // LIKE drops every row whose path starts with the trash folder.
                            String trashPath = ConstantsKt.getTRASH_FILE_PATH() + "%";
                            String[] mSelectionArgs = {trashPath};
                            String where = MediaStore.Files.FileColumns.DATA + " NOT LIKE ?";

                            // From Android 10 the limit and sort order go into a query-args
                            // Bundle. Older versions append "LIMIT 100" to the sort-order string
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // >= 10

                                // Create the bundle
                                Bundle bundle = new Bundle();
                                // The limit of 100 applies before the extension and directory
                                // filter below, so the posted list can hold fewer than 100 files.
                                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, 100);
                                // Sort function
                                bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Files.FileColumns.DATE_MODIFIED});
                                bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);

                                bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, where);
                                bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mSelectionArgs);

                                // When exactly one external volume exists and it is not
                                // "external_primary", the query uses the "internal" content URI;
                                // otherwise it uses "external".
                                if (MediaStore.getExternalVolumeNames(context).size() == 1 && !MediaStore.getExternalVolumeNames(context).contains("external_primary")) {
                                    cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("internal"), projection, bundle, null);
                                } else {
                                    cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                                            projection, bundle, null);
                                }
                            } else {
                                // < 10
                                cursor = context.getContentResolver().query(queryUri1, projection,
                                        where, mSelectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC" + " LIMIT " + 100);
                            }

                            // A null cursor is reported the same way as a failure, by posting
                            // null.
                            if (cursor == null) {
                                mutableRecentFiles.postValue(null);
                                return;
                            }

                            if (cursor.moveToFirst()) {
                                do {
                                    // The column index is looked up for each row. When DATA is
                                    // absent the index is -1 and the row is skipped.
                                    int pathColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                                    if (pathColumn > -1) {
                                        final String path = cursor.getString(pathColumn);
                                        final File file = new File(path);

                                        // Directories and unlisted extensions are dropped. For
                                        // example, "/storage/a/report.pdf" yields "pdf", becomes
                                        // ".pdf" and is kept, while "notes.txt" and extensionless
                                        // paths (which give ".") are not.
                                        if (!file.isDirectory()
                                                && getExtensionsList().contains("." + FilenameUtils.getExtension(path))
                                        ) {
                                            recentList.add(file);
                                        }
                                    }
                                } while (cursor.moveToNext());

                            }
                            cursor.close();
                            Log.d("recentss", "onChanged: Resturned List Size  ===>" + recentList.size());
                            // postValue is used because this runs on the executor thread. The list
                            // keeps the cursor's newest-first order.
                            mutableRecentFiles.postValue(recentList);
                        } catch (Exception e) {
                            Log.e("Error Loading Files", "getRecents: " + e);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            mutableRecentFiles.postValue(null);
                        }
                    });
            executor.shutdown();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            mutableRecentFiles.postValue(null);
        }
    }

    /**
     * Builds eight category entries with ids "0" to "7" in list order. Labels come from string
     * resources, so the context must be able to resolve them.
     */
    public void loadMenuItems(Context context) {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {

                                ArrayList<MenuItem> menuList = new ArrayList<>();
                                // The arguments are the localized label, a drawable resource, the
                                // id string and a category key string.
                                menuList.add(new MenuItem(context.getString(R.string._download), R.drawable.ic_homes_downloads, "0", "Categories_downloads"));
                                menuList.add(new MenuItem(context.getString(R.string.audio), R.drawable.ic_home_audios, "1", "Categories_audios"));
                                menuList.add(new MenuItem(context.getString(R.string.images), R.drawable.ic_home_images, "2", "Categories_images"));
                                menuList.add(new MenuItem(context.getString(R.string.videos), R.drawable.ic_home_videos, "3", "Categories_videos"));
                                menuList.add(new MenuItem(context.getString(R.string.docs), R.drawable.ic_home_document, "4", "Categories_docs"));
                                menuList.add(new MenuItem(context.getString(R.string.apks), R.drawable.ic_home_apks, "5", "Categories_apks"));
                                menuList.add(new MenuItem(context.getString(R.string.apps), R.drawable.ic_home_apps, "6", "Categories_appManager"));
                                menuList.add(new MenuItem(context.getString(R.string.trash), R.drawable.ic_trash, "7", "Categories_trash"));

                                mutableMenuItems.postValue(menuList);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                mutableRecentFiles.postValue(null);
                            }
                        }
                    });
            executor.shutdown();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            mutableMenuItems.postValue(null);
        }
    }

    /**
     * The type is matched case-insensitively. "sdcard" and "otg" select those volumes, and any
     * other value, including an unknown one, measures the data directory. When an SD card or OTG
     * volume is absent, nothing is posted and the LiveData keeps its previous value.
     */
    public void getInternalAvailableSpace(Context context, String type) {
        if (type.equalsIgnoreCase("sdcard")) {
            try {
                if (Context_storageKt.hasExternalSDCard(context)) {
                    StatFs stat = new StatFs(Context_storageKt.getSDCardPath(context));
                    // Free bytes are the block size times the available blocks. For example, 4096
                    // × 262144 = 1073741824 bytes, which is posted as "1 GB".
                    long free = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                    mutableSDCardAvailableStorage.postValue(convertBytes(free));
                }
            } catch (Exception e) {
                mutableSDCardAvailableStorage.postValue("");
            }
        } else if (type.equalsIgnoreCase("otg")) {
            try {
                if (Context_storageKt.hasOTG(context)) {
                    StatFs stat = new StatFs(Context_storageKt.getOTGPath(context));
                    long free = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                    mutableOTGAvailableStorage.postValue(convertBytes(free));
                }
            } catch (Exception e) {
                mutableOTGAvailableStorage.postValue("");
            }
        } else {
            try {
                File path = Environment.getDataDirectory();
                if (path.exists()) {
                    StatFs stat = new StatFs(path.getAbsolutePath());
                    long free = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                    mutableInternalAvailableStorage.postValue(convertBytes(free));
                }
            } catch (Exception e) {
                mutableInternalAvailableStorage.postValue("");
            }
        }
    }

    /**
     * Used bytes are total minus available. The method posts both a formatted used size and a
     * percentage for the selected volume, using the same type matching as
     * getInternalAvailableSpace.
     */
    public void getInternalUsedSpace(Context context, String type) {
        if (type.equalsIgnoreCase("sdcard")) {
            try {
                if (Context_storageKt.hasExternalSDCard(context)) {
                    StatFs stat = new StatFs(Context_storageKt.getSDCardPath(context));
                    long total = stat.getBlockCountLong() * stat.getBlockSizeLong();
                    long free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
                    mutableSDCardUsedStorage.postValue(convertBytes(total - free));
                    Log.d("MainViewModel", "getSDCardUsedSpace: free=> " + free);
                    Log.d("MainViewModel", "getSDCardUsedSpace: total=> " + total);
                    // 100L × used is computed in long before the double division. For example,
                    // with total 68719476736 and free 17179869184, used is 51539607552 and pb is
                    // 75.0. Because the division is floating point, a total of 0 yields NaN rather
                    // than throwing.
                    double pb = ((double) (100L * (total - free)) / total);
                    Log.d("MainViewModel", "getSDCardUsedSpace: pb=> " + pb);
                    mutableSDCardProgress.postValue(pb);
                }
            } catch (Exception e) {
                // Only the progress is reset on failure; the used-size string keeps its last
                // value.
                mutableSDCardProgress.postValue(0.0);
            }
        } else if (type.equalsIgnoreCase("otg")) {
            try {
                if (Context_storageKt.hasOTG(context)) {
                    StatFs stat = new StatFs(Context_storageKt.getOTGPath(context));
                    long total = stat.getBlockCountLong() * stat.getBlockSizeLong();
                    long free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
                    mutableOTGUsedStorage.postValue(convertBytes(total - free));
                    Log.d("MainViewModel", "getOTGUsedSpace: free=> " + free);
                    Log.d("MainViewModel", "getOTGUsedSpace: total=> " + total);
                    double pb = ((double) (100L * (total - free)) / total);
                    Log.d("MainViewModel", "getOTGUsedSpace: pb=> " + pb);
                    mutableOTGProgress.postValue(pb);
                }
            } catch (Exception e) {
                mutableOTGProgress.postValue(0.0);
            }
        } else {
            try {
                File path = Environment.getDataDirectory();
                if (path.exists()) {
                    StatFs stat = new StatFs(path.getAbsolutePath());
                    long total = stat.getBlockCountLong() * stat.getBlockSizeLong();
                    long free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
                    Log.d("MainViewModel", "getInternalUsedSpace: free=> " + free);
                    Log.d("MainViewModel", "getInternalUsedSpace: total=> " + total);
                    double pb = ((double) (100L * (total - free)) / total);
                    Log.d("MainViewModel", "getInternalUsedSpace: pb=> " + pb);
                    // Unlike the other two branches, the internal branch resets both the used
                    // string and the progress in its catch.
                    mutableInternalUsedStorage.postValue(convertBytes(total - free));
                    mutableInternalProgress.postValue(pb);
                }
            } catch (Exception e) {
                mutableInternalUsedStorage.postValue("0");
                mutableInternalProgress.postValue(0.0);
            }
        }

    }

    /**
     * Picks the largest power-of-1024 unit that keeps the value at or above 1. For example, 1536
     * gives "1.5 KB" and 5368709120 gives "5 GB". Negative input falls into the byte branch, and
     * values of at least 2^60 reach EB.
     */
    public String convertBytes(long bytes) {
        if (bytes < 1024)                               // byte
            return floatForm(bytes) + " byte";
        else if (bytes < 1048576)                       // KB
            return floatForm((double) bytes / 1024) + " KB";
        else if (bytes < 1073741824)                    // MB
            return floatForm((double) bytes / 1048576) + " MB";
        else if (bytes < 1099511627776L)                // GB
            return floatForm((double) bytes / 1073741824) + " GB";
        else if (bytes < 1125899906842624L)             // TB
            return floatForm((double) bytes / 1099511627776L) + " TB";
        else if (bytes < 1152921504606846976L) // PB
            return floatForm((double) bytes / 1125899906842624L) + " PB";
        else                                            // EB
            return floatForm((double) bytes / 1152921504606846976L) + " EB";
    }

    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 2.0 gives "2". It
     * uses the default locale, so the decimal separator can be a comma.
     */
    public String floatForm(double d) {
        return new DecimalFormat("#.##").format(d);
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change which files
     * getRecents keeps.
     */
    public ArrayList<String> getExtensionsList() {
        return extensions;
    }

    /**
     * The resolved path is posted from a background thread. On an exception it is only logged and
     * recorded, and nothing is posted, so observers get no update for that Uri.
     */
    public void getFilePath(Context context, Uri uri) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                mutableFilePath.postValue(FileUtils.getPath(context, uri));
            } catch (Exception e) {
                Log.e("MainViewModel", "getFilePath: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        executor.shutdown();
    }

}
