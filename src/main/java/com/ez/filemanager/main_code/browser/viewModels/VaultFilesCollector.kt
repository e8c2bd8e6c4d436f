/*
 * Turns each emitted list of vault FilesData rows into MyFile entries, appends them to a shared
 * list, then signals the downstream collector with Unit. Entries build up across emissions because
 * the list is never cleared here.
 */
package com.ez.filemanager.main_code.browser.viewModels

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.FileType
import com.ez.filemanager.main_code.vault.utils.getVaultPath
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class VaultFilesCollector(
    private val collector: FlowCollector<Unit>,
    private val pathFilesAndFoldersList: ArrayList<MyFile>
) : FlowCollector<List<FilesData>> {

    override suspend fun emit(value: List<FilesData>) {

        // An empty emission adds nothing but still sends Unit.
        if (!value.isNullOrEmpty()) {
            for (item in value) {
                pathFilesAndFoldersList.add(
                    MyFile(
                        file = if (item.fileHiddenPath == null) {
                            // With no hidden path, the file is found by its name and extension
                            // inside the vault directory.
                            File("${getVaultPath()}/${item.fileNameWithExt}")
                        } else {
                            File(item.fileHiddenPath)
                        },
                        isDirectory = item.fileType == FileType.Directory,
                        hiddenPath = item.fileHiddenPath,
                    )
                )
            }
        }
        collector.emit(Unit)
    }
}
