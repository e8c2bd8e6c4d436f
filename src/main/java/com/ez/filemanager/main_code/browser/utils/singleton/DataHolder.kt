/*
 * Holds one process-wide file list, null until assigned; the property simply wraps its backing
 * field.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import com.ez.filemanager.main_code.browser.models.MyFile

object DataHolder {
    private var _myFileList: List<MyFile>? = null

    var myFileList: List<MyFile>?
        get() = _myFileList
        set(value) {
            _myFileList = value
        }
}
