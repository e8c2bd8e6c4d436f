/*
 * Wraps the stored vault password flow so that collecting it runs the vault action for the single
 * file rowItem. The action runs once for each password value the upstream emits.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuVaultFlow(
    private val upstream: Flow<Password?>,
    private val activity: BrowserActivity,
    private val rowItem: MyFile
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The upstream is only collected when this flow is collected. The collector handles each
        // value and then emits Unit downstream.
        upstream.collect(MenuVaultFlowCollector(collector, activity, rowItem))
    }
}
