/*
 * Shorthands to show or hide a view and focus an EditText with the keyboard.
 */
package com.ez.filemanager.main_code.browser.utils.extesnions

import android.view.View
import android.widget.EditText

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun EditText.showKeyboardAndFocus() = context.showKeyboard(this)
