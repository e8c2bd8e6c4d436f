/*
 * Stores SD card and OTG storage paths in SharedPrefHelper's preferences; reads fall back to an
 * empty string, and only the SD card path falls back to probing the device.
 */
package com.ez.filemanager.main_code.browser.utils.helpers

import android.content.Context
import android.content.SharedPreferences
import com.ez.filemanager.main_code.browser.utils.extesnions.getSDCardPath
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BaseConfig(private val context: Context) {
    private val prefs: SharedPreferences =
        SharedPrefHelper.getPreferences()

    companion object {
        fun newInstance(context: Context) = BaseConfig(context)
    }

    /**
     * Writes use apply, so a read right after a set already sees the new value in memory while the
     * disk write finishes later.
     */
    var sdCardPath: String
        get() = prefs.getString("sd_card_path_2", getDefaultSDCardPath())!!
        set(path) = prefs.edit().putString("sd_card_path_2", path).apply()

    var OTGPath: String
        get() = prefs.getString("otg_real_path_2", "")!!
        set(OTGPath) = prefs.edit().putString("otg_real_path_2", OTGPath).apply()

    val OTGPartition: String
        get() = prefs.getString("otg_partition_2", "")!!


    // Looks up the SD card only when no path has been stored yet
    private fun getDefaultSDCardPath(): String {
        return try {
            if (prefs.contains("sd_card_path_2"))
                ""
            else
                context.getSDCardPath()
        } catch (e: Exception) {
            // A failed probe is reported to Crashlytics and read as an empty path.
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

}
