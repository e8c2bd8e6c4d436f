/*
 * Accepts a FileModel only when it is selected and its path is non-null.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.restore.models.FileModel

internal object NotifyAdapterPredicate18 : Function1<FileModel, Boolean> {
   override fun invoke(it: FileModel): Boolean = it.isSelected && it.path != null
 }
