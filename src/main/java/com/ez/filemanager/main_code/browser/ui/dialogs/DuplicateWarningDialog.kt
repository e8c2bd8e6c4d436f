/*
 * Shows a yes/no warning that every selected file is a duplicate and passes the answer to
 * callBack: true for yes, false for no.
 */
package com.ez.filemanager.main_code.browser.ui.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.calverel.file.manager.explorer.R

object DuplicateWarningDialog {

    fun showDuplicateWarningDialog(activity: Activity,callBack: (isAllDuplicate: Boolean) -> Unit){
        val dialog = AlertDialog.Builder(activity,R.style.AppCompatAlertDialogStyle)
            .setMessage(R.string.all_duplicate_file_selected)
            .setTitle(R.string.warning)
            .setPositiveButton(R.string.yes){di,s ->
                di.dismiss()
                callBack(true)
            }
            .setNegativeButton(R.string.no){di,s ->
                di.dismiss()
                callBack(false)
            }.create()

        // Back presses and outside taps cannot close it, so the user must choose one of the two
        // buttons.
        dialog.setCancelable(false)

        dialog.show()
    }
}
