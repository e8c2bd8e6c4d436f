/*
 * The IO dispatcher scans MediaStore paths, then the main thread refills largeFilesList, clears
 * selectedFiles and sorts in the isListDesc direction. The adapter callback edits selectedFiles,
 * the sort button flips isListDesc, and the delete dialog reads the selection. loadDeleteDialog
 * runs in onCreate before any tap, since the dialog fields are lateinit. DeleteAsync reports
 * success or failure to onDeleteFinished, which rescans.
 */
package com.ez.filemanager.main_code.activities

import android.app.Dialog
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.databinding.ActivityLargeFilesBinding
import com.ez.filemanager.databinding.DialogDeleteFileBinding
import com.ez.filemanager.main_code.adapters.LargeFilesAdapter
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.getMyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import com.ez.filemanager.main_code.browser.utils.singleton.PermissionHelper
import com.ez.filemanager.main_code.entities.SpecificFile
import com.ez.filemanager.main_code.utils.FeatureSessions
import com.ez.filemanager.utils.PhUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the files over 20 MB that MediaStore knows, largest first, in a two-column grid. The sort
 * button flips the order; the selection is deleted after the confirmation dialog, then the list
 * is scanned again.
 */
@AndroidEntryPoint
class LargeFilesActivity : Hilt_LargeFilesActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences

    private lateinit var binding: ActivityLargeFilesBinding
    private lateinit var dialogBinding: DialogDeleteFileBinding
    private lateinit var alertDialog: Dialog
    /**
     * This one list object is given to the adapter at creation and to updateList, and it is
     * refilled in place rather than replaced.
     */
    private val largeFilesList = ArrayList<SpecificFile>()
    private val selectedFiles = ArrayList<SpecificFile>()
    private val largeFilesAdapter by lazy { LargeFilesAdapter(this, largeFilesList) }
    /**
     * Starts true, so the first scan shows the largest file first.
     */
    private var isListDesc = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_large_files)
        binding.rvDuplicates.layoutManager = GridLayoutManager(this, 2)
        binding.rvDuplicates.adapter = largeFilesAdapter
        largeFilesAdapter.setOnIClickListener { _, specificFile, _, isSelected ->
            if (isSelected) selectedFiles.add(specificFile) else selectedFiles.remove(specificFile)
            showSelection()
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.imgPremium.setOnClickListener { PhUtils.showPremiumOffering(this, "large_files_activity") }
        binding.imgSort.setOnClickListener {
            // Each tap flips the order and mirrors the sort icon to show the current direction.
            isListDesc = !isListDesc
            binding.imgSort.scaleY = if (isListDesc) 1f else -1f
            sortBySize()
        }
        loadDeleteDialog()
        binding.btnDeleteFiles.setOnClickListener {
            // With nothing selected the tap does nothing. Yes hides clButtons, so they are shown
            // again here.
            if (selectedFiles.isNotEmpty()) {
                dialogBinding.clButtons.isVisible = true
                dialogBinding.clNoFileSelected.isVisible = false
                alertDialog.show()
            }
        }
        // Without permission no scan starts, and neither the grid nor the empty panel gets its
        // visibility set.
        if (PermissionHelper.hasPermissions(this)) getLargeFilesAsync()
    }

    private fun getLargeFilesAsync() {
        CoroutineScope(Dispatchers.Main).launch {
            val files = withContext(Dispatchers.IO) { getLargeFilesList() }
            largeFilesList.clear()
            largeFilesList.addAll(files)
            // Each scan drops the old selection, so the selected count shows 0.
            selectedFiles.clear()
            showSelection()
            sortBySize()
            binding.rvDuplicates.isVisible = largeFilesList.isNotEmpty()
            binding.clNoFiles.isVisible = largeFilesList.isEmpty()
        }
    }

    private fun getLargeFilesList(): List<SpecificFile> {
        val files = ArrayList<SpecificFile>()
        // Only the DATA column is requested with no selection, so every row is filtered here. A
        // null cursor gives an empty list, and use closes the cursor.
        contentResolver.query(
            MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val file = File(cursor.getString(0) ?: continue)
                // The limit is 20 × 1024 × 1024 = 20,971,520 bytes as a Long. A file of exactly
                // that size is excluded by the strict comparison, and isFile drops folders.
                if (file.isFile && file.length() > 20L * 1024 * 1024) {
                    files.add(SpecificFile(file.parentFile?.name, file.getMyFile()))
                }
            }
        }
        return files
    }

    private fun sortBySize() {
        // length() is read again on each comparison, and both sorts are stable, so equal sizes
        // keep scan order.
        if (isListDesc) largeFilesList.sortByDescending { it.myFile.file.length() }
        else largeFilesList.sortBy { it.myFile.file.length() }
        largeFilesAdapter.updateList(largeFilesList)
    }

    private fun showSelection() {
        binding.tvSelectedItems.text = selectedFiles.size.toString()
        // Sums the sizes as a Long before formatting: files of 30 MiB and 25 MiB give 31,457,280 +
        // 26,214,400 = 57,671,680 bytes.
        binding.tvTotalSize.text = selectedFiles.sumOf { it.myFile.file.length() }.convertBytes()
    }

    private fun loadDeleteDialog() {
        dialogBinding = DialogDeleteFileBinding.inflate(layoutInflater)
        alertDialog = Dialog(this)
        alertDialog.setContentView(dialogBinding.root)
        // Back and outside touches don't close it, only No or the end of a deletion.
        alertDialog.setCancelable(false)
        dialogBinding.btnNo.setOnClickListener { alertDialog.dismiss() }
        dialogBinding.btnYes.setOnClickListener {
            FeatureSessions.getInstance().updateSessionByOne("largeFiles")
            // Hiding Yes and No keeps a second tap from starting another deletion while one runs.
            dialogBinding.clButtons.isVisible = false
            // map copies the selection as it is at this moment.
            DeleteAsync.performDeletion(this, selectedFiles.map { it.myFile }, object : IProcessListener {
                override fun updateProgress(progress: Int) {}
                override fun onProcessComplete(message: String) {
                    onDeleteFinished(message)
                    PhUtils.onHappyMoment(this@LargeFilesActivity)
                }
                override fun onProcessFailed(message: String) = onDeleteFinished(message)
            })
        }
    }

    private fun onDeleteFinished(message: String) {
        alertDialog.dismiss()
        toast(message)
        // Rescanning also clears selectedFiles after either outcome.
        getLargeFilesAsync()
    }
}
