/*
 * Two short toasts for the installed packages list, shown on the calling context: one reports
 * permissions not granted, the other a general failure.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.widget.Toast
import com.calverel.file.manager.explorer.R

fun Context.showInstalledPackagesPermissionError() {
    Toast.makeText(this, getString(R.string.permissions_not_granted), Toast.LENGTH_SHORT).show()
}

fun Context.showInstalledPackagesLoadError() {
    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
}
