/*
 * Adapts a Flow of vault FilesData lists into a Flow<Unit>. Each collect wraps the downstream
 * collector in a VaultFilesCollector, which fills the shared list before each Unit signal.
 */
package com.ez.filemanager.main_code.browser.viewModels

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VaultFilesFlow(
    private val flow: Flow<List<FilesData>>,
    private val pathFilesAndFoldersList: ArrayList<MyFile>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(VaultFilesCollector(collector, pathFilesAndFoldersList))
    }
}
