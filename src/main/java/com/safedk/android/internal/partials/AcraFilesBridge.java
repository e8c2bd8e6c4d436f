/*
 * Opens a FileOutputStream on the given file with debug logging, then passes the tag "org.acra",
 * the path and the stream to CreativeInfoManager, returning that call's result.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class AcraFilesBridge {
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AcraFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AcraFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // Guarded separately so that a failure while logging does not stop the file from opening.
        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }
        // An unopenable file throws FileNotFoundException, and a null file throws here too.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        return CreativeInfoManager.a("org.acra", file.getPath(), fileOutputStream);
    }
}
