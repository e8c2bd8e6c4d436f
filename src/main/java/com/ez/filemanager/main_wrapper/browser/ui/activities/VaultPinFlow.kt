/*
 * Turns a flow of stored passwords into a Flow<Unit>: each collect subscribes upstream through a
 * VaultPinCollector, which acts on every password and emits Unit.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VaultPinFlow(
    private val upstream: Flow<Password?>,
    private val activity: BrowserActivity
) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(VaultPinCollector(collector,activity) )
    }
}
