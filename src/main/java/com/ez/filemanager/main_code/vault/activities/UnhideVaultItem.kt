/*
 * Looks up the vault record for the given file and opens the unhide dialog with that record and
 * its original path.
 */
package com.ez.filemanager.main_code.vault.activities

import android.util.Log
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

 class UnhideVaultItem(private val activity: VaultActivity, private val rowItem:MyFile) {

    suspend fun run() {
        // first() takes only the first emitted record, so the dialog opens once; an empty flow
        // makes first() throw NoSuchElementException.
        activity.viewModel.getSingleFilesDetails(rowItem.file)
                .map {
                    Log.d(activity.TAG, "showPopup: ${it.fileName}")
                    GeneralDialogs.unhideFilesDialog(activity, arrayListOf(it.fileOldPath.toString()), arrayListOf(it),  activity)
                }.first()
    }
}
