/*
 * Moves the given files into the vault folder, stores a record for each moved file through the
 * activity's view model, then refreshes the vault listing and clears the first-load flag.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result
import com.ez.filemanager.main_code.vault.utils.getVaultPath

class MoveFilesToVault(
    private val files: List<MyFile>,
    private val activity: VaultActivity
) {

    suspend fun run() {
        // An empty list skips the move but still refreshes the listing and clears the flag, so
        // both paths end in the same state.
        if (files.isEmpty()) {
            // Show list of files from vault's path
            activity.browserViewModel.listFilesAndFoldersForVault()
            SharedPrefHelper.writeBoolean("load_vault_first_time", false)
            return
        }

        val vaultFolderPath = getVaultPath()
        val result = MoveAsync.moveFileToVault(
            activity,
            vaultFolderPath,
            files,
            null,
            null
        )
        // On error nothing is recorded, but the listing below is still refreshed.
        if (result is Result.Success) {
            val movedFiles: List<FilesData> = result.data
            movedFiles.map {
                // Each FilesData returned by the move gets its own insert call.
                activity.viewModel.insertToRoomDatabase(it)
            }
        } else if (result is Result.Error) {
            // Handle error if necessary
        }

        // Finally show list of files from vault's path
        activity.browserViewModel.listFilesAndFoldersForVault()
        SharedPrefHelper.writeBoolean("load_vault_first_time", false)
    }
}
