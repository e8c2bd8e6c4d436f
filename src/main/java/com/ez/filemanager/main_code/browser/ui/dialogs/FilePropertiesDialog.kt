/*
 * Shows a bottom-anchored dialog with a file's name, location, size and last-modified date. Name
 * and location always come from myFile.file. Size and date come from fileCurrentPath when it is
 * set, else from myFile.file. A folder's size is computed on a background coroutine and filled in
 * when it arrives.
 */
package com.ez.filemanager.main_code.browser.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.ez.filemanager.databinding.DialogFilePropertiesBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.getDate
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilePropertiesDialog(private val activity: Activity, val myFile: MyFile) {
    private val binding: DialogFilePropertiesBinding =
        DialogFilePropertiesBinding.inflate(activity.layoutInflater)

    init {
        val alertDialog = Dialog(activity)
        alertDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)

        alertDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window!!.setGravity(Gravity.BOTTOM)
        alertDialog.setContentView(binding.root)

        // Null when fileCurrentPath is null, which sends the size and date lookups below to
        // myFile.file.
        val f: File? = myFile.fileCurrentPath?.let { File(it) }

        binding.tvName.text = myFile.file.name
        binding.tvLocation.text = myFile.file.path

        if (myFile.isDirectory) {
            // Folder size is fetched on the IO dispatcher. The text is set from a Main-dispatcher
            // coroutine because views may only be changed on the UI thread. The callback's boolean
            // is ignored, and tvSize keeps its layout value until the size arrives.
            CoroutineScope(Dispatchers.IO).launch {
                MyFileOperations.getFolderSizeInBytes(myFile.file) { _: Boolean, size: Long ->
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.tvSize.text = size.convertBytes()
                    }
                }
            }

        } else {
            binding.tvSize.text = f?.let { it.length().convertBytes() } ?: myFile.file.length().convertBytes()
        }

        binding.tvDate.text =
            f?.let { it.lastModified().getDate(activity) } ?: myFile.file.lastModified().getDate(activity)

        alertDialog.show()
    }

}
