/*
 * Orders by size ascending, so a 10-byte file precedes a 20-byte one and nulls come first.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.restore.models.FileModel

internal class RestoredFilesFragmentNotifyAdapterSortedBy3 :
    Comparator<FileModel> {
    override fun compare(a: FileModel, b: FileModel): Int = compareValues(a.size, b.size)
}
