/*
 * Copies each emitted vault entry into the temporary vault folder, stores what the copy returns in
 * the shared reference, then emits one Unit downstream.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.utils.async.CopyAsync
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.vaultTempPath
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CopyToTemporaryFolderCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val result : Ref.ObjectRef<Any>,
    private val activity: VaultActivity,
) : FlowCollector<T> {
    /**
     * Every value must be a FilesData; any other type fails the cast with a ClassCastException.
     */
    override suspend fun emit(value: T) {
        result.element = vaultTempPath + '/' + (value as FilesData).fileNameWithExt
        result.element = CopyAsync.copyFile(activity,vaultTempPath, arrayListOf(value))
        collector.emit(Unit)
    }
}
