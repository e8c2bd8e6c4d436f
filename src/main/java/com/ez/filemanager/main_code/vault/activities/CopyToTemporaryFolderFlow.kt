/*
 * Wraps an upstream flow so that collecting it copies every item to the temporary vault folder and
 * emits one Unit per item.
 */
package com.ez.filemanager.main_code.vault.activities

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CopyToTemporaryFolderFlow(
    private val flow: Flow<Any?>,
    private val result: Ref.ObjectRef<Any>,
    private val activity: VaultActivity,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(CopyToTemporaryFolderCollector(collector, result, activity))
    }
}
