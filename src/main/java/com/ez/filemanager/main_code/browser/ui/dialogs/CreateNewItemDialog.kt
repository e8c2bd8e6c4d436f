/*
 * Shows a bottom-anchored, untitled dialog where the user types a name and picks folder or file,
 * then creates that item under path. The Create handler checks the name in turn (empty,
 * isAValidFilename, already existing path), shows any problem as an error on the text field and
 * keeps the dialog open. Otherwise it calls createDirectory or createFile, which report through
 * onResult. callback runs only on success, so it is only ever called with true, and the dialog
 * closes after every creation attempt.
 */
package com.ez.filemanager.main_code.browser.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.ez.filemanager.databinding.DialogCreateNewBinding
import com.ez.filemanager.main_code.browser.utils.extesnions.hideKeyboard
import com.ez.filemanager.main_code.browser.utils.extesnions.isAValidFilename
import com.ez.filemanager.main_code.browser.utils.extesnions.getDoesFilePathExist
import com.ez.filemanager.main_code.browser.utils.extesnions.showErrorToast
import com.ez.filemanager.main_code.browser.utils.extesnions.showKeyboard
import com.ez.filemanager.main_code.browser.utils.extesnions.showKeyboardAndFocus
import com.ez.filemanager.main_code.browser.utils.singleton.PermissionHelper
import com.calverel.file.manager.explorer.R
import java.io.File
import java.io.IOException

class CreateNewItemDialog(private val activity: Activity, private val path: String, val callback: (result: Boolean) -> Unit) {

    private val binding: DialogCreateNewBinding = DialogCreateNewBinding.inflate(activity.layoutInflater)

    init {
        val alertDialog = Dialog(activity)
        // requestFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        alertDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)

        // A full-width, content-height window, moved to the bottom by the next call, makes the
        // dialog sit like a bottom sheet.
        alertDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window!!.setGravity(Gravity.BOTTOM)
        alertDialog.setContentView(binding.root)
        alertDialog.setCancelable(true)

        binding.itemTitleHint.showKeyboardAndFocus()

        binding.btnCreate.setOnClickListener {
            val name: String = binding.itemTitleHint.text.toString()
            if (name.isEmpty()) {
                binding.itemTitleHint.error = activity.getString(R.string.please_enter_name)
                return@setOnClickListener
            }

            if (name.isAValidFilename()) {
                // The name is joined with a slash, so path "/sdcard/Docs" and name "a.txt" give
                // "/sdcard/Docs/a.txt".
                val filePath: String = path + "/" + name
                if (activity.getDoesFilePathExist(filePath)) {
                    binding.itemTitleHint.error =
                        activity.getString(R.string.file_or_folder_with_that_name_already_exists)
                    return@setOnClickListener
                }

                // Any selection other than the directory button, including no selection, creates a
                // file.
                if (binding.dialogRadioGroup.checkedRadioButtonId == R.id.dialog_radio_directory) {
                    createDirectory(filePath) {
                        // A failed creation still dismisses the dialog, and callback is not told
                        // about it.
                        if (it) callback(it)
                        alertDialog.dismiss()
                    }
                } else {
                    createFile(filePath) {
                        if (it) callback(it)
                        alertDialog.dismiss()
                    }
                }
                // Both helpers call onResult before returning, so by this point the dialog has
                // already been dismissed.
                activity.hideKeyboard()
            } else {
                binding.itemTitleHint.error =
                    activity.getString(R.string.name_contains_invalid_characteristics)
                activity.hideKeyboard()
            }
        }

        binding.btnCancel.setOnClickListener {
            activity.hideKeyboard()
            alertDialog.dismiss()
        }

        binding.itemTitleHint.requestFocus()
        activity.showKeyboard(binding.itemTitleHint)
        alertDialog.show()
    }


    /**
     * Creates a directory for the given path.
     *
     * @param filePath the path of the directory to be created
     */
    private fun createDirectory(filePath: String, onResult: (Boolean) -> Unit) {
        // mkdirs also creates missing parent folders, and returns false both on failure and when
        // the directory already exists, so both cases give onResult(false).
        try {
            if (PermissionHelper.hasPermissions(activity)) {
                val created = File(filePath).mkdirs()
                if (created)
                    onResult(created)
                else
                    onResult(false)
            } else {
                // A permissions toast is shown here, while createFile reports missing permission
                // only through onResult(false).
                PermissionHelper.shouldShowPermissionRational(activity)
                activity.showErrorToast(activity.getString(R.string.permissions_not_granted))
                onResult(false)
            }
        } catch (e: IOException) {
            activity.showErrorToast(e)
            onResult(false)
        }
    }

    /**
     * Creates a new file with the given file path.
     *
     * @param filePath the path of the file to be created
     */
    private fun createFile(filePath: String, onResult: (Boolean) -> Unit) {
        try {
            if (PermissionHelper.hasPermissions(activity)) {
                // createNewFile returns false when the name is already taken, and throws
                // IOException on an I/O error, which is caught below.
                val created: Boolean = File(filePath).createNewFile()
                if (created)
                    onResult(created)
                else
                    onResult(false)
            } else {
                PermissionHelper.shouldShowPermissionRational(activity)
                onResult(false)
            }
        } catch (e: IOException) {
            activity.showErrorToast(e)
            onResult(false)
        }
    }
}
