/*
 * Groups files under one folder; the adapter's diff matches rows by id.
 */
package com.ez.filemanager.main_code.restore.models

import java.io.Serializable
import java.util.ArrayList

data class FolderModel(
    val id: String,
    val name: String?,
    val files: ArrayList<FileModel>?,
) : Serializable
