/*
 * Maps a file path to a MIME type by the text after its last dot. The extension is lowercased and
 * given to Android's MimeTypeMap; the static table built in the class initializer answers only
 * when the platform returns null. Directories, null paths and paths with no extension in their
 * last segment get null.
 */
package com.ez.filemanager.old.icons;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;

/**
 * MIME type of a path from its extension. The platform map is asked first; the table below covers
 * the common types when it has no answer.
 */
public class MimeTypes {
    /**
     * Filled once when the class loads and only read after that; keys are lowercase extensions
     * without the dot.
     */
    private static final HashMap<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] types = {
                {"apk", "application/vnd.android.package-archive"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"m4a", "audio/mp4"}, {"aac", "audio/aac"},
                {"ogg", "audio/ogg"}, {"flac", "audio/flac"}, {"amr", "audio/amr"},
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"}, {"heic", "image/heic"}, {"svg", "image/svg+xml"},
                {"mp4", "video/mp4"}, {"mkv", "video/x-matroska"}, {"3gp", "video/3gpp"}, {"webm", "video/webm"},
                {"avi", "video/x-msvideo"}, {"mov", "video/quicktime"}, {"flv", "video/x-flv"}, {"wmv", "video/x-ms-wmv"},
                {"pdf", "application/pdf"},
                {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"odt", "application/vnd.oasis.opendocument.text"}, {"rtf", "application/rtf"},
                {"txt", "text/plain"}, {"csv", "text/csv"}, {"htm", "text/html"}, {"html", "text/html"},
                {"xml", "text/xml"}, {"json", "application/json"},
                {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"}, {"7z", "application/x-7z-compressed"},
        };
        for (String[] type : types) {
            MIME_TYPES.put(type[0], type[1]);
        }
    }

    /**
     * Returns null for a directory and for an extension no one knows, e.g. "a.xyz" or "README".
     */
    public static String getMimeType(String path, boolean isDirectory) {
        if (isDirectory || path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        // A dot only in a folder name does not count. For example, "/a.b/README" has its last dot
        // before its last slash, so the result is null.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        // Locale.ROOT keeps the lowercasing the same in every locale. For example, "PHOTO.JPG"
        // gives "jpg" even under a Turkish locale.
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // "a.flac" uses the platform's answer if there is one, or else "audio/flac" from the
        // table; "a.xyz" finds neither and gives null.
        return type != null ? type : MIME_TYPES.get(extension);
    }
}
