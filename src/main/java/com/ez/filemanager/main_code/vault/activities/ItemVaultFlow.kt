/*
 * Wraps the password flow so each password value collected becomes a vault prompt for one clicked
 * file, followed by a Unit emission downstream.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemVaultFlow(
    private val upstream: Flow<Password?>,
    private val activity: FilePickerActivity,
    private val myFile: MyFile,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ItemVaultFlowCollector<Password?>(collector, this.activity, this.myFile))
    }
}
