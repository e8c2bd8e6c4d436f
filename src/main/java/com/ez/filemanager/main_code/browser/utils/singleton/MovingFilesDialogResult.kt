/*
 * Reports the cut outcome through onFileCut and dismisses the dialog. A throw from either call is
 * logged to Crashlytics, and the dismiss is tried again.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Dialog
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun movingFilesDialogResult(
    listeners: IFileOperationsListeners,
    filesMoved: Boolean,
    dialog: Dialog,
) {
    runCatching {
        listeners.onFileCut(filesMoved)
        dialog.dismiss()
    }.onFailure {
        FirebaseCrashlytics.getInstance().recordException(it)
        dialog.dismiss()
    }
}
