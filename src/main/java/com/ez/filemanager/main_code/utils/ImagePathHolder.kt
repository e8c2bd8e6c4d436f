package com.ez.filemanager.main_code.utils

object ImagePathHolder {
    private val paths: ArrayList<String> = ArrayList()

    /**
     * The list itself, not a copy, so readers see later changes.
     */
    val imagePaths: ArrayList<String> get() = paths

}
