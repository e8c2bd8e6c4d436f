/*
 * Shows a short toast saying videos failed to load, used by getVideoFilesTask on unexpected
 * exceptions.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.widget.Toast
import com.calverel.file.manager.explorer.R

fun Context.showVideoLoadError() {
    Toast.makeText(this, getString(R.string.error_loading_videos), Toast.LENGTH_SHORT).show()
}
