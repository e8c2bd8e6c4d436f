/*
 * Streams a file through a MessageDigest in 8 KiB blocks, so memory use stays flat whatever the
 * file size, then hex-encodes the 16-byte result.
 */
package com.ez.filemanager.main_code.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * MD5 of the file's whole content as 32 lowercase hex digits; equal contents give equal
     * strings.
     */
    public static String calculateMD5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked instead of being
            // declared.
            throw new IllegalStateException(e);
        }
        byte[] buffer = new byte[8192];
        try (InputStream input = new FileInputStream(file)) {
            int read;
            while ((read = input.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps each byte's leading zero: 0x0a gives "0a" and the signed byte -1 gives
            // "ff", so the output is 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
