/*
 * Orders FileModel items by ascending size via compareValues, so a null size sorts before any
 * value.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.restore.models.FileModel

class FilterByMinSizeComparator2<T> : java.util.Comparator<FileModel> {
   override fun compare(a: FileModel, b: FileModel): Int = kotlin.comparisons.compareValues(a.size, b.size)
 }
