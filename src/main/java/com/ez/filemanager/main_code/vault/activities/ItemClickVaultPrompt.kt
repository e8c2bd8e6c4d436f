/*
 * Requests password details, then reacts once to the first value published.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import kotlinx.coroutines.flow.first

internal class ItemClickVaultPrompt(
    private val activity: FilePickerActivity,
    private val myFile: MyFile,
) {
    suspend fun run() {
        this.activity.securityViewModel.getSinglePasswordDetails(1L)
        // first() stops collecting after one emission, so later password updates cause no further
        // prompt.
        ItemVaultFlow(
            upstream = this.activity.securityViewModel.passwordSingleDetails,
            activity = this.activity,
            myFile = this.myFile,
        ).first()
    }
}
