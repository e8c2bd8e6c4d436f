/*
 * Opens a file, or starts an APK install, in another app by turning the File into a FileProvider
 * content URI whose authority is the package name. openFile works out a MIME type, and installApk
 * uses the package-archive type. Both go through view, which builds an ACTION_VIEW intent with
 * read permission on the URI. A missing handler, or a file the provider will not serve, shows a
 * toast instead of crashing.
 */
package com.ez.filemanager.old.files;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calverel.file.manager.explorer.R;
import com.ez.filemanager.old.icons.MimeTypes;
import com.ez.filemanager.utils.PhUtils;

import java.io.File;

/**
 * Hands files to outside apps through the app's FileProvider (authority = package name).
 */
public class FileUtils {

    /**
     * Offers a chooser of the apps that view this type; an unknown type offers every app.
     */
    public static void openFile(File file, Activity activity) {
        String mimeType = MimeTypes.getMimeType(file.getPath(), file.isDirectory());
        // With a null MIME type, a wildcard type is used and the chooser is shown.
        view(file, mimeType != null ? mimeType : "*/*", activity, true);
    }

    public static void installApk(File file, Activity activity) {
        view(file, "application/vnd.android.package-archive", activity, false);
    }

    private static void view(File file, String mimeType, Activity activity, boolean chooser) {
        try {
            // FileProvider throws IllegalArgumentException for a file outside its configured
            // paths; the catch below handles it.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            // Without this flag, the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PhUtils.ignoreNextAppStart();
            activity.startActivity(chooser ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(activity, activity.getString(R.string.no_app_found), Toast.LENGTH_LONG).show();
        }
    }
}
