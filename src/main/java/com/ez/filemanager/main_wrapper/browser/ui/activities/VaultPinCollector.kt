/*
 * Handles the stored vault password when moving the activity's current selection into the vault.
 * Without a usable PIN it opens the vault password screen; with one it shows the move-to-vault
 * dialog for all selected files, then emits one Unit downstream.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import android.content.Context
import android.content.Intent
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.vault.activities.VaultPasswordActivity
import com.iamhco.db.room.password.data.Password
import com.safedk.android.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

class VaultPinCollector(
    private val downstream: FlowCollector<Unit>,
    private val activity: BrowserActivity,
) : FlowCollector<Password?> {
    override suspend fun emit(value: Password?) {

        // True when there is no record or its pin is null or blank.
        if (!(value != null && !value.pin.isNullOrBlank())) {
            Intent(activity, VaultPasswordActivity::class.java).also {
                it.putExtra("file_path", "multiple")
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, it)
            }
        } else {
            GeneralDialogs.moveToVaultDialog(
                activity,
                ".dont_delete_me_by_file_manager/files/V/A/U/L/T/files",
                ArrayList(activity.mSelectedFiles.values),
                activity
            )

        }

        // Emitted after both branches, one Unit per Password value received.
        downstream.emit(Unit)


    }

    companion object {
        // Logs the call, then starts the activity unless there is no intent
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
