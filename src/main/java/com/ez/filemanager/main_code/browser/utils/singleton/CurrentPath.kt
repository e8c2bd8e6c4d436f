/*
 * Holds fixed storage roots, category names and the shared current path as process-wide state;
 * categories are plain labels rather than file paths.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

object CurrentPath {
    private var SELECT_STORAGE="Select Storage"
    val INTERNAL_STORAGE="/storage/emulated/0"
    val EXTERNAL_STORAGE="/sdCard/"
    val OTG_STORAGE="/otg/"
    val DOWNLOAD="$INTERNAL_STORAGE/Download"
    const val AUDIOS = "Audios"
    const val VIDEOS = "Videos"
    const val IMAGES = "Images"
    const val DOCS = "Documents"
    const val APKs = "APKs"
    const val APP_MANAGER = "App Manager"

    /**
     * Shared mutable state that any caller can read or replace; it starts empty.
     */
    var mCurrentPath=""


    /**
     * Matching is exact and case sensitive, so "images" is not a category, and a real path such as
     * /storage/emulated/0/Images never matches.
     */
    fun isPathCategory(path: String): Boolean {
        return path == AUDIOS ||
            path == VIDEOS ||
            path == IMAGES ||
            path == DOCS ||
            path == APKs ||
            path == APP_MANAGER
    }

    fun isPathAppManager(path: String): Boolean {
        return path == APP_MANAGER
    }

    fun getAUDIOS(): String {
        return AUDIOS
    }

    fun getVIDEOS(): String {
        return VIDEOS
    }

    fun getIMAGES(): String {
        return IMAGES
    }

    fun getDOCS(): String {
        return DOCS
    }

    fun getAPKs(): String {
        return APKs
    }

    fun getAPP_MANAGER(): String {
        return APP_MANAGER
    }



}
