/*
 * Finds files with identical content in six standard folders under external storage and lets the
 * user delete chosen copies. A coroutine hashes each folder's top-level files off the main thread,
 * groups them by MD5, and keeps groups of two or more sorted by combined size. The adapter's click
 * callback keeps the selection count and a running byte total up to date. One bottom dialog serves
 * as the "nothing selected" notice, the delete confirmation and the progress view. A successful
 * deletion clears all selection state, plays two timed animation stages and then rescans.
 */
package com.ez.filemanager.main_code.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ez.filemanager.databinding.ActivityDuplicateFinderBinding
import com.ez.filemanager.databinding.DialogDeleteFileBinding
import com.ez.filemanager.main_code.adapters.DuplicateFilesAdapter
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.myFile
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import com.ez.filemanager.main_code.browser.utils.singleton.PermissionHelper
import com.ez.filemanager.main_code.entities.Duplicate
import com.ez.filemanager.main_code.entities.SpecificFile
import com.ez.filemanager.main_code.utils.FeatureSessions
import com.ez.filemanager.main_code.utils.MD5
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import javax.inject.Inject

@AndroidEntryPoint
class DuplicateFinderActivity : Hilt_DuplicateFinderActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences

    private var duplicateFilesAdapter: DuplicateFilesAdapter? = null
    private lateinit var binding: ActivityDuplicateFinderBinding
    private val hashFiles: HashMap<String, ArrayList<SpecificFile>> = HashMap()
    private val md5Strings: HashSet<String> = HashSet()

    /**
     * Holds the sorted groups from the latest scan; each scan replaces it with a new list rather
     * than filling it in place.
     */
    private var duplicateFiles: ArrayList<Duplicate> = ArrayList()
    /**
     * Backs the adapter and is cleared and refilled in place, so the adapter and the selection
     * rebuild read the same instance.
     */
    private val finalListWithAds: ArrayList<Duplicate> = ArrayList()
    /**
     * Rebuilt from the items' isSelected flags after every click; deletion and the delete-button
     * check both read it.
     */
    private var selectedFiles = ArrayList<SpecificFile>()
    private val myFiles = ArrayList<MyFile>()
    private var progressDialog: ProgressDialog? = null
    /**
     * Changed by each select or unselect event rather than recomputed from the list. Selecting a
     * 1,000-byte file and a 2,500-byte file gives 3,500; unselecting the first then gives 2,500.
     * Deletion and back press reset it to 0.
     */
    var totalFileSize: Long = 0L
    private var alertDialog: Dialog? = null
    private var dialogBinding: DialogDeleteFileBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            changeStatusBarColor()
            binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_duplicate_finder
            )

            // The dialog cannot be cancelled, so it stays up until the scan coroutine dismisses
            // it.
            progressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
            progressDialog!!.setMessage(getString(R.string.loading_files))
            progressDialog!!.setCancelable(false)
            // Builds the bottom dialog early so the delete button's click handlers can use
            // dialogBinding right away.
            loadDeleteDialog()

            binding.ivBack.setOnClickListener {
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            binding.imgPremium.setOnClickListener {
                try {
                    PhUtils.showPremiumOffering(this, "duplicate_finder_activity")
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            binding.btnDeleteFiles.setOnClickListener {
                try {
                    if (selectedFiles.size > 0) {
                        showDeleteWarningDialog()
                    } else {
                        showListEmptyDialog()
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // The adapter is set up before any scan so that getDuplicateFilesAsync can push
            // results into it. Without permissions no scan starts here, and the list stays empty.
            initAdapter()
            if (PermissionHelper.hasPermissions(this)) {
                getDuplicateFilesAsync()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initAdapter() {
        duplicateFilesAdapter = DuplicateFilesAdapter(this, finalListWithAds)
        binding.rvDuplicates.layoutManager = LinearLayoutManager(this)
        binding.rvDuplicates.adapter = duplicateFilesAdapter

        // Each event adds or subtracts the file's current length. The selection list is rebuilt
        // only afterwards, so the log lines print the count from before this click.
        duplicateFilesAdapter!!.setOnIClickListener { _, file, _, isSelected ->
            when (isSelected) {
                true -> {
                    Log.d(
                        "DuplicateFinderActivity",
                        "Selected file size after select: ${selectedFiles.size}"
                    )
                    totalFileSize += file.myFile.file.length()
                }
                false -> {
                    Log.d(
                        "DuplicateFinderActivity",
                        "Selected file size after unselect: ${selectedFiles.size}"
                    )
                    totalFileSize -= file.myFile.file.length()
                }
            }
            // Gathers every selected file across all groups, so the displayed count always matches
            // the adapter's flags.
            selectedFiles = finalListWithAds.flatMap { duplicate -> duplicate.filesList?.filter { it.isSelected } ?: emptyList() } as ArrayList<SpecificFile>

            runOnUiThread {
                binding.tvSelectedItems.text = selectedFiles.size.toString()
                binding.tvTotalSize.text = totalFileSize.convertBytes()
            }
        }
    }

    /**
     * Reads only the direct children of each folder and skips subdirectories. A missing folder
     * makes listFiles return null, and that folder is skipped. Any exception yields an empty
     * result. Files with equal digests in different folders, such as DCIM and Download, land in
     * one group.
     */
    fun getDuplicateFiles(): ArrayList<Duplicate> {
        return try {
            val rootDirectory = Environment.getExternalStorageDirectory()
            val folders: Array<String> = arrayOf(
                rootDirectory.absolutePath + "/DCIM",
                rootDirectory.absolutePath + "/Download",
                rootDirectory.absolutePath + "/Movies",
                rootDirectory.absolutePath + "/Music",
                rootDirectory.absolutePath + "/Pictures",
                rootDirectory.absolutePath + "/Documents"
            )

            // Group the files of each folder by their MD5 hash
            val duplicateFiles = mutableMapOf<String, ArrayList<SpecificFile>>()
            for (path in folders) {
                val directory = File(path)
                directory.listFiles()?.onEach { file ->
                    if (file.isFile) {
                        val md5 = MD5.calculateMD5(file)
                        val files = duplicateFiles.getOrPut(md5) { arrayListOf() }
                        // The label is the folder's last path segment, so
                        // "/storage/emulated/0/Download" becomes "Download".
                        files.add(SpecificFile(path.substringAfterLast("/"), file.myFile))
                    }
                }
            }

            // Filter out the entries with only one file and map the remaining entries to Duplicate objects
            duplicateFiles
                .filterValues { it.size > 1 }
                .map { (_, files) ->
                    val duplicateName = files.first().myFile.file.name
                    // The group is named after its first file, so other copies in the group may
                    // have different names.
                    Duplicate(duplicateName, files)
                }
                .toCollection(ArrayList())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            arrayListOf()
        }
    }

    /**
     * Runs on the main dispatcher. Hashing and sorting run on Dispatchers.IO, and the progress
     * dialog, adapter and visibility changes happen on the main thread once that work completes.
     */
    private fun getDuplicateFilesAsync() {
        CoroutineScope(Dispatchers.Main).launch {
            progressDialog!!.show()
            duplicateFiles.clear()
            finalListWithAds.clear()
            // Sorting runs inside the IO block, so the file lengths used to rank groups are read
            // off the main thread as well.
            duplicateFiles = withContext(Dispatchers.IO) { getDuplicateFiles().sortDuplicatesByTotalSizeDescending() }
            progressDialog!!.dismiss()
            finalListWithAds.clear()
            finalListWithAds.addAll(duplicateFiles)
            Log.d("duppp", "onPostExecute: finalListWithAds size=>" + finalListWithAds.size)
            duplicateFilesAdapter!!.updateList(finalListWithAds)
            // An empty result hides the list and shows the clNoFiles placeholder.
            when (duplicateFiles.size > 0) {
                true -> {
                    binding.rvDuplicates.visibility = View.VISIBLE
                    binding.clNoFiles.visibility = View.GONE
                }
                false -> {
                    binding.rvDuplicates.visibility = View.GONE
                    binding.clNoFiles.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Passes the selected files' MyFile objects to DeleteAsync. When it succeeds, the screen waits
     * 2 s, updates the counters and shows the check animation. After another 2 s it resets the
     * dialog and rescans, about 4 s in total. The delayed UI steps run only if dialogBinding is
     * non-null.
     */
    private fun performDeletionOnFile(view: View) {
        myFiles.clear()
        selectedFiles.onEach {
            myFiles.add(it.myFile)
        }
        if (myFiles.size > 0) {
            DeleteAsync.performDeletion(this, myFiles, object : IProcessListener {
                override fun onProcessComplete(message: String) {
                    // Clears the selection state at once, before the delayed UI updates, so a new
                    // click in the gap starts from an empty total.
                    finalListWithAds.clear()
                    duplicateFiles.clear()
                    hashFiles.clear()
                    selectedFiles.clear()
                    md5Strings.clear()
                    totalFileSize = 0L
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        binding.tvSelectedItems.text = selectedFiles.size.toString()
                        binding.tvTotalSize.text = totalFileSize.convertBytes()
                        dialogBinding?.let {
                            it.llFilesSize.visibility = View.GONE
                            it.lottieProcessing.visibility = View.GONE
                            it.lottieProcessing.pauseAnimation()
                            it.lottieCheck.visibility = View.VISIBLE
                            it.lottieCheck.playAnimation()
                            Handler(Looper.getMainLooper()).postDelayed({
                                resetDialog()
                                // A screen the user has left shows no rescan's progress dialog.
                                if (!isFinishing && !isDestroyed) getDuplicateFilesAsync()
                                PhUtils.onHappyMoment(this@DuplicateFinderActivity)
                            }, 2000L)
                        }
                    }, 2000)
                }
                // On failure the dialog goes back to its confirmation layout and shows the
                // message. The selected files themselves are left in selectedFiles.
                override fun onProcessFailed(message: String) {
                    resetDialog()
                    this@DuplicateFinderActivity.toast(message)
                }

                override fun updateProgress(progress: Int) {}
            })
        }
    }

    companion object {}

    override fun onResume() {
        super.onResume()

        // The premium icon shows only while there is no active purchase. This check runs on every
        // resume, so it reflects a purchase made on another screen.
        binding.imgPremium.visibility = if (!PhUtils.hasActivePurchase()) View.VISIBLE else View.GONE
    }

    /**
     * Ranks groups by the summed length of their files. A group of two 3 MB files (6 MB) comes
     * before a group of three 1 MB files (3 MB). A group whose filesList is null has a null key,
     * which sorts last in descending order. Any exception returns an empty list.
     */
    fun ArrayList<Duplicate>.sortDuplicatesByTotalSizeDescending(): ArrayList<Duplicate> {
        return try {
            ArrayList(sortedByDescending { duplicate ->
                duplicate.filesList?.sumOf { file ->
                    file.myFile.file.length()
                }
            })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            arrayListOf()
        }
    }

    /**
     * Back press works in two stages. With files selected, the first press only clears every flag,
     * refreshes the adapter and zeroes the counters, and the screen stays open. With nothing
     * selected, the press closes a showing dialog and leaves the screen.
     */
    override fun onBackPressed() {
        var isSelected = false
        if (selectedFiles.isNotEmpty()) {
            isSelected = true
            for (duplicate in finalListWithAds) {
                duplicate.filesList?.forEach {
                    if (it.isSelected){
                        it.isSelected = false
                    }
                }
            }
            duplicateFilesAdapter?.updateList(finalListWithAds)

            selectedFiles.clear()
            totalFileSize = 0L

            binding.tvTotalSize.text = totalFileSize.convertBytes()
            binding.tvSelectedItems.text = selectedFiles.size.toString()
        }
        if (!isSelected) {
            alertDialog?.let {
                if (it.isShowing) {
                    dismissDialog()
                    // Dropping the reference makes the show* methods build a new dialog the next
                    // time one is needed.
                    alertDialog = null
                }
            }
            super.onBackPressed()
        }
    }

    private fun changeStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Reads the colour through the current theme, and the system-bar flag lets the window
        // paint the status bar itself.
        val color = ResourcesCompat.getColor(resources, R.color.white, theme)
        window.statusBarColor = color
    }

    /**
     * Each call creates a new Dialog and binding and replaces the previous ones, so any earlier
     * view state is lost. The dialog is full width, sits at the bottom and ignores touches outside
     * it.
     */
    private fun loadDeleteDialog() {
        alertDialog = Dialog(this)
        dialogBinding = DialogDeleteFileBinding.inflate(layoutInflater)
        val view = dialogBinding!!.root
        alertDialog!!.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        alertDialog?.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        alertDialog?.window!!.setGravity(Gravity.BOTTOM)
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog?.setContentView(view)
        dialogBinding!!.btnYes.setOnClickListener {
            // Increments the "clean_duplicates" feature session counter before the progress view
            // appears and deletion starts.
            FeatureSessions.getInstance().updateSessionByOne("clean_duplicates")
            showProgressingDialog()
            performDeletionOnFile(it)
        }

        dialogBinding!!.btnNo.setOnClickListener {
            dismissDialog()
        }

        // Closes the "nothing selected" version of the dialog directly, without the rebuild that
        // dismissDialog may do.
        dialogBinding!!.btnOk.setOnClickListener {
            alertDialog!!.dismiss()
        }
    }

    /**
     * When the "should_refresh_ad" flag is true, it rebuilds the dialog after dismissing it, so
     * the next show starts from a fresh layout.
     */
    private fun dismissDialog() {
        alertDialog?.dismiss()
        if (SharedPrefHelper.readBoolean("should_refresh_ad")) {
            loadDeleteDialog()
        }
    }

    /**
     * Shows the confirmation buttons and hides the "nothing selected" section. This works on the
     * same dialog as showListEmptyDialog, which does the opposite.
     */
    private fun showDeleteWarningDialog() {
        if (alertDialog == null) {
            loadDeleteDialog()
        }
        dialogBinding!!.clButtons.visibility = View.VISIBLE
        dialogBinding!!.clNoFileSelected.visibility = View.GONE
        alertDialog?.show()
    }

    private fun showListEmptyDialog() {
        if (alertDialog == null) {
            loadDeleteDialog()
        }
        dialogBinding?.clButtons?.visibility = View.GONE
        dialogBinding!!.clNoFileSelected.visibility = View.VISIBLE
        alertDialog?.show()
    }

    /**
     * Swaps the buttons for the processing animation. The success path in performDeletionOnFile
     * later swaps this animation for the check mark.
     */
    private fun showProgressingDialog() {
        dialogBinding!!.rlProgress.visibility = View.VISIBLE
        dialogBinding!!.clButtons.visibility = View.GONE
        dialogBinding!!.lottieProcessing.visibility = View.VISIBLE
        dialogBinding!!.lottieProcessing.playAnimation()
        alertDialog?.show()
    }

    /**
     * Puts every section back to its default visibility so the next open starts from the
     * confirmation layout. It sets the selected-items label to "0" but leaves selectedFiles as it
     * is.
     */
    private fun resetDialog() {
        alertDialog?.let { dismissDialog() }
        dialogBinding!!.lottieCheck.visibility = View.GONE
        dialogBinding!!.lottieCheck.pauseAnimation()
        dialogBinding!!.lottieProcessing.visibility = View.GONE
        dialogBinding!!.lottieProcessing.pauseAnimation()
        dialogBinding!!.rlProgress.visibility = View.GONE
        dialogBinding!!.llFilesSize.visibility = View.VISIBLE
        dialogBinding!!.clButtons.visibility = View.VISIBLE
        binding.tvSelectedItems.text = "0"
    }

    /**
     * For request codes 108 to 111 with RESULT_OK, it clears the lists and, after 500 ms, resets
     * the dialog and rescans. Other codes and results are ignored, and totalFileSize is left
     * unchanged here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            108, 109, 110, 111 -> {
                if (resultCode == RESULT_OK) {
                    finalListWithAds.clear()
                    duplicateFiles.clear()
                    hashFiles.clear()
                    selectedFiles.clear()
                    md5Strings.clear()
                    Handler().postDelayed({
                        resetDialog()
                        getDuplicateFilesAsync()
                    }, 500)
                }
            }
            else -> return
        }
    }

}
