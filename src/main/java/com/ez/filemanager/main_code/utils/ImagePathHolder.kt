package com.ez.filemanager.main_code.utils

object ImagePathHolder {
    private val paths: ArrayList<String> = ArrayList()

    /**
     * Read-only view of paths, not a copy, so readers see later changes.
     */
    val imagePaths: List<String> get() = paths

}
