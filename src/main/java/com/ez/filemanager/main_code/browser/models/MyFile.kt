package com.ez.filemanager.main_code.browser.models

import java.io.File

/**
 * A file as the lists show it. fileType is an Icons.getTypeOfFile code (-1 when not known);
 * name and packageName are set for installed apps; hiddenPath is the folder a vault item was hidden from.
 */
data class MyFile(
    val file: File,
    val fileType: Int = -1,
    var name: String? = null,
    val isDirectory: Boolean = false,
    var isApkPackage: Boolean = false,
    var packageName: String? = null,
    val fileCurrentPath: String? = file.path,
    var isSelected: Boolean = false,
    val hiddenPath: String? = null
)
