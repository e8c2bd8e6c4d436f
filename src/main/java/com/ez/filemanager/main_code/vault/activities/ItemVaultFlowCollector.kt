/*
 * Decides, for one password value, whether to send the user to set a PIN or to show the
 * move-to-vault dialog for a single file, then signals downstream.
 */
package com.ez.filemanager.main_code.vault.activities

import android.content.Intent
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.FlowCollector

// Offers the clicked file for the vault when a PIN exists, otherwise asks for a PIN first.
internal class ItemVaultFlowCollector<T : Any?>(
    private val collector: FlowCollector<Unit>,
    private val activity: FilePickerActivity,
    private val myFile: MyFile,
) : FlowCollector<T> {
    override suspend fun emit(password: T) {
        // The cast is unchecked; a null value takes the PIN-setup branch just like an empty or
        // whitespace-only PIN.
        val passwordDetails = password as Password?
        if (passwordDetails?.pin.isNullOrBlank()) {
            Intent(this.activity, VaultPasswordActivity::class.java).also { intent ->
                intent.putExtra("file_path", "multiple")
                this.activity.startActivity(intent)
            }
        } else {
            val activity = this.activity
            val dialogActivity = this.activity
            GeneralDialogs.moveToVaultDialog(
                activity,
                ".dont_delete_me_by_file_manager/files/V/A/U/L/T/files",
                arrayListOf<MyFile>(this.myFile),
                dialogActivity,
            )
        }
        // Emitting Unit after either branch lets a first() collector finish after one value.
        this.collector.emit(Unit)
    }
}
