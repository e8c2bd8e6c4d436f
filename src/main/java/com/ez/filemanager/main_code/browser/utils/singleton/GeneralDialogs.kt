/*
 * Builds and shows the file manager's confirmation and progress dialogs for delete, copy, move,
 * compress, extract, rename, restore, vault hide or unhide, APK install and storage selection.
 * Most dialogs inflate a view binding into a plain Dialog with no title, a transparent window,
 * full width and wrapped height, usually pinned to the bottom. The actual file work is handed to
 * helper jobs or coroutine classes launched on Dispatchers.IO, which receive the binding, the
 * dialog and the IFileOperationsListeners callback. Progress dialogs that start work immediately
 * are made non-cancelable, while confirmation dialogs only launch work from their positive button.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.ez.filemanager.databinding.DialogBrowserCopyingFilesBinding
import com.ez.filemanager.databinding.DialogBrowserDeleteFileWarningBinding
import com.ez.filemanager.databinding.DialogBrowserMovingFilesBinding
import com.ez.filemanager.databinding.DialogBrowserRenameFileBinding
import com.ez.filemanager.databinding.DialogMoveToVaultBinding
import com.ez.filemanager.databinding.DialogRememberVaultBinding
import com.ez.filemanager.databinding.DialogRestoringFilesBinding
import com.ez.filemanager.databinding.DialogSelectStorageBinding
import com.ez.filemanager.databinding.DialogZippingBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.activities.BaseActivity
import com.ez.filemanager.main_code.browser.ui.activities.BrowseFolderActivity
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.getFileFolderCount
import com.ez.filemanager.main_code.browser.utils.extesnions.getOTGPath
import com.ez.filemanager.main_code.browser.utils.extesnions.showKeyboardAndFocus
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.vault.activities.FilePickerActivity
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.old.files.FileUtils
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stateless holder of dialog factories; every call creates its own binding and Dialog, so nothing
 * is shared between dialogs except DataHolder.myFileList, written by showSelectStorageDialog.
 */
object GeneralDialogs {

    /**
     * Only builds the dialog from string resource ids and returns it unshown with no button
     * callbacks, so the caller must attach handlers and call show() itself.
     */
    fun showBasicDialog(activity: Activity, content: Int, title: Int, pt: Int, nt: Int): MaterialDialog {
        return MaterialDialog.Builder(activity)
            .content(content)
            .title(title)
            .positiveText(pt)
            .negativeText(nt)
            .build()
    }

    /**
     * Asks for confirmation before installing an APK and calls FileUtils.installApk on the
     * positive button, while the neutral button just closes the dialog.
     */
    fun showPackageDialog(file: File, activity: BaseActivity) {

        val builder = MaterialDialog.Builder(activity)
        builder.title(R.string.package_installer)
            .content(R.string.package_installer_text)
            .positiveText(R.string.install)
            .neutralText(R.string.cancel)
            .positiveColor(ContextCompat.getColor(activity, R.color.dark_blue))
            .negativeColor(ContextCompat.getColor(activity, R.color.dark_blue))
            .neutralColor(ContextCompat.getColor(activity, R.color.dark_blue))
            .onPositive { dialog, which ->
                FileUtils.installApk(file, activity)
            }.build()

        // The window is only available after show(), so the full-width layout, bottom gravity and
        // rounded background are applied to the dialog that is already visible.
        val window = builder.show().window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        if (window != null) {
            // The attributes object is edited in place and then assigned back, because changes to
            // the copy only take effect once the window receives it again.
            window.attributes = attributes
        }
        val drawable = ContextCompat.getDrawable(activity, R.drawable.custom_dialog_roundcorner)
        window?.setBackgroundDrawable(drawable)
    }


