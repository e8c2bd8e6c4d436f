/*
 * Makes the same decision as the single-item collector, but for every file currently selected in
 * the picker: no usable PIN opens PIN setup, otherwise the move dialog lists the selection.
 */
package com.ez.filemanager.main_code.vault.activities

import android.content.Intent
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.FlowCollector

// Offers the selected files for the vault when a PIN exists, otherwise asks for a PIN first.
internal class OptionsVaultFlowCollector<T : Any?>(
    private val collector: FlowCollector<Unit>,
    private val activity: FilePickerActivity,
) : FlowCollector<T> {
    override suspend fun emit(password: T) {
        val passwordDetails = password as Password?
        if (passwordDetails?.pin.isNullOrBlank()) {
            Intent(this.activity, VaultPasswordActivity::class.java).also { intent ->
                intent.putExtra("file_path", "multiple")
                this.activity.startActivity(intent)
            }
        } else {
            val activity = this.activity
            val dialogActivity = this.activity
            // The selection map's values are copied into a new list when the value arrives, so
            // later selection changes do not alter the list handed to the dialog.
            GeneralDialogs.moveToVaultDialog(
                activity,
                ".dont_delete_me_by_file_manager/files/V/A/U/L/T/files",
                ArrayList(this.activity.mSelectedFiles.values),
                dialogActivity,
            )
        }
        this.collector.emit(Unit)
    }
}
