/*
 * Static helpers. One reorders SpecificFile lists in place by modification time. The other turns a
 * Uri received from another app into a file-system path. getPath tries, in order, the file scheme,
 * the external-storage and media document providers, and then any content uri. Every branch that
 * goes through a ContentResolver ends in getDataColumn, which reads the DATA column of the first
 * row.
 */
package com.ez.filemanager.main_code.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.ez.filemanager.main_code.entities.SpecificFile;

import java.util.Collections;
import java.util.List;

public class FileUtils {

    /**
     * Newest first, by the last-modified time of each file.
     */
    public static void sortFilesDescending(List<SpecificFile> files) {
        // Sorts the caller's list in place; comparing b before a puts larger times first. Times
        // 100, 300 and 200 end as 300, 200, 100. A file that does not exist reports 0 from
        // lastModified, so it sinks to the end.
        Collections.sort(files, (a, b) -> Long.compare(
                b.getMyFile().getFile().lastModified(), a.getMyFile().getFile().lastModified()));
    }

    /**
     * File path behind a uri another app handed over: file uris, storage and media documents, and
     * content uris whose provider reports a data column. Null when no path can be found.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // The limit of 2 keeps later colons in the second part: "primary:Music/a:b.mp3" splits
            // into "primary" and "Music/a:b.mp3".
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            // Only the primary volume maps straight to a path. A document uri is a content uri, so
            // any other volume falls through to the content branch below.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length == 2
                    && "primary".equalsIgnoreCase(split[0])) {
                // "primary:DCIM/a.jpg" becomes the external storage directory followed by
                // "/DCIM/a.jpg".
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length == 2) {
                // The part before the colon is not used; the id is looked up in the shared
                // external files collection whatever the kind. The part after it must be numeric
                // for parseLong, so "image:42" queries row 42.
                Uri contentUri = MediaStore.Files.getContentUri("external");
                return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
        }
        // Also reached by document uris from other providers and by storage documents on volumes
        // other than primary.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, including the early return. A null
        // cursor is never closed, and the null check below skips it.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. getColumnIndexOrThrow throws
                // IllegalArgumentException when the provider lacks the column, and the catch turns
                // that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        }
        return null;
    }
}
