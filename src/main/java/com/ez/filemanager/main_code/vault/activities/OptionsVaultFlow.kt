/*
 * Wraps the password flow so each value collected becomes a vault prompt for the picker's current
 * selection, emitting Unit downstream.
 */
package com.ez.filemanager.main_code.vault.activities

import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionsVaultFlow(
    private val upstream: Flow<Password?>,
    private val activity: FilePickerActivity,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(OptionsVaultFlowCollector<Password?>(collector, this.activity))
    }
}
