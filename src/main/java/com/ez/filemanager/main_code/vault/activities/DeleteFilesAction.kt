/*
 * Opens the delete-files dialog for the given files from the vault screen.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs

internal class DeleteFilesAction(
    private val activity: VaultActivity,
    private val myFiles: List<MyFile>,
) {
    suspend operator fun invoke() {
        // Passes a new ArrayList copy of the files, with the activity as both the first and the
        // third argument.
        GeneralDialogs.deleteFilesDialog(
            activity,
            ArrayList(myFiles),
            activity
        )
    }
}
