/*
 * Shows a short toast saying permissions were not granted, used by getVideoFilesTask on
 * SecurityException.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.widget.Toast
import com.calverel.file.manager.explorer.R

fun Context.showPermissionsNotGranted() {
    Toast.makeText(this, getString(R.string.permissions_not_granted), Toast.LENGTH_SHORT).show()
}
