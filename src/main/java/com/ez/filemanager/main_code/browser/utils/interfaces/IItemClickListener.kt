/*
 * Receives a clicked file, its view and its position; implementers must override it.
 */
package com.ez.filemanager.main_code.browser.utils.interfaces

import android.view.View
import com.ez.filemanager.main_code.browser.models.MyFile

interface IItemClickListener {

    fun OnItemClickListener(myFile: MyFile, view:View, position:Int)
}
