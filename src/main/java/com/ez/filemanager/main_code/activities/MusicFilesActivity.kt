/*
 * Shows the device's audio files from MediaStore, keeping only those that exist as regular files,
 * in a two-column grid where the user can select files and delete them through a dialog pinned to
 * the bottom of the screen. onCreate wires the buttons and the sort menu, then, if
 * PermissionHelper allows, getMusicFilesAsync scans MediaStore on the IO dispatcher and builds the
 * adapter. The adapter's click callback keeps selectedFiles and totatFileSize in step and
 * refreshes the two counters, while each sort reorders mMusicFilesList in place and hands that
 * same list back to the adapter. Deletion passes the selected MyFile objects to DeleteAsync, and
 * on completion prunes the list and clears the selection before animating the dialog and
 * refreshing the grid.
 */
package com.ez.filemanager.main_code.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ez.filemanager.databinding.ActivityMusicFilesBinding
import com.ez.filemanager.databinding.DialogDeleteFileBinding
import com.ez.filemanager.main_code.adapters.SpecificFolderFilesAdapter
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.getMyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import com.ez.filemanager.main_code.browser.utils.singleton.PermissionHelper
import com.ez.filemanager.main_code.entities.SpecificFile
import com.ez.filemanager.main_code.utils.FeatureSessions
import com.ez.filemanager.main_code.utils.FileUtils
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
class MusicFilesActivity : Hilt_MusicFilesActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences

    /**
     * Running byte total of the selected files. The adapter callback adds a file's length on
     * select and subtracts it on deselect; the total is reset to 0 after a deletion and when back
     * clears the selection.
     */
    var totatFileSize: Long = 0
    /**
     * Replaced by a new dialog on every showSortingDialog call, so hideSortingDialog only ever
     * dismisses the latest one.
     */
    private var sortingDialog: ProgressDialog? = null

    /**
     * One dialog serves as the delete confirmation, the "no file selected" notice and the deletion
     * progress view. It is built by loadDeleteDialog and set to null by onBackPressed.
     */
    private var alertDialog: Dialog? = null
    lateinit var binding: ActivityMusicFilesBinding
    /**
     * Views of alertDialog's content. They are replaced each time loadDeleteDialog runs, so any
     * view state set earlier is lost.
     */
    private var dialogBinding: DialogDeleteFileBinding? = null
    val hashFiles: HashMap<String, ArrayList<SpecificFile>> = HashMap()
    /**
     * The single list shared by the scan, the adapter, every sort and the deletion. Sorts mutate
     * it in place, and getMusicFilesList appends to it.
     */
    var mMusicFilesList = ArrayList<SpecificFile>()
    private var specificFolderFilesAdapter: SpecificFolderFilesAdapter? = null
    val md5Strings = HashSet<String>()
    val finalListWithAds = ArrayList<SpecificFile>()
    private var progressDialog: ProgressDialog? = null
    val selectedFiles = ArrayList<SpecificFile>()
    /**
     * Rebuilt from selectedFiles at the start of each deletion.
     */
    private val myFiles = ArrayList<MyFile>()
    private var isListDesc: Boolean = true
    /**
     * Anchored to imgSort in onCreate. A click on tvSort is forwarded to imgSort, so both open the
     * same menu.
     */
    lateinit var popUpMenu: PopupMenu


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception during setup is recorded to Crashlytics, and the remaining setup steps are
        // skipped.
        try {
            changeStatusBarColor()
            binding = DataBindingUtil.setContentView(this, R.layout.activity_music_files)
            // Non-cancelable while the scan runs. It must exist before getMusicFilesAsync runs,
            // because that method dereferences it with !!.
            progressDialog = ProgressDialog(this@MusicFilesActivity, R.style.AppCompatAlertDialogStyle)
            progressDialog!!.setMessage(getString(R.string.finding_music_files))
            progressDialog!!.setCancelable(false)

            val contextThemeWrapper = ContextThemeWrapper(this, R.style.PopUpMenu)
            popUpMenu = PopupMenu(contextThemeWrapper, binding.imgSort)

            popUpMenu.menuInflater.inflate(R.menu.men_sort, popUpMenu.menu)
            // Builds alertDialog up front so that the delete and empty-selection handlers find it
            // already prepared.
            loadDeleteDialog()
            binding.apply {

                ivBack.setOnClickListener {
                    try {
                        this@MusicFilesActivity.onBackPressed()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                imgPremium.setOnClickListener {
                    try {
                        PhUtils.showPremiumOffering(this@MusicFilesActivity, "music_files_activity")
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                btnDeleteFiles.setOnClickListener {
                    try {
                        // Both branches show the same dialog, in either its confirmation layout or
                        // its "no file selected" layout.
                        if (selectedFiles.size > 0)
                            showDeleteWarningDialog()
                        else
                            showListEmptyDialog()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                imgSort.setOnClickListener {
                    popUpMenu.show()
                }
                tvSort.setOnClickListener {
                    binding.imgSort.performClick()
                }

                // Each menu item starts its own coroutine that sorts mMusicFilesList and pushes
                // the result to the adapter.
                popUpMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.name_asc -> {
                            sortAscByFilename()
                        }
                        R.id.name_desc -> {
                            sortDescByFilename()
                        }
                        R.id.date_oldest -> {
                            sortAscByDate()
                        }
                        R.id.date_newest -> {
                            sortDescByDate()
                        }
                        R.id.size_smallest -> {
                            sortAscBySize()
                        }
                        R.id.size_largest -> {
                            sortDescBySize()
                        }
                    }
                    false
                }
            }
            // Without permission no scan runs here, and the grid stays empty. onActivityResult
            // starts the scan once permission is granted.
            if (PermissionHelper.hasPermissions(this)) {
                getMusicFilesAsync()
            }
            loadDeleteDialog()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The comparator converts each file length to Float and compares b before a, so larger files
     * come first. Any exception in a comparison makes that pair count as equal.
     */
    private fun sortDescBySize() {
        CoroutineScope(Dispatchers.Main).launch {
            showSortingDialog()
            // Sorting runs on IO because File.length() reaches the file system on every
            // comparison. The list is sorted in place, and the same reference goes back to the
            // adapter.
            val sortedList = withContext(Dispatchers.IO) {
                mMusicFilesList.sortWith { a, b ->
                    return@sortWith try {
                        Log.d("MusicFilesActivity", "compare: Valid Floats")
                        val aFloat = a.myFile.file.length().toFloat()
                        val bFloat = b.myFile.file.length().toFloat()
                        java.lang.Float.compare(bFloat, aFloat)
                    } catch (e: Exception) {
                        Log.d("MusicFilesActivity", "compare: ${e.message}")
                        0
                    }
                }
                return@withContext mMusicFilesList
            }
            specificFolderFilesAdapter?.updateList(sortedList)
            hideSortingDialog()
        }
    }

    /**
     * Smallest first. Lengths pass through Float, so sizes above 2^24 bytes can round together;
     * for example, 16,777,217 and 16,777,216 both become 16777216f and compare as equal.
     */
    private fun sortAscBySize() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val sortedList = withContext(Dispatchers.IO) {
                    mMusicFilesList.sortWith { a, b ->
                        return@sortWith try {
                            Log.d("MusicFilesActivity", "compare: Valid Floats")
                            val aFloat = a.myFile.file.length().toFloat()
                            val bFloat = b.myFile.file.length().toFloat()
                            java.lang.Float.compare(aFloat, bFloat)
                        } catch (e: Exception) {
                            Log.d("MusicFilesActivity", "compare: ${e.message}")
                            0
                        }
                    }
                    mMusicFilesList
                }
                specificFolderFilesAdapter?.updateList(sortedList)
                hideSortingDialog()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Oldest first by lastModified in milliseconds. File.lastModified returns 0 for a file that is
     * gone, so such entries sort to the front.
     */
    private fun sortAscByDate()
    {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val sortedList = withContext(Dispatchers.IO) {
                    mMusicFilesList.sortWith(compareBy<SpecificFile> { it.myFile.file.lastModified() })
                    mMusicFilesList
                }
                specificFolderFilesAdapter?.updateList(sortedList)
                hideSortingDialog()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Newest first. Files whose lastModified is 0 end up at the back.
     */
    private fun sortDescByDate()
    {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val sortedList = withContext(Dispatchers.IO) {
                    mMusicFilesList.sortWith(compareByDescending<SpecificFile> { it.myFile.file.lastModified() })
                    mMusicFilesList
                }
                specificFolderFilesAdapter?.updateList(sortedList)
                hideSortingDialog()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a purchase completed on another screen hides the premium
        // icon when the user returns.
        binding.imgPremium.visibility = if (PhUtils.hasActivePurchase()) View.GONE else View.VISIBLE
    }

    /**
     * String.compareTo on file names is case-sensitive. For example, "Zeta.mp3" sorts before
     * "alpha.mp3" because uppercase letters have lower code points.
     */
    private fun sortAscByFilename()
    {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val sortedList = withContext(Dispatchers.IO) {
                    mMusicFilesList.sortWith(compareBy<SpecificFile> {it.myFile.file.name})
                    mMusicFilesList
                }
                specificFolderFilesAdapter?.updateList(sortedList)
                hideSortingDialog()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Reverse of the case-sensitive name order, so lowercase-initial names come first.
     */
    private fun sortDescByFilename()
    {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val sortedList = withContext(Dispatchers.IO) {
                    mMusicFilesList.sortWith(compareByDescending<SpecificFile> {it.myFile.file.name})
                    mMusicFilesList
                }
                specificFolderFilesAdapter?.updateList(sortedList)
                hideSortingDialog()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Shows the blocking progress dialog, runs the MediaStore scan on IO, then finishes on Main. A
     * null scan result becomes an empty list.
     */
    private fun getMusicFilesAsync() {
        CoroutineScope(Dispatchers.Main).launch {
            progressDialog!!.show()
            val musicFilesJob = withContext(Dispatchers.IO) {
                getMusicFilesList()
            }

            try {
                progressDialog!!.dismiss()
                mMusicFilesList = musicFilesJob ?: ArrayList()
                // The adapter and its click listener are created only when files were found. With
                // an empty result specificFolderFilesAdapter stays null, so the sorts' updateList
                // calls do nothing.
                if (mMusicFilesList.isNotEmpty()) {
                    FileUtils.sortFilesDescending(mMusicFilesList)
                    specificFolderFilesAdapter =
                        SpecificFolderFilesAdapter(this@MusicFilesActivity, mMusicFilesList, "Music")
                    binding.rvDuplicates.layoutManager = GridLayoutManager(this@MusicFilesActivity, 2)
                    binding.rvDuplicates.adapter = specificFolderFilesAdapter
                    // Selecting adds the file and its length, and deselecting removes it and
                    // subtracts. For example, selecting 2 MB and 3 MB files gives 5 MB, and
                    // deselecting the 2 MB file leaves 3 MB.
                    specificFolderFilesAdapter!!.setOnIClickListener { view: View?, specificFile: SpecificFile?, position: Int, isSelected: Boolean ->
                        if (isSelected) {
                            Log.d(
                                "MusicFilesActivity", "onIClickListener: ${specificFile!!.myFile.file.name}"
                            )
                            selectedFiles.add(specificFile)
                            totatFileSize += specificFile.myFile.file.length()
                        } else {
                            selectedFiles.remove(specificFile!!)
                            totatFileSize -= specificFile.myFile.file.length()
                        }
                        // The counters are posted to the UI thread, so views are touched only on
                        // the main thread whichever thread calls the callback.
                        runOnUiThread {
                            binding.tvSelectedItems.text = selectedFiles.size.toString()
                            binding.tvTotalSize.text = totatFileSize.convertBytes()
                        }
                    }
                }

                // The empty-state view replaces the grid when the scan found nothing or returned
                // null.
                if (mMusicFilesList.isNotEmpty()) {
                    binding.rvDuplicates.visibility = View.VISIBLE
                    binding.clNoFiles.visibility = View.GONE
                } else {
                    binding.rvDuplicates.visibility = View.GONE
                    binding.clNoFiles.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun performDeletionOnFile(view: View) {
        myFiles.clear()
        selectedFiles.forEach {
            myFiles.add(it.myFile)
        }
        // DeleteAsync is called only when at least one file is selected.
        if (myFiles.size > 0) {
            DeleteAsync.performDeletion(this, myFiles, object : IProcessListener {
                override fun updateProgress(progress: Int) {
                }

                override fun onProcessComplete(message: String) {
                    finalListWithAds.clear()
                    hashFiles.clear()
                    // Matches entries by myFile equality. This must run before
                    // selectedFiles.clear(), because removeAll reads the selection.
                    mMusicFilesList.removeAll { specificFile -> selectedFiles.any { it.myFile == specificFile.myFile } }
                    selectedFiles.clear()
                    md5Strings.clear()
                    totatFileSize = 0
                    // Two chained 2000 ms delays, about 4 s in all. The first swaps the processing
                    // animation for the check animation, and the second resets the dialog,
                    // refreshes the grid from the pruned list and calls PhUtils.onHappyMoment.
                    Handler().postDelayed({
                        dialogBinding?.let { bnd ->
                            bnd.llFilesSize.visibility = View.GONE
                            bnd.lottieProcessing.visibility = View.GONE
                            bnd.lottieProcessing.pauseAnimation()
                            bnd.lottieCheck.visibility = View.VISIBLE
                            bnd.lottieCheck.playAnimation()
                            Handler().postDelayed({
                                resetDialog()
                                specificFolderFilesAdapter?.updateList(mMusicFilesList)
                                PhUtils.onHappyMoment(this@MusicFilesActivity)
                            }, 2000)
                        }
                    }, 2000)
                }

                // On failure the dialog is reset and the message is shown as a toast. The
                // selection, totatFileSize and the list are left as they were.
                override fun onProcessFailed(message: String) {
                    resetDialog()
                    this@MusicFilesActivity.toast(message)
                }
            })
        }
    }

    /**
     * Queries only the DATA path column. It returns null when the query throws or yields no
     * cursor; otherwise it returns mMusicFilesList itself, with the found files appended to it.
     */
    fun getMusicFilesList(): ArrayList<SpecificFile>? {
        val projection = arrayOf(MediaStore.Audio.Media.DATA)
        val query = try {
            contentResolver
                .query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    null
                )
        } catch (e: Exception) {
            Log.d("MusicFilesActivity", "getMusicFilesList: ${e.message}")
            null
        }
        if (query == null) {
            return null
        } else {
            try {
            if (query.count > 0) {
                if (query.moveToFirst()) {
                    do {
                        // Inside do-while, continue jumps to the while condition, so a row with a
                        // null path is skipped and the cursor still advances.
                        val path: String =
                            query.getString(query.getColumnIndex(MediaStore.Audio.Media.DATA)) ?: continue
                        val file = File(path)
                        // Skips directories and paths that no longer exist on disk, since isFile
                        // is false for both.
                        if (file.isFile) {
                            val specificFile = SpecificFile()
                            specificFile.folderName = file.parentFile.name
                            specificFile.myFile = file.getMyFile()
                            mMusicFilesList.add(specificFile)
                        }
                    } while (query.moveToNext())
                }
            }
            } catch (e: Exception) {
                Log.d("MusicFilesActivity", "getMusicFilesList: ${e.message}")
            } finally {
                query.close()
            }
        }
        return mMusicFilesList
    }

    private fun showSortingDialog() {
        sortingDialog = ProgressDialog(this@MusicFilesActivity, R.style.AppCompatAlertDialogStyle)
        sortingDialog?.setMessage(getString(R.string.sorting))
        sortingDialog?.setCancelable(false)
        sortingDialog?.show()
    }

    /**
     * Dismisses only a dialog that is actually showing. Calling this with no sorting dialog does
     * nothing.
     */
    private fun hideSortingDialog() {
        if (sortingDialog?.isShowing == true) {
            sortingDialog?.dismiss()
        }
    }

    /**
     * Dismisses any sorting dialog before the activity stops, so none is left attached while the
     * activity is in the background.
     */
    override fun onStop() {
        hideSortingDialog()
        super.onStop()
    }

    override fun onBackPressed() {
        // With a selection, back clears the selection instead of leaving. Each list entry whose
        // myFile matches a selected one is unmarked, and the adapter unchecks it by index. The
        // next back press dismisses alertDialog and exits.
        if (selectedFiles.isNotEmpty()) {
            mMusicFilesList.forEachIndexed { index, specificFile ->
                if (selectedFiles.any { it.myFile == specificFile.myFile }) {
                    specificFile.selected = false;
                    specificFolderFilesAdapter?.uncheckItems(index)
                }
            }
            selectedFiles.clear()
            totatFileSize = 0
            binding.tvTotalSize.text = totatFileSize.convertBytes()
            binding.tvSelectedItems.text = selectedFiles.size.toString()
        } else {
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog?.dismiss()
                alertDialog = null
            }
            super.onBackPressed()
        }
    }

    private fun changeStatusBarColor() {
        // statusBarColor only takes effect when the window draws system bar backgrounds, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
    }

    /**
     * Each call creates a new Dialog and binding, replacing the previous ones. requestFeature must
     * come before setContentView, because Android rejects feature requests after content is added.
     */
    private fun loadDeleteDialog()
    {
        alertDialog = Dialog(this)
        dialogBinding = DialogDeleteFileBinding.inflate(layoutInflater)
        if (dialogBinding != null) {
            alertDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            alertDialog!!.window!!.decorView.setBackgroundResource(android.R.color.transparent)
            alertDialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            alertDialog!!.window!!.setGravity(Gravity.BOTTOM)
            alertDialog!!.setCancelable(false)
            alertDialog?.setContentView(dialogBinding!!.root)

            // Yes increments the "music" feature session count, switches the dialog to its
            // progress state and starts the deletion.
            dialogBinding!!.btnYes.setOnClickListener {
                FeatureSessions.getInstance().updateSessionByOne("music")
                showProgressingDialog()
                performDeletionOnFile(it)
            }
            dialogBinding!!.btnNo.setOnClickListener {
                dismissDialog()
            }
            // The OK button belongs to the "no file selected" layout, and Yes/No belong to the
            // confirmation layout.
            dialogBinding!!.btnOk.setOnClickListener {
                dismissDialog()
            }
        }
    }

    /**
     * Rebuilds the dialog first when onBackPressed has set alertDialog to null, then shows the
     * confirmation buttons.
     */
    private fun showDeleteWarningDialog() {
        if (alertDialog != null)
        {
            dialogBinding?.apply {
                clButtons.visibility = View.VISIBLE
                clNoFileSelected.visibility = View.GONE
            }
            alertDialog?.show()
        }
        else
        {
            loadDeleteDialog()
            dialogBinding?.apply {
                clButtons.visibility = View.VISIBLE
                clNoFileSelected.visibility = View.GONE
            }
            alertDialog?.show()
        }
    }

    /**
     * The dialog is rebuilt after dismissal only when the shared preference "should_refresh_ad" is
     * true; otherwise the same instance is reused.
     */
    private fun dismissDialog() {
        alertDialog?.dismiss()
        if (SharedPrefHelper.readBoolean("should_refresh_ad")) {
            loadDeleteDialog()
        }
    }

    /**
     * Same dialog as the delete warning, but with the buttons hidden and the empty-selection
     * notice shown.
     */
    private fun showListEmptyDialog() {
        if (alertDialog != null) {
            dialogBinding?.apply {
                clButtons.visibility = View.GONE
                clNoFileSelected.visibility = View.VISIBLE
            }
            alertDialog?.show()
        } else {
            loadDeleteDialog()
            dialogBinding?.apply {
                clButtons.visibility = View.GONE
                clNoFileSelected.visibility = View.VISIBLE
            }
            alertDialog?.show()
        }
    }

    /**
     * Hides the buttons and plays the processing animation; resetDialog later undoes each of these
     * changes.
     */
    private fun showProgressingDialog() {
        dialogBinding!!.rlProgress.visibility = View.VISIBLE
        dialogBinding!!.clButtons.visibility = View.GONE
        dialogBinding!!.lottieProcessing.visibility = View.VISIBLE
        dialogBinding!!.lottieProcessing.playAnimation()
        alertDialog?.show()
    }

    /**
     * Returns every dialog view to the confirmation layout so the next show starts clean. The
     * total text reads totatFileSize, which onProcessComplete has already set to 0 after a
     * successful deletion.
     */
    private fun resetDialog() {
        alertDialog?.dismiss()
        dialogBinding!!.lottieCheck.visibility = View.GONE
        dialogBinding!!.lottieCheck.pauseAnimation()
        dialogBinding!!.lottieProcessing.visibility = View.GONE
        dialogBinding!!.lottieProcessing.pauseAnimation()
        dialogBinding!!.rlProgress.visibility = View.GONE
        dialogBinding!!.llFilesSize.visibility = View.VISIBLE
        dialogBinding!!.clButtons.visibility = View.VISIBLE
        binding.tvSelectedItems.text = "0";
        binding.tvTotalSize.text = totatFileSize.convertBytes()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 109 with RESULT_OK and permissions granted, the scan runs again. The
        // list is cleared first because getMusicFilesList appends to it.
        if (requestCode == 109) {
            if (resultCode == RESULT_OK) {
                if (PermissionHelper.hasPermissions(this)) {
                    mMusicFilesList.clear()
                    getMusicFilesAsync()
                }
            }
        }
    }

    companion object
}
