/*
 * For each password value, a missing or blank PIN opens the password creation screen. Otherwise it
 * offers to move every selected file to the vault. Either way it then emits Unit.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import android.content.Intent
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.vault.activities.VaultPasswordActivity
import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.FlowCollector

internal class OptionsVaultFlowCollector<T>(
    private val downstream: FlowCollector<Unit>,
    private val activity: BrowserActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value takes the same path as a blank PIN.
        val result = value as Password?
        if (result?.pin.isNullOrBlank()) {
            // No vault PIN set yet: the user has to create one first
            val intent = Intent(activity, VaultPasswordActivity::class.java)
            intent.putExtra("file_path", "multiple")
            activity.startActivity(intent)
        } else {
            // The selected files are copied into a new list at this call, so later changes to the
            // selection don't change what the dialog receives.
            GeneralDialogs.moveToVaultDialog(
                activity,
                ".dont_delete_me_by_file_manager/files/V/A/U/L/T/files",
                ArrayList(activity.mSelectedFiles.values),
                activity
            )
        }
        downstream.emit(Unit)
    }
}
