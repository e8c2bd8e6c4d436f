package com.ez.filemanager.old.icons;

/**
 * File type codes, as the lists and adapters compare them (MyFile.fileType).
 */
public class Icons {
    public static final int NOT_KNOWN = -1;
    public static final int APK = 0;
    public static final int AUDIO = 1;
    public static final int IMAGE = 8;
    public static final int PDF = 9;
    public static final int DOCUMENT = 12;
    public static final int TEXT = 13;
    public static final int VIDEO = 14;

    /**
     * Decided by the extension of path: "a.mp3" gives AUDIO, "a.docx" DOCUMENT, "a.txt" TEXT.
     * Directories and unknown types give NOT_KNOWN.
     */
    public static int getTypeOfFile(String path, boolean isDirectory) {
        String mime = MimeTypes.getMimeType(path, isDirectory);
        if (mime == null) {
            return NOT_KNOWN;
        }
        if (mime.equals("application/vnd.android.package-archive")) {
            return APK;
        } else if (mime.startsWith("audio/")) {
            return AUDIO;
        } else if (mime.startsWith("image/")) {
            return IMAGE;
        } else if (mime.startsWith("video/")) {
            return VIDEO;
        } else if (mime.equals("application/pdf")) {
            return PDF;
        } else if (mime.equals("application/msword") || mime.equals("application/rtf")
                || mime.startsWith("application/vnd.ms-") || mime.startsWith("application/vnd.openxmlformats")
                || mime.startsWith("application/vnd.oasis.opendocument")) {
            return DOCUMENT;
        } else if (mime.startsWith("text/")) {
            return TEXT;
        }
        return NOT_KNOWN;
    }
}
