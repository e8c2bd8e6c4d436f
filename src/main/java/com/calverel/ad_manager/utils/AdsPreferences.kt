/*
 * Wraps the private SharedPreferences file "private-prefs" for boolean and string values. A single
 * editor is created at construction and reused by every setter, while reads go straight to the
 * preferences.
 */
package com.calverel.ad_manager.utils

import android.content.Context
import android.content.SharedPreferences

class AdsPreferences(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("private-prefs", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor

    init {
        editor = preferences.edit()
    }

    fun setBoolean(key: String, value: Boolean) {
        // apply() writes to disk in the background, but getBoolean sees the new value at once.
        editor.putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun setStringValue(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun getStringValue(key: String, defaultValue: String): String? {
        return preferences.getString(key, defaultValue)
    }

    companion object {
    }
}
