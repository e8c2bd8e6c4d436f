/*
 * Shows the regular files of one storage folder (Screenshots, Downloads or Music) in a two-column
 * grid, and lets the user select, sort and delete them. onCreate runs the setup in a fixed order.
 * First it builds the sort menu and the delete dialog. Then initComponents fills dirs,
 * getIntentData picks selectedPath from dirs, and getFolderData lists that path on a background
 * thread and hands the result to a new adapter on the main thread. The adapter's selection
 * callback keeps selectedFiles and totatFileSize in step with the grid. These two are cleared by
 * onBackPressed and after a successful deletion. Each sort copies folderFiles, sorts the copy on
 * the IO dispatcher and then replaces folderFiles' contents on the main thread.
 */
package com.ez.filemanager.main_code.activities

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Environment.DIRECTORY_DCIM
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.os.Environment.DIRECTORY_MOVIES
import android.os.Environment.DIRECTORY_MUSIC
import android.os.Environment.DIRECTORY_PICTURES
import android.os.Environment.DIRECTORY_SCREENSHOTS
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.ez.filemanager.databinding.ActivitySpecificFolderBinding
import com.ez.filemanager.databinding.DialogDeleteFileBinding
import com.ez.filemanager.main_code.adapters.SpecificFolderFilesAdapter
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.getMyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import com.ez.filemanager.main_code.entities.SpecificFile
import com.ez.filemanager.main_code.utils.FeatureSessions
import com.ez.filemanager.main_code.utils.FileUtils
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.view_models.MainViewModel
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import javax.inject.Inject

