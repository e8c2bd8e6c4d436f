/*
 * Glide data fetcher that turns an APK file path into a Drawable of that package's icon. loadData
 * reads the archive's package info from the file, loads its application icon, and falls back to a
 * bundled Android drawable when the file cannot be read as a package. The result goes to the
 * callback before loadData returns, so cleanup and cancel have nothing to release or stop.
 */
package com.ez.filemanager.old.glide.apkimage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.calverel.file.manager.explorer.R;

public class ApkImageDataFetcher implements DataFetcher<Drawable> {
    private String model;
    private Context context;

    public ApkImageDataFetcher(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Drawable> callback) {

        Drawable icon = null;
        // Flags of 0 request only the basic package info; a null result means the path is not a
        // readable package archive.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(model, 0);
        if (packageInfo != null) {
            final ApplicationInfo appInfo = packageInfo.applicationInfo;
            // The archive is not installed, so point the info at the file to load its icon
            appInfo.sourceDir = model;
            appInfo.publicSourceDir = model;
            icon = appInfo.loadIcon(context.getPackageManager());
        } else
            icon = ContextCompat.getDrawable(context, R.drawable.ic_android_white_24dp);
        // Delivered synchronously on the calling thread, which is why cancel stays empty.
        callback.onDataReady(icon);
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the icon comes from a file on the device rather than from the network.
        return DataSource.LOCAL;
    }
}
