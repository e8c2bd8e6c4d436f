/*
 * Keeps one in-memory counter per feature behind a lazily created singleton, and
 * updateSessionByOne raises the counter that matches a feature-name string.
 */
package com.ez.filemanager.main_code.utils;

public class FeatureSessions {
    /**
     * Every counter starts at 1 and lives only as long as the singleton.
     */
    private int CLEAN_JUNK_SESSIONS=1, CLEAN_SCREENSHOTS_SESSIONS=1, CLEAN_DUPLICATES_SESSIONS=1, CLEAN_DOWNLOADS_SESSIONS=1, CLEAN_LARGE_FILES_SESSIONS=1, CLEAN_MUSIC_SESSIONS=1,FTP_START_SESSIONS=1,FILE_ENCRYPT_SESSIONS=1;

    private static FeatureSessions instance = null;

    private FeatureSessions() {

    }

    /**
     * synchronized so that two threads making the first call at once cannot create two instances.
     */
    public static synchronized  FeatureSessions getInstance() {
        if (instance == null) {
            instance = new FeatureSessions();
        }
        return instance;
    }

    /**
     * Names are matched exactly and with case, so "junk" raises CLEAN_JUNK_SESSIONS from 1 to 2
     * but "Junk" changes nothing. An unknown name is ignored, and a null name throws
     * NullPointerException in the switch.
     */
    public void updateSessionByOne(String featureName){
        switch (featureName){
            case "junk":
                CLEAN_JUNK_SESSIONS++;
                break;
            case "clean_screenshots":
                CLEAN_SCREENSHOTS_SESSIONS++;
                break;
            case "clean_duplicates":
                CLEAN_DUPLICATES_SESSIONS++;
                break;
            case "clean_downloads":
                CLEAN_DOWNLOADS_SESSIONS++;
                break;
            case "largeFiles":
                CLEAN_LARGE_FILES_SESSIONS++;
                break;
            case "music":
                CLEAN_MUSIC_SESSIONS++;
                break;
            case "FTP_Start":
                FTP_START_SESSIONS++;
                break;
            case "File_Encrypt":
                FILE_ENCRYPT_SESSIONS++;
                break;
        }
    }
}
