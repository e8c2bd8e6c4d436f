/*
 * Formats Long values for display. getDate treats the value as epoch milliseconds and joins a
 * locale-formatted abbreviated date and a time with " | ". convertBytes scales a byte count by
 * powers of 1024, passes the number to CleanupJunkFilesActivity.floatForm and appends a unit
 * label.
 */
@file:JvmName("LongKt")

package com.ez.filemanager.main_code.browser.utils.extesnions

import android.content.Context
import android.text.format.DateUtils
import com.ez.filemanager.main_code.activities.CleanupJunkFilesActivity

fun Long.getDate(c: Context): String {
    return String.format(
        "%s | %s", DateUtils.formatDateTime(
            c, this,
            DateUtils.FORMAT_ABBREV_MONTH
        ),
        DateUtils.formatDateTime(c, this, DateUtils.FORMAT_SHOW_TIME)
    )
}

fun Long.convertBytes(): String {
    // Constants representing the sizes of different units
    val KILOBYTE = 1024L
    // Each unit is 1024 times the one before. EXABYTE is 2^60, which still fits in a Long, since
    // Long.MAX_VALUE is just under 8 EB.
    val MEGABYTE = KILOBYTE * KILOBYTE
    val GIGABYTE = MEGABYTE * KILOBYTE
    val TERABYTE = GIGABYTE * KILOBYTE
    val PETABYTE = TERABYTE * KILOBYTE
    val EXABYTE = PETABYTE * KILOBYTE


    return when {
        // Negative values also land in this branch and are shown as bytes.
        this < KILOBYTE -> CleanupJunkFilesActivity.floatForm(this.toDouble()) + " byte"
        this >= KILOBYTE && this < MEGABYTE -> {
            // Example: 1536 falls in this branch, and 1536 / 1024.0 = 1.5 goes to floatForm before
            // " KB" is appended.
            val kilobytes = this / KILOBYTE.toDouble()
            CleanupJunkFilesActivity.floatForm(kilobytes) + " KB"
        }

        this >= MEGABYTE && this < GIGABYTE -> {
            val megabytes = this / MEGABYTE.toDouble()
            CleanupJunkFilesActivity.floatForm(megabytes) + " MB"
        }

        this >= GIGABYTE && this < TERABYTE -> {
            val gigabytes = this / GIGABYTE.toDouble()
            CleanupJunkFilesActivity.floatForm(gigabytes) + " GB"
        }

        this >= TERABYTE && this < PETABYTE -> {
            val terabytes = this / TERABYTE.toDouble()
            CleanupJunkFilesActivity.floatForm(terabytes) + " TB"
        }

        this >= PETABYTE && this < EXABYTE -> {
            val petabytes = this / PETABYTE.toDouble()
            CleanupJunkFilesActivity.floatForm(petabytes) + " PB"
        }

        this >= EXABYTE -> {
            val exabytes = this / EXABYTE.toDouble()
            CleanupJunkFilesActivity.floatForm(exabytes) + " EB"
        }

        else -> ""
    }
}
