/*
 * Sends each message to the Android error log under the given tag.
 */
package com.ez.filemanager;

import android.util.Log;

public final class LogHelper {

    public static final void logOnProductionOrCrash(String tag, String logMessage) {
        Log.e(tag, logMessage);
    }

}