@AndroidEntryPoint
class SpecificFolderActivity : Hilt_SpecificFolderActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager
    @Inject lateinit var preferences: AdsPreferences
    private lateinit var binding: ActivitySpecificFolderBinding
    /**
     * Index into dirs chosen by getIntentData. It stays -1 when the folder_type extra is missing
     * or not one of the handled values.
     */
    private var currentFolderIndex = -1
    private var specificFolderFilesAdapter: SpecificFolderFilesAdapter? = null
    private var folderTitle: String? = null

    /**
     * The field is never reassigned. Sorting, deletion and reloads all change its contents in
     * place, so code holding this list object keeps seeing the current files.
     */
    internal var folderFiles = ArrayList<SpecificFile>()

    /**
     * Holds the files ticked in the grid. totatFileSize is the sum of their file.length() values,
     * read when each is ticked or unticked. For example, ticking files of 1200 and 800 bytes gives
     * 2000, and unticking the first leaves 800.
     */
    val selectedFiles = ArrayList<SpecificFile>()
    var totatFileSize = 0L
    /**
     * Set to false only when the Screenshots folder exists in neither checked location. It stops
     * getFolderData from running in onCreate and in onActivityResult.
     */
    private var isFolderExist = true
    /**
     * Fixed order set in initComponents: 0 screenshots, 1 downloads, 2 movies, 3 music, 4
     * pictures. getIntentData indexes this array directly.
     */
    private lateinit var dirs: Array<String>
    private lateinit var selectedPath: String
    private lateinit var mainViewModel: MainViewModel
    /**
     * A new ProgressDialog is assigned on every sort, so hideSortingDialog can only dismiss the
     * most recent one.
     */
    private var sortingDialog: ProgressDialog? = null
    /**
     * One dialog serves four states: delete confirmation, no files selected, in progress and done.
     * The states are switched by toggling visibility of groups inside dialogBinding.
     * loadDeleteDialog replaces both references together.
     */
    private var alertDialog: Dialog? = null
    private var dialogBinding: DialogDeleteFileBinding? = null
    /**
     * When true, showDeleteWarningDialog rebuilds the dialog before showing it and resets this
     * flag to false.
     */
    private var isNativeAdFailed: Boolean = false
    /**
     * Must be created before setListeners runs, because that method attaches the item listener to
     * it.
     */
    lateinit var popUpMenu: PopupMenu

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        // Initialisation order matters. dirs must be filled before getIntentData indexes it, and
        // selectedPath must be set before getFolderData reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_specific_folder)
        try {
            // The theme wrapper gives the popup the PopUpMenu style. The popup is anchored to
            // imgSort so it opens beside the sort icon.
            val wrapper: Context = ContextThemeWrapper(this, R.style.PopUpMenu)
            popUpMenu = PopupMenu(wrapper, binding.imgSort)
            popUpMenu.menuInflater.inflate(R.menu.men_sort, popUpMenu.menu)

            // Builds the dialog up front so dialogBinding already exists when a delete button or
            // the selection callback needs it.
            loadDeleteDialog()

            initComponents()
            setListeners()
            getIntentData()

            // When no Screenshots folder was found, listing is skipped entirely and the layout
            // keeps its initial visibility.
            if (isFolderExist) getFolderData()

        } catch (e: Exception) {
            // A failure anywhere in setup is only recorded. The activity stays open with whatever
            // state was built before the exception.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setListeners() {
        binding.imgPremium.setOnClickListener {
            try {
                PhUtils.showPremiumOffering(this, "specific_folder_activity")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        binding.ivBack.setOnClickListener {
            try {
                onBackPressed()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // The same dialog shows either the confirmation buttons or the "no files selected"
        // message, depending on whether anything is ticked.
        binding.btnDeleteFiles.setOnClickListener {
            try {
                if (selectedFiles.size > 0)
                    showDeleteWarningDialog()
                else
                    showListEmptyDialog()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        binding.imgSort.setOnClickListener {
            popUpMenu.show()
        }
        binding.tvSort.setOnClickListener {
            // Forwards the click so the text label and the icon open the same menu.
            binding.imgSort.performClick()
        }
        popUpMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.name_asc -> {
                    sortAscByFilename()
                }

                R.id.name_desc -> {
                    sortDescByFilename()
                }

                R.id.date_newest -> {
                    sortDescByDate()
                }

                R.id.date_oldest -> {
                    sortAscByDate()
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

    private fun sortDescBySize() {
        // The same pattern is shared by all six sort methods. Show a non-cancelable progress
        // dialog, sort a copy off the main thread, then put the result back into folderFiles and
        // refresh the adapter on Main.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                // The copy is sorted on the IO thread, so folderFiles itself is only changed on
                // the main thread after withContext returns.
                val filesCopy = ArrayList(folderFiles)
                val sortedList = withContext(Dispatchers.IO) {
                    // Compares o2 before o1, so larger files come first. For example, lengths 10,
                    // 300 and 50 end up as 300, 50, 10. If an entry has a null myFile, the
                    // exception is caught and that pair counts as equal.
                    filesCopy.sortWith { o1, o2 ->
                        try {
                            Log.d(
                                "SpecificFolderActivity",
                                "compare: Valid Floats"
                            )
                            // Lengths are converted from Long to Float, which has a 24-bit
                            // mantissa. So 16,777,216 and 16,777,217 bytes compare as equal.
                            java.lang.Float.compare(
                                o2.myFile!!.file.length().toFloat(),
                                o1.myFile!!.file.length().toFloat()
                            )
                        } catch (e: java.lang.Exception) {
                            Log.d(
                                "SpecificFolderActivity",
                                "compare: " + e.message
                            )
                            0
                        }
                    }
                    filesCopy
                }
                // Replaces the contents rather than the list object, then pushes the list to the
                // adapter and closes the progress dialog.
                folderFiles.clear()
                folderFiles.addAll(sortedList)
                specificFolderFilesAdapter?.updateList(folderFiles)
                hideSortingDialog()

            } catch (e: Exception) {
                // On any failure, the progress dialog is still hidden and folderFiles keeps its
                // previous order.
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so a purchase made while the user was on another screen
        // hides the premium icon on return.
        binding.imgPremium.visibility =
            if (!PhUtils.hasActivePurchase()) View.VISIBLE
            else View.GONE
    }

    /**
     * Mirror of sortDescBySize with o1 compared first, so lengths 10, 300 and 50 become 10, 50,
     * 300.
     */
    private fun sortAscBySize() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val filesCopy = ArrayList(folderFiles)
                val sortedList = withContext(Dispatchers.IO) {
                    filesCopy.sortWith { o1, o2 ->
                        try {
                            Log.d(
                                "SpecificFolderActivity",
                                "compare: Valid Floats"
                            )
                            java.lang.Float.compare(
                                o1.myFile!!.file.length().toFloat(),
                                o2.myFile!!.file.length().toFloat()
                            )
                        } catch (e: java.lang.Exception) {
                            Log.d(
                                "SpecificFolderActivity",
                                "compare: " + e.message
                            )
                            0
                        }
                    }
                    filesCopy
                }
                folderFiles.clear()
                folderFiles.addAll(sortedList)
                specificFolderFilesAdapter?.updateList(folderFiles)
                hideSortingDialog()

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Oldest first by lastModified. There is no per-element catch here, so a null myFile aborts
     * the whole sort through the outer catch and leaves the order unchanged.
     */
    private fun sortAscByDate() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val filesCopy = ArrayList(folderFiles)
                val sortedList = withContext(Dispatchers.IO) {
                    filesCopy.sortBy {
                        it.myFile!!.file.lastModified()
                    }
                    filesCopy
                }
                folderFiles.clear()
                folderFiles.addAll(sortedList)
                specificFolderFilesAdapter?.updateList(folderFiles)
                hideSortingDialog()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Newest first by lastModified. A null myFile aborts the sort the same way as in
     * sortAscByDate.
     */
    private fun sortDescByDate() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val filesCopy = ArrayList(folderFiles)
                val sortedList = withContext(Dispatchers.IO) {
                    filesCopy.sortByDescending {
                        it.myFile!!.file.lastModified()
                    }
                    filesCopy
                }
                folderFiles.clear()
                folderFiles.addAll(sortedList)
                specificFolderFilesAdapter?.updateList(folderFiles)
                hideSortingDialog()

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Uses String's natural ordering, which compares char codes and is case-sensitive. So
     * "Zebra.jpg" sorts before "apple.jpg", because uppercase letters have lower codes.
     */
    private fun sortAscByFilename() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val filesCopy = ArrayList(folderFiles)
                val sortedList = withContext(Dispatchers.IO) {
                    filesCopy.sortBy { it.myFile!!.file.name }
                    filesCopy
                }
                folderFiles.clear()
                folderFiles.addAll(sortedList)
                specificFolderFilesAdapter?.updateList(folderFiles)
                hideSortingDialog()

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    /**
     * Reverse of sortAscByFilename, with the same case-sensitive comparison.
     */
    private fun sortDescByFilename() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                showSortingDialog()
                val filesCopy = ArrayList(folderFiles)
                val sortedList = withContext(Dispatchers.IO) {
                    filesCopy.sortByDescending { it.myFile!!.file.name }
                    filesCopy
                }
                folderFiles.clear()
                folderFiles.addAll(sortedList)
                specificFolderFilesAdapter?.updateList(folderFiles)
                hideSortingDialog()

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideSortingDialog()
            }
        }
    }

    private fun initComponents() {
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        val externalStorageDir = Environment.getExternalStorageDirectory()

        val screenshotsPath: String
        // Prefers DCIM/Screenshots when it exists. Otherwise, on Android Q and later it uses the
        // top-level Screenshots directory constant. Below Q it keeps the DCIM path even though it
        // is missing, and getIntentData then tries Pictures/Screenshots.
        if (File(externalStorageDir, DIRECTORY_DCIM + "/Screenshots").exists()) {
            screenshotsPath = File(externalStorageDir, DIRECTORY_DCIM + "/Screenshots").absolutePath
        } else {
            screenshotsPath =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) File(
                    externalStorageDir,
                    DIRECTORY_SCREENSHOTS
                ).absolutePath
                else File(externalStorageDir, DIRECTORY_DCIM + "/Screenshots").absolutePath
        }

        // The positions here are the indices getIntentData relies on, so reordering this array
        // changes which folder each type opens.
        dirs = arrayOf(
            screenshotsPath,
            File(externalStorageDir, DIRECTORY_DOWNLOADS).absolutePath,
            File(externalStorageDir, DIRECTORY_MOVIES).absolutePath,
            File(externalStorageDir, DIRECTORY_MUSIC).absolutePath,
            File(externalStorageDir, DIRECTORY_PICTURES).absolutePath
        )
    }

    /**
     * A reused buffer, cleared at the start of every deletion and refilled from selectedFiles.
     */
    private var myFiles = ArrayList<MyFile>()
    private fun performDeletionOnFile() {
        myFiles.clear()
        for (selectedFile in selectedFiles) myFiles.add(selectedFile.myFile!!)
        // DeleteAsync is only called when at least one file was selected.
        if (myFiles.size > 0) {
            DeleteAsync.performDeletion(this, myFiles, object : IProcessListener {
                override fun onProcessComplete(message: String) {
                    // Drops every folder entry whose myFile equals the myFile of any selected
                    // entry. It relies on MyFile equality, not on SpecificFile identity.
                    folderFiles.removeAll { folderFile ->
                        selectedFiles.any { file -> folderFile.myFile == file.myFile }
                    }
                    // The selection is cleared before the delayed UI steps, so resetDialog later
                    // shows 0 items and 0 bytes.
                    selectedFiles.clear()
                    totatFileSize = 0
                    val handler = Handler(Looper.getMainLooper())
                    // There are two chained 2-second delays. After 2 s the dialog switches from
                    // the processing animation to the check animation. After 2 more seconds the
                    // dialog is reset, the grid is refreshed and onHappyMoment runs. The grid
                    // therefore changes about 4 s after completion.
                    handler.postDelayed({
                        dialogBinding?.apply {
                            llFilesSize.visibility = View.GONE
                            lottieProcessing.visibility = View.GONE
                            lottieProcessing.pauseAnimation()
                            lottieCheck.visibility = View.VISIBLE
                            lottieCheck.playAnimation()
                            totatFileSize = 0

                            // The no-argument Handler binds to the current thread's looper. This
                            // code already runs on the main looper, so the callback also runs on
                            // the main thread.
                            Handler().postDelayed({
                                resetDialog()
                                specificFolderFilesAdapter?.updateList(folderFiles)
                                PhUtils.onHappyMoment(this@SpecificFolderActivity)
                            }, 2000)
                        }
                    }, 2000)
                }

                // On failure, the dialog returns to its default state and the message is shown.
                // folderFiles and the selection are left untouched.
                override fun onProcessFailed(message: String) {
                    resetDialog()
                    toast(message)
                }

                override fun updateProgress(currentProgress: Int) {
                }

            })
        }
    }

    /**
     * Lists selectedPath on a single-thread executor and posts the result to the main looper. Only
     * the posted block touches views, the adapter and folderFiles.
     */
    private fun getFolderData() {
        try {
            val backgroundThreadExecutor = Executors.newSingleThreadExecutor()
            val mainHandler = Handler(Looper.getMainLooper())
            // Written only on the background thread. It is read on the main thread only after the
            // loop has finished and the post has been queued.
            val loadedFiles = ArrayList<SpecificFile>()

            backgroundThreadExecutor.execute {
                try {
                    val folder = File(selectedPath)
                    val files = folder.listFiles()

                    // listFiles returns null when the path is not a readable directory. Both null
                    // and an empty array lead to the "no files" state below.
                    if (files != null && files.isNotEmpty()) {
                        for (file in files) {
                            // Only regular files are kept. Subfolders are skipped and not
                            // searched.
                            if (file.isFile) {
                                val specificFile = SpecificFile()
                                specificFile.myFile = file.getMyFile()
                                specificFile.isSelected = false
                                loadedFiles.add(specificFile)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // The error path posts a toast and calls finish, but the main-thread block
                    // below is still posted with whatever was loaded before the failure.
                    mainHandler.post { Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show() }
                    FirebaseCrashlytics.getInstance().recordException(e)
                    finish()
                }

                mainHandler.post {
                    try {
                        // Appends rather than replaces, which is why onActivityResult clears
                        // folderFiles before reloading.
                        folderFiles.addAll(loadedFiles)
                        if (folderFiles.size > 0) {

                            /*Sort the files*/
                            FileUtils.sortFilesDescending(folderFiles)

                            // A fresh adapter is built on every load and replaces any previous one
                            // on the RecyclerView.
                            specificFolderFilesAdapter = SpecificFolderFilesAdapter(
                                this@SpecificFolderActivity,
                                folderFiles,
                                folderTitle
                            )

                            binding.rvFiles.layoutManager = GridLayoutManager(this, 2)
                            binding.rvFiles.adapter = specificFolderFilesAdapter

                            specificFolderFilesAdapter!!.notifyDataSetChanged()
                            binding.rvFiles.visibility = View.VISIBLE
                            binding.clNoFiles.visibility = View.GONE

                            // The adapter reports each tick change. The file is added to or
                            // removed from selectedFiles and its length is added or subtracted.
                            // The dialog is rebuilt lazily if onBackPressed dropped it.
                            specificFolderFilesAdapter!!.setOnIClickListener { _, specificFile, _, selected ->
                                if (selected) {
                                    selectedFiles.add(specificFile)
                                    totatFileSize += specificFile.myFile!!.file.length()
                                    if (alertDialog == null) loadDeleteDialog()
                                } else {
                                    selectedFiles.remove(specificFile)
                                    totatFileSize -= specificFile.myFile!!.file.length()
                                }
                                runOnUiThread {
                                    binding.tvSelectedItems.text = selectedFiles.size.toString()
                                    binding.tvTotalSize.text = totatFileSize.convertBytes()
                                }
                            }

                        } else {
                            // An empty folder hides the grid and shows the no-files layout
                            // instead.
                            binding.rvFiles.visibility = View.GONE
                            binding.clNoFiles.visibility = View.VISIBLE
                        }

                    } catch (e: java.lang.Exception) {
                        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        finish()
                    }

                    runOnUiThread { }
                }
            }
            // shutdown lets the already-submitted listing task finish and then lets the executor's
            // thread end. It accepts no further tasks.
            backgroundThreadExecutor.shutdown()
        } catch (e: java.lang.Exception) {
            // This catch covers failures while creating the executor or submitting the task, not
            // errors inside the task.
            Log.d("SpecificFolderActivity", "getFolderData: " + e.message)
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show()
            FirebaseCrashlytics.getInstance().recordException(e)
            finish()
        }
    }

    /**
     * Maps the folder_type extra to a dirs index and a toolbar title. Only the three values below
     * are handled.
     */
    private fun getIntentData() {
        if (intent.hasExtra("folder_type")) {
            folderTitle = intent.getStringExtra("folder_type")
            when (folderTitle) {
                "Downloads" -> {
                    currentFolderIndex = 1
                    selectedPath = dirs[currentFolderIndex]
                    binding.tvToolbarTitle.text = getString(R.string.downloads)
                }

                "Screenshots" -> {
                    currentFolderIndex = 0
                    selectedPath = dirs[currentFolderIndex]
                    // Fallback chain for screenshots: dirs[0], then Pictures/Screenshots. If
                    // neither exists, isFolderExist is cleared so listing is skipped, for example
                    // on a device that has no screenshots folder yet.
                    if (!File(selectedPath).exists()) {
                        selectedPath = dirs[4] + "/Screenshots"
                        if (!File(selectedPath).exists()) {
                            isFolderExist = false
                        }
                    }
                    binding.tvToolbarTitle.text = getString(R.string.screenshots)
                }

                "Music" -> {
                    currentFolderIndex = 3
                    selectedPath = dirs[currentFolderIndex]
                    binding.tvToolbarTitle.text = getString(R.string.music)
                }
            }
        }
    }

    private fun showSortingDialog() {
        sortingDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        sortingDialog?.setMessage(getString(R.string.sorting))
        // Non-cancelable, so the user cannot dismiss it or touch the list while a sort is
        // replacing folderFiles.
        sortingDialog?.setCancelable(false)
        sortingDialog?.show()
    }

    private fun hideSortingDialog() {
        if (sortingDialog?.isShowing == true) sortingDialog?.dismiss()
    }

    override fun onStop() {
        // Dismisses the sorting dialog before the activity stops, so it is not left showing on a
        // stopped window.
        hideSortingDialog()
        super.onStop()
    }

    /**
     * The first back press only clears the current selection. A back press with nothing selected
     * closes the delete dialog if it is showing and then leaves the activity.
     */
    override fun onBackPressed() {
        if (selectedFiles.isNotEmpty()) {
            // For each folder entry that matches a selected file, clears its flag and asks the
            // adapter to uncheck that position. The lists are only cleared after this loop.
            folderFiles.forEachIndexed { index, folderFile ->
                if (selectedFiles.any { file -> folderFile.myFile == file.myFile }) {
                    folderFile.isSelected = false
                    specificFolderFilesAdapter?.uncheckItems(index)
                }
            }
            selectedFiles.clear()
            totatFileSize = 0
            binding.tvTotalSize.text = totatFileSize.convertBytes()
            binding.tvSelectedItems.text = selectedFiles.size.toString()
        } else {
            // Drops the dialog reference after dismissing it, so the next selection or delete tap
            // rebuilds it.
            if (alertDialog != null) {
                if (alertDialog!!.isShowing) {
                    dismissDialog()
                    alertDialog = null
                }
            }
            super.onBackPressed()
        }
    }

    private fun changeStatusBarColor() {
        val window: Window = this.window
        // The status bar colour only takes effect when the window draws the system bar
        // backgrounds, so this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
    }

    /**
     * Creates a new dialog and binding on each call, replacing the old references. requestFeature
     * must run before setContentView. The dialog is full-width, anchored to the bottom and
     * non-cancelable, so only its buttons close it.
     */
    private fun loadDeleteDialog() {
        alertDialog = Dialog(this)
        dialogBinding = DialogDeleteFileBinding.inflate(layoutInflater)
        alertDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        alertDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog!!.window!!.setGravity(Gravity.BOTTOM)
        alertDialog!!.setCancelable(false)
        alertDialog!!.setContentView(dialogBinding!!.root)

        dialogBinding!!.btnYes.setOnClickListener {
            // A Downloads folder counts as "clean_downloads". Every other folder, including Music,
            // is counted as "clean_screenshots".
            if (folderTitle.equals("Downloads", true))
                FeatureSessions.getInstance().updateSessionByOne("clean_downloads")
            else
                FeatureSessions.getInstance().updateSessionByOne("clean_screenshots")

            // The dialog switches to its progress state before deletion starts, and
            // performDeletionOnFile's listener drives it from there.
            showProgressingDialog()
            performDeletionOnFile()
        }

        dialogBinding!!.btnNo.setOnClickListener {
            dismissDialog()
        }

        // The Ok button belongs to the "no files selected" state and only closes the dialog,
        // without any rebuild.
        dialogBinding!!.btnOk.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * After closing, the dialog is rebuilt from scratch when the should_refresh_ad preference is
     * true.
     */
    private fun dismissDialog() {
        alertDialog?.dismiss()
        if (SharedPrefHelper.readBoolean("should_refresh_ad")) {
            loadDeleteDialog()
        }
    }

    private fun showDeleteWarningDialog() {
        // Rebuilds the dialog when none exists or when isNativeAdFailed is set, then shows the
        // confirmation buttons instead of the empty-selection message.
        if (alertDialog == null || isNativeAdFailed) {
            isNativeAdFailed = false
            loadDeleteDialog()
        }
        dialogBinding?.clButtons?.visibility = View.VISIBLE
        dialogBinding?.clNoFileSelected?.visibility = View.GONE
        alertDialog?.show()
    }

    private fun showListEmptyDialog() {
        // Same dialog, switched to the "no files selected" message with the confirmation buttons
        // hidden.
        if (alertDialog == null) loadDeleteDialog()

        dialogBinding?.clButtons?.visibility = View.GONE
        dialogBinding!!.clNoFileSelected.visibility = View.VISIBLE
        alertDialog?.show()
    }

    private fun showProgressingDialog() {
        // Replaces the confirmation buttons with the progress area and the running processing
        // animation while DeleteAsync works.
        dialogBinding!!.rlProgress.visibility = View.VISIBLE
        dialogBinding!!.clButtons.visibility = View.GONE
        dialogBinding!!.lottieProcessing.visibility = View.VISIBLE
        dialogBinding!!.lottieProcessing.playAnimation()
        alertDialog?.show()
    }

    /**
     * Closes the dialog and restores its default layout: animations stopped and hidden, size row
     * and buttons visible. The next show therefore starts from the confirmation state. It then
     * refreshes the selection counters.
     */
    private fun resetDialog() {
        if (alertDialog != null) dismissDialog()
        dialogBinding!!.lottieCheck.visibility = View.GONE
        dialogBinding!!.lottieCheck.pauseAnimation()
        dialogBinding!!.lottieProcessing.visibility = View.GONE
        dialogBinding!!.lottieProcessing.pauseAnimation()
        dialogBinding!!.rlProgress.visibility = View.GONE
        dialogBinding!!.llFilesSize.visibility = View.VISIBLE
        dialogBinding!!.clButtons.visibility = View.VISIBLE

        binding.tvSelectedItems.text = selectedFiles.size.toString()
        binding.tvTotalSize.text = totatFileSize.convertBytes()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the folder contents after a file operation reported success
        when (requestCode) {
            // Any of these four request codes reloads the folder on success. folderFiles is
            // cleared and the adapter notified first, because getFolderData appends to the list
            // rather than replacing it.
            108, 109, 110, 111 -> {
                if (resultCode == RESULT_OK && isFolderExist) {
                    folderFiles.clear()
                    specificFolderFilesAdapter?.notifyDataSetChanged()
                    getFolderData()
                }
            }
        }
    }
}
