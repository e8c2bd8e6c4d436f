/*
 * Reports the current folder path; the empty default body makes overriding optional.
 */
package com.ez.filemanager.main_code.browser.utils.interfaces

interface ICurrentFolderListener {

    fun onCurrentFolderListener(path: String){}
}