    /**
     * Shows a stored question and answer in a bottom dialog; any failure during inflation or
     * display is reported to Crashlytics instead of being thrown to the caller.
     */
    fun showSecurityInfoDialog(activity: Activity, answer: String, question: String) {
        try {
            val binding = DialogRememberVaultBinding.inflate(activity.layoutInflater)
            val dialog = Dialog(activity)
            // requestFeature must run before setContentView, otherwise Android throws because
            // content has already been added to the window.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent decor view means only the inflated layout's own background is drawn
            // around the content.
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.setContentView(binding.root)
            dialog.setCancelable(true)

            binding.tvAnswer.text = answer
            binding.tvQuestion.text = question

            dialog.show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Confirms and then either permanently deletes the files through DeleteAsync or moves them to
     * trash through deleteFilesJob; the mode is fixed when Yes is pressed, not when the dialog
     * opens.
     */
    fun deleteFilesDialog(
        activity: Activity, myFileList: List<MyFile>,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogBrowserDeleteFileWarningBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        // Files that are already in the trash get deleted permanently
        var isDeletePermantent = myFileList.all {
            it.file.absolutePath.contains(TRASH_FILE_PATH)
        }
        binding.tvProgress.visibility = View.GONE
        if (isDeletePermantent) {
            binding.tvDescription.text =
                activity.resources.getString(R.string.are_you_sure_to_delete_this_file)
        } else {
            binding.tvTitle.text =  activity.resources.getString(R.string.move_to_trash)
            binding.tvDescription.text =
                activity.resources.getString(R.string.are_you_sure_to_move_to_trash) +  " " + myFileList.getFileFolderCount() + " to trash?"
        }

        // The directory warning is decided once, from the initial mode; toggling the checkbox
        // later does not show or hide it.
        binding.tvWarning.visibility =
            if (myFileList.count { it.isDirectory } != 0 && isDeletePermantent) {
                View.VISIBLE
            } else {
                View.GONE
            }


        // The checkbox overrides the path-based choice both ways: checking it forces permanent
        // deletion, and unchecking it sends files to trash even if they were all already there.
        binding.cbDeleteFiles.setOnCheckedChangeListener { _, isChecked ->
            isDeletePermantent = isChecked
        }

        binding.btnYes.setOnClickListener {

            // The confirmation views and buttons are swapped for the progress area before the work
            // starts, so Yes cannot be pressed a second time.
            binding.llDeletePermanent.visibility = View.GONE
            binding.clDeletingFiles.visibility = View.VISIBLE
            binding.clButtons.visibility = View.GONE
            if (isDeletePermantent) {
                DeleteAsync.performDeletion(activity,
                    myFileList,
                    DeleteFilesProcessListener(binding, iFileOperationsListeners, dialog, activity))
            } else {
                // Moving to trash runs on the IO dispatcher; the job is given the binding and
                // dialog so it can update and close them itself.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteFilesJob(activity, myFileList, iFileOperationsListeners, binding, dialog)
                }
            }
        }
        binding.btnNo.setOnClickListener {
            if (dialog.isShowing) {
                // Dismiss only while the decor view is still attached, because dismissing a dialog
                // whose window has left the window manager throws.
                if (dialog.window != null && dialog.window!!.decorView != null && dialog.window!!.decorView.isAttachedToWindow) {
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

    /**
     * Starts copying as soon as the dialog is built, with no confirmation step; the dialog cannot
     * be cancelled by back or outside taps and keeps the default centered position.
     */
    fun copyingFilesDialog(
        activity: Activity, destinationDir: String,
        myFileList: List<MyFile>,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogBrowserCopyingFilesBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        binding.tvProgress.visibility = View.GONE
        // The job is launched before show(), so it may begin while the dialog is still being
        // displayed.
        CoroutineScope(Dispatchers.IO).launch {
            copyingFilesJob(
                activity,
                destinationDir,
                myFileList,
                binding,
                iFileOperationsListeners,
                dialog
            )
        }


        dialog.show()
    }

    /**
     * Asks for the archive name and zips sourceFiles next to the first file; sourceFiles must not
     * be empty, because the single-file branch and the target directory both read index 0.
     */
    fun compressFileDialog(
        activity: Activity, sourceFiles: List<MyFile>,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogZippingBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        binding.tvProgress.visibility = View.GONE
        // Several files get the default name "New File", and a single file gets its own name
        // without extension, for example report.pdf gives report.
        if (sourceFiles.size > 1) {
            binding.etName.setText("New File")
        } else {
            binding.etName.setText(sourceFiles[0].file.nameWithoutExtension)
        }
        binding.etName.requestFocus()
        binding.etName.showKeyboardAndFocus()
        binding.etName.performClick()
        // Selecting all of the prefilled text lets the first keystroke replace it.
        binding.etName.selectAll()
        binding.btnCompress.setOnClickListener {
            // Only a completely empty name is rejected; a name of spaces passes this check.
            if (binding.etName.text.toString().isEmpty()) {
                binding.etName.setError(activity.getString(R.string.error_file_name_required))
                return@setOnClickListener
            }
            // Despite its name, this holds the parent directory of the first file, not a file
            // name.
            val compressedFileName = sourceFiles[0].file.parent
            if (compressedFileName != null) {
                binding.clButtons.visibility = View.GONE
                binding.clCompressingFiles.visibility = View.VISIBLE
                val targetFile =
                    File(compressedFileName + "/" + binding.etName.text.toString() + ".zip")
                binding.tvTitle.text = activity.resources.getString(R.string.compressing_)
                CoroutineScope(Dispatchers.IO).launch {
                    compressFilesJob(
                        sourceFiles,
                        targetFile,
                        binding,
                        iFileOperationsListeners,
                        activity,
                        dialog
                    )
                }
            } else {
                // With no parent directory nothing is compressed; the no-parent handler runs on
                // the main thread so it can touch the views directly.
                CoroutineScope(Dispatchers.Main).launch {
                    compressNoParentJob(iFileOperationsListeners, binding, activity, dialog)
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Confirms hiding files in the vault, then runs moveToVaultJob on the IO dispatcher while the
     * progress area replaces the buttons.
     */
    fun moveToVaultDialog(
        activity: Activity,
        destinationDir: String,
        myFileList: List<MyFile>,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogMoveToVaultBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        // This later call wins over the earlier setCancelable(false), so this dialog can be
        // dismissed with back or an outside tap.
        dialog.setCancelable(true)
        // destinationDir is relative to the external storage root; for example, a root of
        // /storage/emulated/0 and destinationDir MyDir give /storage/emulated/0/MyDir.
        val path = Environment.getExternalStorageDirectory().path + File.separator + destinationDir
        binding.tvProgress.visibility = View.GONE

        binding.btnHide.setOnClickListener {
            binding.clButtons.visibility = View.GONE
            binding.clCompressingFiles.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                moveToVaultJob(activity, path, myFileList, binding, dialog, iFileOperationsListeners)
            }
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same vault move without a confirmation step: it uses the moving-files layout, starts
     * immediately and cannot be cancelled.
     */
    fun moveToVaultDialogSimple(
        activity: Activity,
        destinationDir: String,
        myFileList: List<MyFile>,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogBrowserMovingFilesBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        val path = Environment.getExternalStorageDirectory().path + File.separator + destinationDir
        binding.tvProgress.visibility = View.GONE

        CoroutineScope(Dispatchers.IO).launch {
            moveToVaultSimpleJob(activity,path,myFileList,binding,iFileOperationsListeners,dialog)
        }

        dialog.show()
    }

    /**
     * Moves files to destinationDir exactly as given, with no storage-root prefix, starting at
     * once in a non-cancelable dialog.
     */
    fun movingFilesDialog(
        activity: Activity,
        destinationDir: String,
        myFileList: List<MyFile>,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogBrowserMovingFilesBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)


        binding.tvProgress.visibility = View.GONE

        CoroutineScope(Dispatchers.IO).launch {
            movingFilesJob(activity,destinationDir,myFileList,binding,iFileOperationsListeners,dialog)
        }

        dialog.show()
    }

    /**
     * Confirms restoring files to destinationDir and forwards isTrashed to restoreFilesJob, which
     * decides how the files are handled; Cancel and Ok both just dismiss.
     */
    fun restoreFilesDialog(
        activity: Activity,
        destinationDir: String,
        myFileList: List<MyFile>,
        isTrashed: Boolean,
        eventName: String,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogRestoringFilesBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)

        binding.tvProgress.visibility = View.GONE

        binding.btnRestore.setOnClickListener {
            binding.clButtons.visibility = View.GONE
            binding.clRestoringFiles.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                restoreFilesJob(isTrashed, activity, destinationDir, myFileList, binding, iFileOperationsListeners, dialog)
            }
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnOk.setOnClickListener {
            dialog.dismiss()
        }


        dialog.show()
    }

    /**
     * Extracts an archive into the folder that contains it, showing only the extracting progress
     * state with no buttons and no cancel.
     */
    fun uncompressingFileDialog(
        activity: Activity,
        myFile: MyFile,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogZippingBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.tvTitle.text = activity.resources.getString(R.string.extracting_)
        binding.clButtons.visibility = View.GONE
        binding.clCompressingFiles.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.GONE
        // Extraction targets the archive's parent directory, for example /sdcard/Docs/a.zip
        // extracts into /sdcard/Docs.
        val compressedFileName: String? = myFile.file.parent
        // The work is launched only when a parent exists; otherwise the non-cancelable progress
        // dialog is shown with no job started.
        if (compressedFileName != null) {
            binding.clButtons.visibility = View.GONE
            binding.clCompressingFiles.visibility = View.VISIBLE
            val fileToSave =
                File(compressedFileName)
            CoroutineScope(Dispatchers.IO).launch {
                UncompressingFileCoroutine(myFile, fileToSave, binding, iFileOperationsListeners, activity, dialog).run()
            }
        }

        dialog.show()
    }

    /**
     * Restores vault entries described by FilesData to the given destination paths, starting
     * immediately in a non-cancelable bottom dialog.
     */
    fun unhideFilesDialog(
        activity: Activity, destinationDir: List<String>,
        myFileList: List<FilesData>,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogBrowserMovingFilesBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.tvProgress.visibility = View.GONE
        CoroutineScope(Dispatchers.IO).launch {
            UnhideFilesCoroutine(activity,destinationDir,myFileList,binding,iFileOperationsListeners,dialog).run()
        }
        dialog.show()
    }

    /**
     * Renames a file within its own folder; the field is prefilled with the full name, extension
     * included, so whatever is typed becomes the complete new name.
     */
    fun renameFileDialog(
        activity: Activity, myFile: MyFile,
        iFileOperationsListeners: IFileOperationsListeners
    ) {
        val binding = DialogBrowserRenameFileBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        binding.etName.setText(myFile.file.name)
        binding.etName.showKeyboardAndFocus()


        binding.btnRename.setOnClickListener {
            if (binding.etName.text.toString().isEmpty()) {
                binding.etName.setError(activity.getString(R.string.field_required))
                return@setOnClickListener
            }
            // The new path is the parent plus "/" plus the typed text, for example /sdcard/Docs
            // with notes.txt gives /sdcard/Docs/notes.txt; a file with no parent goes to the
            // no-parent handler on the main thread instead.
            myFile.file.parent?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    renameFileJob(activity,myFile,it + "/" + binding.etName.text,iFileOperationsListeners,binding,dialog)
                }
            } ?: run {
                CoroutineScope(Dispatchers.Main).launch {

                    renameNoParentJob(iFileOperationsListeners, binding, activity, dialog)
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Lets the user choose internal storage, SD card or OTG as the root for a folder browser, or
     * for the file picker when unhiding, and starts that activity for a result.
     */
    fun showSelectStorageDialog(
        activity: Activity,
        myFileList: List<MyFile> = emptyList(),
        selectedOperation: Int = 0,
        isUnHideOperation: Boolean = false
    ) {
        val binding = DialogSelectStorageBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)

        // selectStorageJob receives the binding and runs on the IO dispatcher, so any storage
        // checks it makes stay off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            selectStorageJob(activity, binding)
        }
        binding.tvInternalStorage.setOnClickListener {
            val intent = if (isUnHideOperation){
                Intent(activity, FilePickerActivity::class.java)
            }else{
                Intent(activity, BrowseFolderActivity::class.java)
            }
            // The selected files are handed over through DataHolder rather than the intent extras,
            // and must be stored before the activity starts.
            DataHolder.myFileList = myFileList
            intent.putExtra("path_to_load", CurrentPath.INTERNAL_STORAGE)
            intent.putExtra("selected_operation", selectedOperation)
            // The request code tells the two flows apart in onActivityResult: 104 for an unhide
            // pick through the file picker and 102 for a browse-folder pick.
            activity.startActivityForResult(intent, if (isUnHideOperation) 104 else 102)
            dialog.dismiss()
        }

        // Identical to the internal storage handler except that the start path is
        // CurrentPath.EXTERNAL_STORAGE.
        binding.tvSDCard.setOnClickListener {
            val intent = if (isUnHideOperation){
                Intent(activity, FilePickerActivity::class.java)
            }else{
                Intent(activity, BrowseFolderActivity::class.java)
            }
            DataHolder.myFileList = myFileList
            intent.putExtra("path_to_load", CurrentPath.EXTERNAL_STORAGE)
            intent.putExtra("selected_operation", selectedOperation)
            activity.startActivityForResult(intent, if (isUnHideOperation) 104 else 102)
            dialog.dismiss()
        }

        // Same flow again, but the start path comes from the activity's getOTGPath extension,
        // looked up when the row is tapped.
        binding.tvOTG.setOnClickListener {
            val intent = if (isUnHideOperation){
                Intent(activity, FilePickerActivity::class.java)
            }else{
                Intent(activity, BrowseFolderActivity::class.java)
            }
            DataHolder.myFileList = myFileList
            intent.putExtra("path_to_load", activity.getOTGPath())
            intent.putExtra("selected_operation", selectedOperation)
            activity.startActivityForResult(intent, if (isUnHideOperation) 104 else 102)
            dialog.dismiss()
        }
        dialog.show()
    }

}
