package com.ez.filemanager.main_code.browser.utils.interfaces

import com.ez.filemanager.main_code.browser.models.MyFile

interface IItemSelectionListener {

    /**
     * myFile is the row that changed, or null for a change to the whole selection.
     */
    fun  OnItemSelectionListener(selectedItems: HashMap<Int,MyFile>,myFile: MyFile?)

}
