/*
 * Moves the selected files into vaultPath with MoveAsync.moveFileToVault, which is handed the
 * dialog's progress bar and progress text. It then switches to the main thread so the result
 * handler can notify listeners and dismiss the dialog.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import com.ez.filemanager.databinding.DialogBrowserMovingFilesBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveToVaultSimpleJob(
    activity: Activity,
    vaultPath: String,
    responseList: List<MyFile>,
    binding: DialogBrowserMovingFilesBinding,
    listeners: IFileOperationsListeners,
    dialog: Dialog,
) {
    val filesMoved = MoveAsync.moveFileToVault(
        activity,
        vaultPath,
        responseList,
        binding.progressBar,
        binding.tvProgress
    )

    // Listeners and the dialog belong to the main thread, so the result is handled there.
    withContext(Dispatchers.Main) {
        moveToVaultDialogSimpleResult(listeners, filesMoved, dialog)
    }
}
