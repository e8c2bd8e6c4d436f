/*
 * Matches a file only when it is selected and its path is not null.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.restore.models.FileModel

internal object RestoredFilesFragmentNotifyAdapterPredicate1 :
    (FileModel) -> Boolean {
    override fun invoke(it: FileModel): Boolean = it.isSelected && it.path != null
}
