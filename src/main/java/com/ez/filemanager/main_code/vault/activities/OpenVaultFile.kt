package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import java.io.File

class OpenVaultFile(
    private val activity: VaultActivity,
    private val file: MyFile
) {

    /**
     * Always opens at position 0, and only through the temporary copy.
     */
    suspend fun run() {
        // Copy the file to a temporary folder
        val temporaryFile = File(activity.copyToTemporaryFolder(file))

        // Open the file from the temporary folder
        MyFileOperations.openFile(
            MyFile(temporaryFile),
            activity,
            0,
            false
        )
    }
}
