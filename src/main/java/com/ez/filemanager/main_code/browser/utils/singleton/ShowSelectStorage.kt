/*
 * Shows the SD card option in the storage dialog only when an external SD card is reported. The
 * check runs on the caller's dispatcher, and the view change runs on main.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.view.View

import com.ez.filemanager.databinding.DialogSelectStorageBinding
import com.ez.filemanager.main_code.browser.utils.extesnions.hasExternalSDCard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectStorageJob(activity: Activity, binding: DialogSelectStorageBinding) {
    if (activity.hasExternalSDCard()) {

        withContext(Dispatchers.Main) {
            binding.tvSDCard.visibility = View.VISIBLE

        }
    }
}
