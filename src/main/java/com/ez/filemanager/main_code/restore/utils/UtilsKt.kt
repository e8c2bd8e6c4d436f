/*
 * Gathers small helpers for the restore screens: status bar colouring, short category tags and
 * fragment navigation.
 */
@file:JvmName("UtilsKt")

package com.ez.filemanager.main_code.restore.utils

import android.app.Activity
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.calverel.file.manager.explorer.R

fun setStatusBarsColor(activity: Activity?, color: String) {
    // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for a
    // color it cannot parse.
    activity?.window?.statusBarColor = Color.parseColor(color)
}

fun getCategoryTypeName(categoryType: CategoryType): String {
    // Each category maps to a fixed short tag; for example, DEEP_SCAN gives "ds" and RECOVER gives
    // "rcvrd".
    return when (categoryType) {
        CategoryType.DEEP_SCAN -> "ds"
        CategoryType.IMAGE -> "image"
        CategoryType.VIDEO -> "video"
        CategoryType.AUDIO -> "audio"
        CategoryType.FILE -> "file"
        CategoryType.RECOVER -> "rcvrd"
    }
}

/**
 * Shows fragment in the restore activity's flContainer, keeping the current screen on the back
 * stack.
 */
fun Fragment.openFragment(fragment: Fragment) {
    // requireActivity throws if the fragment is not attached. commit schedules the transaction to
    // run later rather than at once.
    requireActivity().supportFragmentManager.beginTransaction()
        .replace(R.id.flContainer, fragment).addToBackStack(null).commit()
}
