package com.ez.filemanager.main_code.browser.utils.interfaces

import com.ez.filemanager.main_code.browser.models.MyFile

interface IItemSelectionListener {

    /**
     * Abstract: every implementer must handle both the selection map and myFile.
     */
    fun  OnItemSelectionListener(selectedItems: HashMap<Int,MyFile>,myFile: MyFile)

}
