package com.ez.filemanager.main_code.vault.activities

import android.app.Activity
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.openFileWithIntent
import java.io.File

/**
 * Offers a vault file to other apps through its temporary copy, never the file in the vault folder.
 */
suspend fun openWithFile(vaultActivity: VaultActivity, file: MyFile, activity: Activity) {
    File(vaultActivity.copyToTemporaryFolder(file)).openFileWithIntent(activity)
}
