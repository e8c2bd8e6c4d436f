/*
 * Wraps the password flow the same way as the single-file vault flow. Here each password value
 * triggers the vault action for all currently selected files.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionsVaultFlow(
    private val upstream: Flow<Password?>,
    private val activity: BrowserActivity
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(OptionsVaultFlowCollector(collector, activity))
    }
}
