/*
 * Shows a short toast with the given message in the given context.
 */
package com.ez.filemanager.main_code.browser.utils.helpers

import android.content.Context
import android.widget.Toast

object CustomToast {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
