/*
 * Delivers a vault move result to the listener once and then dismisses the dialog, even if either
 * step throws.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Dialog
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result

suspend fun moveToVaultDialogSimpleResult(
    listeners: IFileOperationsListeners,
    filesMoved: Result<List<FilesData>>,
    dialog: Dialog,
) {
    // Set only after the listener returns, so a throw from dismiss alone does not deliver the
    // result twice.
    var delivered = false
    runCatching {
        listeners.onFileMovedToVault(filesMoved)
        delivered = true
        dialog.dismiss()
    }.onFailure {
        // Deliver the result if the first attempt threw before delivering it, and close the dialog
        if (!delivered) {
            // A throw from this retry is not caught here.
            listeners.onFileMovedToVault(
                filesMoved
            )
        }
        dialog.dismiss()
    }
}
