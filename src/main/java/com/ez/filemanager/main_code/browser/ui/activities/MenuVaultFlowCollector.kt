/*
 * Handles each password value for a single-file vault move. With no PIN it opens the secure
 * onboarding screen; otherwise it shows the move-to-vault dialog for rowItem alone. Either way it
 * then forwards Unit downstream, so each upstream value yields one Unit.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import android.content.Intent
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.vault.activities.SecureOnBoardingActivity
import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.FlowCollector

internal class MenuVaultFlowCollector<T>(
    private val downstream: FlowCollector<Unit>,
    private val activity: BrowserActivity, private val rowItem: MyFile
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is generic, but each value is treated as a nullable Password, so a null value takes
        // the same path as a blank PIN.
        val result = value as Password?
        if (result?.pin.isNullOrBlank()) {
            // No vault PIN set yet: the user has to go through the vault onboarding first
            val intent = Intent(activity, SecureOnBoardingActivity::class.java)
            // The extra is the fixed marker "multiple", not rowItem's path.
            intent.putExtra("file_path", "multiple")
            activity.startActivity(intent)
        } else {
            GeneralDialogs.moveToVaultDialog(
                activity,
                ".dont_delete_me_by_file_manager/files/V/A/U/L/T/files",
                arrayListOf(rowItem),
                activity
            )
        }
        // Sent right after the screen is launched or the dialog call returns, not when the user
        // finishes with it.
        downstream.emit(Unit)
    }
}
