/*
 * Every read and write fetches the preferences again through the Context from
 * AppConfig.getInstance, so callers need no Context, but that instance must exist before first
 * use. Writes use apply, which updates memory at once and saves to disk in the background without
 * reporting a failure.
 */
package com.ez.filemanager.main_code.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ez.filemanager.AppConfig;

/**
 * Static access to the app's default SharedPreferences. Missing keys read as "", false and 0
 * unless a default is given.
 */
public class SharedPrefHelper {

    public static SharedPreferences getPreferences() {
        Context context = AppConfig.getInstance();
        // Uses the same file name and mode the framework uses for default preferences, so
        // PreferenceManager readers see these values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String readString(String key) {
        return readString(key, "");
    }

    public static String readString(String key, String defaultValue) {
        // A key stored with another type makes getString throw ClassCastException.
        return getPreferences().getString(key, defaultValue);
    }

    public static void writeString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean readBoolean(String key) {
        return readBoolean(key, false);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void writeBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int readInteger(String key) {
        // No overload takes a default, so a missing key and a stored 0 read alike.
        return getPreferences().getInt(key, 0);
    }

    public static void writeInteger(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long readLong(String key) {
        return getPreferences().getLong(key, 0);
    }
}
