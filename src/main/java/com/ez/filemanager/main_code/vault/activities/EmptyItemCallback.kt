/*
 * Do-nothing callback over a view and a file; invoking it has no effect.
 */
package com.ez.filemanager.main_code.vault.activities

import android.view.View
import com.ez.filemanager.main_code.browser.models.MyFile

internal object EmptyItemCallback : Function2<View, MyFile, Unit> {
    override fun invoke(
        view: View,
        myFile: MyFile,
    ) {
    }
}
