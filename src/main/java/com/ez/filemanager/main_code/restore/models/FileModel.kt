/*
 * Holds one file's details, all defaulting to null. isSelected is the only mutable field, and
 * being Serializable lets the model be written into a Bundle.
 */
package com.ez.filemanager.main_code.restore.models

import java.io.Serializable

data class FileModel(
    val name: String? = null,
    val path: String? = null,
    val date: Long? = null,
    val size: Long? = null,
    val type: String? = null,
    val duration: String? = null,
    val viewType: String = "photo",
    var isSelected: Boolean = false
) : Serializable
