/*
 * Shows a short permissions-not-granted toast from any coroutine context.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.widget.Toast
import com.calverel.file.manager.explorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrowserViewModel.showPermissionsNotGranted(context: Context) {
    // Toasts need a thread with a Looper, so the call is moved to the main dispatcher.
    withContext(Dispatchers.Main) {
        Toast.makeText(context, context.getString(R.string.permissions_not_granted), Toast.LENGTH_SHORT).show()
    }
}
