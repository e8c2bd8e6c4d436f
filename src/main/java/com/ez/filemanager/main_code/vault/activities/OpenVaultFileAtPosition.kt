package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import java.io.File

/**
 * Opens a vault file through a temporary copy and forwards position to openFile unchanged.
 */
class OpenVaultFileAtPosition(
    private val activity: VaultActivity,
    private val myFile: MyFile,
    private val position: Int
) {

    /**
     * openFile only ever receives the temporary copy, never the file in the vault folder.
     */
    suspend fun run() {
        // Copy the file to a temporary folder
        val temporaryFile = File(activity.copyToTemporaryFolder(myFile))

        // Open the file from the temporary folder
        MyFileOperations.openFile(
            MyFile(temporaryFile),
            activity,
            position,
            false
        )
    }
}
