/*
 * Shows the contents of the vault folder as a list or grid and lets the user browse subfolders,
 * search, select items and open, delete, share or unhide them. onCreate reads the starting path,
 * builds the adapter, registers the observers and then requests the first load. loadData only asks
 * BrowserViewModel for files; the observers later fill the adapter, stop the refresh spinner and
 * update the counts. The shared CurrentPath singleton holds the folder on screen, and every
 * reload, back step and scroll-state key goes through it. Selection changes come from the adapter
 * through onFilesSelected and decide which toolbar menu is inflated and what bulk actions act on.
 * File operations report back through the IFileOperationsListeners callbacks, which reload the
 * list and clear the selection.
 */
package com.ez.filemanager.main_code.vault.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ez.filemanager.databinding.ActivityVaultBinding
import com.ez.filemanager.databinding.BottomSheetAppOptionsBinding
import com.ez.filemanager.databinding.BottomSheetMenuItemBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.dialogs.FilePropertiesDialog
import com.ez.filemanager.main_code.browser.ui.dialogs.SortByDialog
import com.ez.filemanager.main_code.browser.utils.async.DeleteAsync
import com.ez.filemanager.main_code.browser.utils.constants.ViewType
import com.ez.filemanager.main_code.browser.utils.constants.getViewKeyFromType
import com.ez.filemanager.main_code.browser.utils.extesnions.getOtgPath
import com.ez.filemanager.main_code.browser.utils.extesnions.getSdCardPath
import com.ez.filemanager.main_code.browser.utils.extesnions.initFilePlaceholderDrawables
import com.ez.filemanager.main_code.browser.utils.extesnions.openAppInfo
import com.ez.filemanager.main_code.browser.utils.extesnions.openApplication
import com.ez.filemanager.main_code.browser.utils.extesnions.goToPlayStore
import com.ez.filemanager.main_code.browser.utils.extesnions.shareFile
import com.ez.filemanager.main_code.browser.utils.extesnions.shareMultipleFiles
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.ICurrentFolderListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemSelectionListener
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.adapters.VaultListAdapter
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result
import com.ez.filemanager.main_code.vault.utils.createDirectoryPath
import com.ez.filemanager.main_code.vault.utils.getVaultPath
import com.ez.filemanager.main_code.vault.utils.getVaultTempPath
import com.ez.filemanager.main_code.vault.view_models.FilesViewModel
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import com.ez.filemanager.old.icons.Icons
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.file.manager.explorer.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Hilt injects mediationAdManager and supplies the view models obtained through viewModels().
 */
@AndroidEntryPoint
class VaultActivity : Hilt_VaultActivity(), ICurrentFolderListener, IFileOperationsListeners,
    SwipeRefreshLayout.OnRefreshListener {
    val TAG = VaultActivity::class.java.simpleName
    @Inject
    lateinit var mediationAdManager: MediationAdManager
    val viewModel: FilesViewModel by viewModels()
    /**
     * Lists and searches files; the observers registered in setObservers turn its results into
     * adapter updates.
     */
    val browserViewModel: BrowserViewModel by viewModels()
    /**
     * Supplies the stored password details that the security info menu item shows.
     */
    private val securityViewModel: SecurityViewModel by viewModels()
    /**
     * True while the select-all menu item is checked; both clearSelectionMode and the R.id.all
     * toggle reset it.
     */
    private var isAllSelected: Boolean = false
    /**
     * Set when the screen opens on a category path. It keeps the new-item button hidden and hides
     * compress in the contextual menu.
     */
    private var isCategoryView: Boolean = false
    /**
     * Whether any selected item is a folder; while it is true, onPrepareOptionsMenu hides share
     * and unhide.
     */
    private var containsDirectory: Boolean = false
    /**
     * Rebuilt on every setAdapterView call. Other members use it only after onCreate has run
     * initComponents.
     */
    private lateinit var myVaultListAdapter: VaultListAdapter
    /**
     * Layout-manager state saved per folder path when a click leaves that folder. The list
     * observer restores it when the path is shown again, and a pull-to-refresh drops it.
     */
    private val scrollStates = HashMap<String, Parcelable>()
    private var progressDialog: ProgressDialog? = null
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityVaultBinding by lazy {
        ActivityVaultBinding.inflate(layoutInflater)
    }
    /**
     * Set in onCreateOptionsMenu; onBackPressed checks it for null before using it.
     */
    private var searchView: SearchView? = null
    private var isSearchingQuery: Boolean = false
    /**
     * Filled by the search observer; this same instance is handed to every adapter that
     * setAdapterView builds.
     */
    private val itemsList = ArrayList<MyFile>()
    /**
     * Root folder of this screen. The intent extra may replace it, and back navigation finishes
     * the activity once the current path equals it.
     */
    private var pathToLoad = getVaultPath()

    /**
     * Preference key for the list or grid choice; getIntentData swaps in a category-specific key
     * for category paths.
     */
    private var KEY_VIEW_TYPE = "key_browse_view_type"
    /**
     * True while the contextual menu should be shown; onCreateOptionsMenu picks which menu to
     * inflate from it.
     */
    private var isSelectionMode = false
    /**
     * Replaced as a whole by the adapter's map in onFilesSelected; the bulk menu actions and
     * onFileDeleted act on its values.
     */
    private var mSelectedFiles = hashMapOf<Int, MyFile>()
    /**
     * Main-thread handler used only to delay search queries until typing pauses.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each query change takes the next number, and a delayed search runs only if no newer change
     * has arrived.
     */
    private val searchCounter = AtomicInteger(0)

    /**
     * Set by loadData and cleared by the list and search observers. While it is true, query
     * changes are ignored and the delayed refresh spinner may appear.
     */
    private var isLoadingFiles = false

    /**
     * Copies the file into the vault temp folder under its stored original name and returns the
     * copy's path. Only the first emission of the details flow is used, and the blocking progress
     * dialog stays up until it arrives.
     */
    suspend fun copyToTemporaryFolder(file: MyFile): String? {
        showProgressDialog()
        createDirectoryPath(".dont_delete_me_by_file_manager/files/V/A/U/L/T/temp")
        // The holder starts as the temp folder path; whatever it holds after the first emission is
        // returned, cast to String.
        val tempPathToMove = Ref.ObjectRef<Any>().apply { element = getVaultTempPath() }
        // first() suspends until one value arrives and then stops collecting.
        CopyToTemporaryFolderFlow(viewModel.getSingleFilesDetails(file.file), tempPathToMove, this).first()
        Log.d(TAG, "openFile: tempPathToMove => ${tempPathToMove.element}")
        hideProgressDialog()
        return tempPathToMove.element as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run first, because initComponents reads pathToLoad to set the current path and to
        // pick the layout.
        getIntentData()
        initComponents()
        // The adapter already exists at this point, which the observers need: their callbacks use
        // the lateinit myVaultListAdapter.
        setObservers()
        setListeners()
        // Requested last; its results are applied by the observers registered above.
        loadData(pathToLoad)
    }

    /**
     * A storage constant in path_to_load maps to the SD card or OTG root, and any other string is
     * used as the path itself. A missing extra keeps the vault path. Example: an extra equal to
     * CurrentPath.OTG_STORAGE makes pathToLoad the value of getOtgPath().
     */
    private fun getIntentData() {
        intent?.apply {
            if (hasExtra("path_to_load")) {
                getStringExtra("path_to_load")?.let {
                    pathToLoad = when (it) {
                        CurrentPath.EXTERNAL_STORAGE -> {
                            getSdCardPath()
                        }

                        CurrentPath.OTG_STORAGE -> {
                            getOtgPath()
                        }

                        else -> {
                            it
                        }
                    }
                }
            }
        }

        // Category paths get their own layout preference key. The new-item button is hidden for
        // good, since onHandleFab skips category views.
        if (CurrentPath.isPathCategory(pathToLoad)) {
            KEY_VIEW_TYPE = getViewKeyFromType(pathToLoad)
            isCategoryView = true
            binding.fabNewItem.visibility = View.GONE
        }
    }

    private fun setListeners() {
        // The button opens the storage picker with no files attached.
        binding.fabNewItem.setOnClickListener {
            GeneralDialogs.showSelectStorageDialog(this, emptyList(), 0, true)
        }
    }

    private fun initComponents() {
        // Asks the view model to create the vault's base folder before anything is listed.
        viewModel.createFolder(".dont_delete_me_by_file_manager")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        //set current folder
        onCurrentFolderListener(pathToLoad)
        // Must be set before setAdapterView, which passes
        // CurrentPath.isPathCategory(CurrentPath.mCurrentPath) to the adapter.
        CurrentPath.mCurrentPath = pathToLoad
        // The saved layout choice is read under the key for pathToLoad, with list as the default.
        setAdapterView(
            itemsList, SharedPrefHelper.readString(
                getViewKeyFromType(pathToLoad), ViewType.LIST.name
            )
        )
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(this)
        // Scrolling drives the new-item button's visibility through onHandleFab.
        binding.rvFiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onHandleFab(recyclerView, dx, dy)
            }
        })

        initFilePlaceholderDrawables(this)
    }

    /**
     * On failure only files that no longer exist lose their details. The bulk selection takes
     * precedence; the file from the last menu or click is used only when nothing is selected.
     * Stored details are keyed by the name without its extension.
     */
    override fun onFileDeleted(success: Boolean, message: String) {
        // Each delete returns a Job, so the reload below can wait until every row is gone.
        val jobs = ArrayList<Job>()
        if (success) {
            if (mSelectedFiles.isNotEmpty()) {
                mSelectedFiles.forEach {
                    jobs += viewModel.deleteSingleFilesDetails(it.value.file.nameWithoutExtension)
                }
            } else {
                if (mCurrentSelectedFile != null) {
                    jobs += viewModel.deleteSingleFilesDetails(mCurrentSelectedFile!!.file.nameWithoutExtension)
                }
            }
        } else {
            if (mSelectedFiles.isNotEmpty()) {
                mSelectedFiles.forEach {
                    if (!it.value.file.exists()) jobs += viewModel.deleteSingleFilesDetails(it.value.file.nameWithoutExtension)
                }
            } else {
                if (mCurrentSelectedFile != null && !mCurrentSelectedFile!!.file.exists()) {
                    jobs += viewModel.deleteSingleFilesDetails(mCurrentSelectedFile!!.file.nameWithoutExtension)
                }
            }
        }
        // The reload refreshes the whole list once the rows are deleted, so the selection is
        // cleared without notifying the adapter again.
        lifecycleScope.launch { jobs.joinAll(); updateItems() }
        clearSelectionMode(false)
    }

    /**
     * Builds a fresh adapter, so the click and selection listeners are attached again on every
     * call. Both callers pass itemsList, an ArrayList, which the cast needs. Grid mode uses three
     * columns; any other view-type string gets a vertical list.
     */
    private fun setAdapterView(list: List<MyFile>, viewType: String) {
        myVaultListAdapter = VaultListAdapter(
            activity = this,
            itemList = list as ArrayList<MyFile>,
            iFileOperationsListeners = this,
            viewGridOrList = viewType,
            isCategoryPath = CurrentPath.isPathCategory(CurrentPath.mCurrentPath),
            menuClick = { view: View, myFile: MyFile ->
                showMenuBottomSheet(
                    this, myFile
                )
            }
        )

        if (viewType == ViewType.GRID.name) {
            binding.rvFiles.layoutManager = GridLayoutManager(this, 3)
        } else {
            binding.rvFiles.layoutManager = LinearLayoutManager(this)
        }
        binding.rvFiles.setHasFixedSize(true)
        binding.rvFiles.adapter = myVaultListAdapter
        myVaultListAdapter.setOnIItemClickListener(object : IItemClickListener {
            override fun OnItemClickListener(myFile: MyFile, view: View, position: Int) {
                // The folder being left keeps its scroll position under its path, saved before
                // mCurrentPath changes.
                scrollStates[CurrentPath.mCurrentPath] = getScrollState()!!
                Log.d(TAG, "setObservers: Restore => ${CurrentPath.mCurrentPath}")
                // Records the clicked item, so onFileDeleted can fall back to it when nothing is
                // bulk-selected.
                onCurrentFileClicked(myFile, position)
                // Handle folder clicks immediately
                if (myFile.isDirectory) {
                    // Folders open in place: the current path moves down one level and a new load
                    // is requested for it.
                    CurrentPath.mCurrentPath = myFile.file.absolutePath
                    onCurrentFolderListener(CurrentPath.mCurrentPath)
                    loadData(myFile.file.absolutePath)
                } else if (myFile.isApkPackage) {
                    // App entries launch by package name; an entry without a package name does
                    // nothing.
                    myFile.packageName?.let { this@VaultActivity.openApplication(it) }
                } else {
                    // Other files open in a coroutine bound to the activity's lifecycle.
                    lifecycleScope.launch {
                        OpenVaultFileAtPosition(
                            this@VaultActivity, myFile, position
                        ).run()
                    }
                }
            }
        })
        myVaultListAdapter.setOnItemSelectionListener(object : IItemSelectionListener {
            override fun OnItemSelectionListener(
                selectedFiles: HashMap<Int, MyFile>, currentSelectedItem: MyFile?
            ) {
                // Handle file selection
                onFilesSelected(selectedFiles, currentSelectedItem)
            }
        })
    }

    private fun hideProgressBar() {
        binding.pbSearch.visibility = View.GONE
    }

    /**
     * Records the file as mCurrentSelectedFile, then shows one of two sheets: app options for APK
     * entries, or the file menu for everything else. Each option's listener dismisses the sheet
     * after starting its action.
     */
    private fun showMenuBottomSheet(
        activity: Activity,
        currentSelectedFile: MyFile,
    ) {
        mCurrentSelectedFile = currentSelectedFile

        val dialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)

        var binding: ViewBinding = if (currentSelectedFile.isApkPackage) {
            BottomSheetAppOptionsBinding.inflate(activity.layoutInflater)
        } else {
            BottomSheetMenuItemBinding.inflate(activity.layoutInflater)
        }

        dialog.setContentView(binding.root)
        if (binding is BottomSheetAppOptionsBinding) {
            binding.apply {
                openOption.setOnClickListener {
                    currentSelectedFile.packageName?.let {
                        activity.openApplication(it)
                    }
                    dialog.dismiss()
                }

                // Uninstall and properties both call openAppInfo with the package name.
                uninstallOption.setOnClickListener {
                    currentSelectedFile.packageName?.let {
                        activity.openAppInfo(it)
                    }
                    dialog.dismiss()
                }

                propertiesOption.setOnClickListener {
                    currentSelectedFile.packageName?.let {
                        activity.openAppInfo(it)
                    }
                    dialog.dismiss()
                }

                playOption.setOnClickListener {
                    currentSelectedFile.packageName?.let { activity.goToPlayStore(it) }
                    dialog.dismiss()
                }

                shareOption.setOnClickListener {
                    currentSelectedFile.file.shareFile(activity)
                    dialog.dismiss()
                }
            }
        } else if (binding is BottomSheetMenuItemBinding) {
            // Lowercased with the default locale before the type lookups below.
            val selectedFilePath = currentSelectedFile.file.path.lowercase(Locale.getDefault())

            binding.apply {
                // Several actions are hidden inside the vault, while unhide is always shown.
                compress.visibility = View.GONE
                ex.visibility = View.GONE
                renameOption.visibility = View.GONE
                cutOption.visibility = View.GONE
                copyOption.visibility = View.GONE
                unhideOption.visibility = View.VISIBLE
                moveVaultOption.visibility = View.GONE

                // Folders lose open-with and share. The open option is made visible only for the
                // four type codes tested below.
                if (currentSelectedFile.isDirectory) {
                    openWith.visibility = View.GONE
                    shareOption.visibility = View.GONE
                } else if (Icons.getTypeOfFile(selectedFilePath, false) == 1 || Icons.getTypeOfFile(
                        selectedFilePath, false
                    ) == 8 || Icons.getTypeOfFile(
                        selectedFilePath, false
                    ) == 14 || Icons.getTypeOfFile(
                        selectedFilePath, false
                    ) == 9
                ) {
                    // only these file types get the in-app open option
                    open.visibility = View.VISIBLE
                }

                propertiesOption.setOnClickListener {
                    FilePropertiesDialog(activity, currentSelectedFile)
                    dialog.dismiss()
                }

                open.setOnClickListener {
                    lifecycleScope.launch {
                        OpenVaultFile(this@VaultActivity, currentSelectedFile).run()
                    }
                    dialog.dismiss()
                }

                openWith.setOnClickListener {
                    lifecycleScope.launch {
                        openWithFile(this@VaultActivity, currentSelectedFile, activity)
                    }
                    dialog.dismiss()
                }

                cutOption.setOnClickListener {
                    GeneralDialogs.showSelectStorageDialog(
                        activity, arrayListOf(currentSelectedFile), 2
                    )
                    dialog.dismiss()
                }

                copyOption.setOnClickListener {
                    GeneralDialogs.showSelectStorageDialog(
                        activity, arrayListOf(currentSelectedFile), 1
                    )
                    dialog.dismiss()
                }

                deleteOption.setOnClickListener {
                    // A single delete goes through the same DeleteFilesAction that the bulk delete
                    // uses.
                    lifecycleScope.launch(Dispatchers.Main) {
                        DeleteFilesAction(this@VaultActivity, arrayListOf(currentSelectedFile))()
                    }
                    dialog.dismiss()
                }

                renameOption.setOnClickListener {
                    GeneralDialogs.renameFileDialog(
                        activity, currentSelectedFile, this@VaultActivity
                    )
                    dialog.dismiss()
                }

                shareOption.setOnClickListener {
                    currentSelectedFile.file.shareFile(activity)
                    dialog.dismiss()
                }

                compress.setOnClickListener {
                    GeneralDialogs.compressFileDialog(
                        activity, arrayListOf(currentSelectedFile), this@VaultActivity
                    )
                    dialog.dismiss()
                }

                ex.setOnClickListener {
                    GeneralDialogs.uncompressingFileDialog(
                        activity, currentSelectedFile, this@VaultActivity
                    )
                    dialog.dismiss()
                }

                unhideOption.setOnClickListener {
                    // Runs UnhideVaultItem for this one item on the main dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        UnhideVaultItem(this@VaultActivity, currentSelectedFile).run()
                    }
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun showProgressBar() {
        binding.pbSearch.visibility = View.VISIBLE
    }

    /**
     * Scrolling down (dy > 0) hides the new-item button and scrolling up shows it again. The
     * isShown checks skip redundant updates. Example: dy = 15 while the button shows sets it to
     * GONE.
     */
    fun onHandleFab(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isCategoryView) {
            if (dy > 0 && binding.fabNewItem.isShown) {
                binding.fabNewItem.visibility = View.GONE
            } else if (dy < 0 && !binding.fabNewItem.isShown) {
                binding.fabNewItem.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Creates a new non-cancelable dialog on each call and replaces the reference, so the user
     * cannot dismiss it while a copy runs. hideProgressDialog dismisses only the latest one.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage("Please wait...")
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Registers three observers tied to this activity's lifecycle. The try covers only the
     * registration; exceptions thrown later inside the callbacks are not caught here.
     */
    private fun setObservers() {
        try {
            // Each list delivered here is handed to MoveFilesToVault.
            browserViewModel.observeFilesList().observe(this) {
                lifecycleScope.launch {
                    MoveFilesToVault(it, this@VaultActivity).run()
                }
            }

            browserViewModel.observeFilesListVault().observe(this) { myFiles ->
                Log.d("loadingFiles", "setObservers: observer...")
                // Any load result stops the refresh spinner and clears isLoadingFiles, which also
                // lets search input through again.
                binding.activityMainSwipeRefreshLayout.isRefreshing = false
                isLoadingFiles = false
                if (myFiles.isNotEmpty()) {
                    binding.rvFiles.visibility = View.VISIBLE
                    binding.llNoFile.visibility = View.GONE
                    myVaultListAdapter.updateList(myFiles)
                    // A folder visited before gets its saved scroll position back; otherwise the
                    // list starts at the top.
                    if (scrollStates[CurrentPath.mCurrentPath] != null) {
                        getRecyclerLayoutManager()?.onRestoreInstanceState(
                            scrollStates[CurrentPath.mCurrentPath]
                        )
                    } else {
                        binding.rvFiles.scrollToPosition(0)
                    }
                } else {
                    binding.rvFiles.visibility = View.GONE
                    binding.llNoFile.visibility = View.VISIBLE
                }
                // Counts come from itemsList, not from myFiles. An empty itemsList reports zero at
                // once; otherwise FolderCountLoader counts the folder on an IO coroutine. Category
                // paths report itemsList.size files and no folders.
                if (!CurrentPath.isPathCategory(CurrentPath.mCurrentPath)) {
                    if (itemsList.size == 0) {
                        onFolderItemCount(0, 0)
                    } else {
                        val mFile = File(CurrentPath.mCurrentPath)
                        CoroutineScope(Dispatchers.IO).launch {
                            FolderCountLoader(mFile, this@VaultActivity).run()
                        }
                    }
                } else {
                    onFolderItemCount(itemsList.size, 0)
                }
                onLoadComplete()
            }

            browserViewModel.observeSearchedFilesList().observe(this) {
                binding.activityMainSwipeRefreshLayout.isRefreshing = false
                isLoadingFiles = false
                // Search results replace the contents of itemsList in place, so adapters built
                // later start from them too.
                itemsList.clear()
                itemsList.addAll(it)
                if (it.isNotEmpty()) {
                    binding.rvFiles.visibility = View.VISIBLE
                    binding.llNoFile.visibility = View.GONE
                    myVaultListAdapter.updateList(it)
                } else {
                    toast("No item found!")
                    binding.rvFiles.visibility = View.GONE
                    binding.llNoFile.visibility = View.VISIBLE
                }
                onLoadComplete()
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only requests data; the observers apply it. While the load_vault_first_time preference is
     * true or missing, the given path is listed with the refresh flag. Otherwise the vault-wide
     * listing is requested, and path and refresh go unused. This method never writes that
     * preference.
     */
    fun loadData(path: String, refresh: Boolean = false) {
        isLoadingFiles = true
        val isFirstLoadingVault = SharedPrefHelper.readBoolean("load_vault_first_time", true)

        if (isFirstLoadingVault) {
            browserViewModel.listFilesAndFolders(path, refresh, this)
        } else {
            browserViewModel.listFilesAndFoldersForVault()
        }

        // The spinner appears only if the load is still running after 500 ms, so quick loads don't
        // flash it. Example: a result observed at 200 ms clears isLoadingFiles, and the delayed
        // check then does nothing.
        val delayMs = 500L
        Handler(Looper.getMainLooper()).postDelayed({
            if (isLoadingFiles) {
                binding.activityMainSwipeRefreshLayout.isRefreshing = true
            }
        }, delayMs)
    }

    fun updateItems() {
        // Reloads the folder now on screen; the file-operation callbacks end their work here.
        loadData(CurrentPath.mCurrentPath)
    }

    private fun getScrollState(): Parcelable? {
        // Returns null if the recycler has no layout manager.
        return getRecyclerLayoutManager()?.onSaveInstanceState()
    }

    private fun getRecyclerLayoutManager(): RecyclerView.LayoutManager? {
        return binding.rvFiles.layoutManager
    }

    private fun changeViewType(viewType: ViewType) {
        // Rebuilds the adapter on the current itemsList with the new layout; the caller stores the
        // preference.
        setAdapterView(itemsList, viewType.name)
    }

    private fun onSearchQuery(query: String) {
        // An empty query means the search was cleared. The normal listing then comes back through
        // onRefresh, which skips reloading during selection.
        if (query.isNotEmpty()) {
            browserViewModel.searchFilesInDirectoryVault(CurrentPath.mCurrentPath, query)
        } else {
            onRefresh()
        }
    }

    /**
     * notifyAdapter is passed on to the adapter; callers pass false when a reload will redraw the
     * list anyway. The select-all check is cleared too, so the next R.id.all tap selects again.
     */
    private fun clearSelectionMode(notifyAdapter: Boolean) {
        myVaultListAdapter.clearSelection(notifyAdapter)

        if (isAllSelected) {
            val selectAll = binding.toolbar.menu.findItem(R.id.all)
            selectAll?.isChecked = false
            isAllSelected = false
        }
    }

    private fun notifyItemDeleted(position: Int) {
        Log.d(TAG, "notifyItemDeleted: $position")
        // -1 is the default when the result carries no position, and then the whole folder
        // reloads. Otherwise one row is removed and the count shows itemsList.size files.
        if (position == -1) {
            onRefresh()
        } else {
            myVaultListAdapter.removeItem(position)
            onFolderItemCount(itemsList.size, 0)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up button follows the same steps as the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * In selection mode the contextual menu is inflated, with select-all reflecting isAllSelected.
     * Otherwise the normal menu is inflated, and its view-type item names the layout to switch to.
     * Example: with LIST stored, its title is the grid string. The search setup runs for whichever
     * menu holds a search item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isSelectionMode) {
            menuInflater.inflate(R.menu.vault_contextual, menu)
            val selectAll = menu?.findItem(R.id.all)
            selectAll?.isChecked = isAllSelected
        } else {
            menuInflater.inflate(R.menu.activity_extra_new_vault, menu)
            val viewType = menu?.findItem(R.id.viewType)
            val exit = menu?.findItem(R.id.exit)
            viewType?.isVisible = true
            exit?.isVisible = false

            // set view type option title
            if (SharedPrefHelper.readString(KEY_VIEW_TYPE, ViewType.LIST.name) == ViewType.LIST.name) viewType?.setTitle(
                R.string.gridview
            )
            else viewType?.setTitle(R.string.listview)
        }
        // Null when the inflated menu has no search item; the setup calls below are then skipped.
        searchView = menu?.findItem(R.id.search)?.actionView as SearchView?

        searchView?.queryHint = "Search"
        menu?.findItem(R.id.search)?.setOnActionExpandListener(object :
            MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.tvTitle.visibility = View.GONE
                isSearchingQuery = true
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.tvTitle.visibility = View.VISIBLE
                // Collapsing the search restores the full listing through an empty query.
                onSearchQuery("")
                isSearchingQuery = false
                return true
            }
        })
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            // While a load is running, the change is not handled. Outside category paths, the
            // search waits one second after the last change. Example: typing a, then ab, posts IDs
            // 1 and 2; the second post removes the first, and only ID 2 still matches the counter.
            // Category paths search at once, with no progress bar.
            override fun onQueryTextChange(newText: String): Boolean {
                if (isLoadingFiles) {
                    return false
                }
                if (!CurrentPath.isPathCategory(pathToLoad)) {
                    showProgressBar()
                    val currentSearchID = searchCounter.incrementAndGet()
                    // Removes every pending callback on this handler, which carries nothing but
                    // search posts.
                    handler.removeCallbacksAndMessages(null)

                    // only the latest query runs once typing pauses
                    handler.postDelayed({
                        if (searchCounter.get() == currentSearchID) {
                            Log.d("sortingg", "onQueryTextChange: $newText")
                            onSearchQuery(newText)
                        }
                    }, 1000)
                } else {
                    onSearchQuery(newText)
                }
                return true
            }

        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Toggles select-all. The if expression yields the new isAllSelected value, and the
            // branch itself returns true. Selecting shows itemsList.size as the title; deselecting
            // restores the folder title and switches back to the normal menu.
            R.id.all -> {
                isAllSelected = if (isAllSelected) {
                    myVaultListAdapter.deselectAll() // Deselect all items
                    isSelectionMode = false
                    binding.tvTitle.text = getString(R.string.secure_folder)
                    clearSelectionMode(notifyAdapter = false)
                    invalidateOptionsMenu()
                    false // Indicate that the item is no longer selected
                } else {
                    binding.tvTitle.text = itemsList.size.toString()
                    myVaultListAdapter.selectAll() // Select all items
                    isSelectionMode = true
                    true // Indicate that the item is now selected
                }
                true
            }

            // Details are fetched one file at a time before the dialog opens. A missing original
            // path becomes an empty string.
            R.id.unhideItems -> {
                val unlockPathList = arrayListOf<String>() // Initialize the list here
                val filesDataList = arrayListOf<FilesData>() // Initialize the list here
                lifecycleScope.launch(Dispatchers.Main) {
                    // collect the stored details of every selected file
                    mSelectedFiles.values.map {
                        // The predicate's last call is ArrayList.add, which returns true, so
                        // first() takes the first emission for each file.
                        viewModel.getSingleFilesDetails(it.file).first { fileData ->
                            unlockPathList.add(fileData.fileOldPath ?: "")
                            filesDataList.add(fileData)
                        }
                    }
                    GeneralDialogs.unhideFilesDialog(
                        this@VaultActivity, unlockPathList, ArrayList(filesDataList), this@VaultActivity
                    )
                }
                true
            }

            R.id.cpy -> {
                // 1 marks copy and 2 marks cut, the same codes that onActivityResult reads back
                // from selected_operation.
                GeneralDialogs.showSelectStorageDialog(
                    this@VaultActivity, ArrayList(mSelectedFiles.values), 1
                )
                true
            }

            R.id.cut -> {
                GeneralDialogs.showSelectStorageDialog(
                    this@VaultActivity, ArrayList(mSelectedFiles.values), 2
                )
                true
            }

            R.id.sort -> {
                // The dialog's callback reloads the folder so the new order shows.
                SortByDialog(this) {
                    updateItems()
                }
                true
            }

            R.id.viewType -> {
                // Any stored value other than GRID, including none, switches to grid. The menu is
                // then rebuilt so the view-type title flips.
                if (SharedPrefHelper.readString(KEY_VIEW_TYPE) == ViewType.GRID.name) {
                    changeViewType(ViewType.LIST)
                    SharedPrefHelper.writeString(KEY_VIEW_TYPE, ViewType.LIST.name)
                } else {
                    changeViewType(ViewType.GRID)
                    SharedPrefHelper.writeString(KEY_VIEW_TYPE, ViewType.GRID.name)
                }
                invalidateOptionsMenu()
                true
            }

            R.id.compress -> {
                GeneralDialogs.compressFileDialog(
                    this@VaultActivity, ArrayList(mSelectedFiles.values), this
                )
                true
            }

            R.id.delete -> {
                val filesData = arrayListOf<MyFile>() // Initialize the list here

                // On the IO dispatcher, each selected file waits for its first details emission,
                // which is kept because add returns true. Files no longer on disk then lose their
                // stored details and are dropped from the list. DeleteFilesAction runs on the main
                // thread with the rest.
                lifecycleScope.launch(Dispatchers.IO) {
                    mSelectedFiles.values.forEach { file ->
                        viewModel.getSingleFilesDetails(file.file).first {
                            filesData.add(file)
                        }
                    }

                    // drop the stored details of files that no longer exist
                    val paths = filesData.map { it.file }

                    paths.forEach { path ->
                        if (!path.exists()) {
                            try {
                                viewModel.deleteSingleFilesDetails(path.nameWithoutExtension)
                                filesData.removeAll { it.file == path }
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        DeleteFilesAction(this@VaultActivity, filesData)()
                    }
                }
                true
            }

            R.id.share -> {
                shareMultipleFiles(ArrayList(mSelectedFiles.values))
                true
            }

            R.id.search -> {
                if (isCategoryView && (pathToLoad != CurrentPath.DOWNLOAD || pathToLoad != CurrentPath.IMAGES || pathToLoad != CurrentPath.VIDEOS || pathToLoad != CurrentPath.AUDIOS || pathToLoad != CurrentPath.DOCS)) {

                }
                true
            }

            // Each tap takes one answer, then collection ends.
            R.id.security_info -> {
                lifecycleScope.launch {
                    // The details for id 1 are requested first; the first value of
                    // passwordSingleDetails then goes to SecurityInfoAction.
                    securityViewModel.getSinglePasswordDetails(1)
                    SecurityInfoAction(this@VaultActivity)(securityViewModel.passwordSingleDetails.first())
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Item from the last bottom sheet or click; onFileDeleted uses it when there is no bulk
     * selection.
     */
    private var mCurrentSelectedFile: MyFile? = null
    /**
     * The adapter calls this on each selection change. The menu is invalidated whenever the count
     * crosses zero, and once more at the end so onPrepareOptionsMenu sees the fresh
     * containsDirectory. Example: selecting one folder and one file sets the title to 2 and hides
     * share and unhide.
     */
    fun onFilesSelected(selectedFiles: HashMap<Int, MyFile>, currentSelectedItem: MyFile?) {
        Log.d("Selec", "onFilesSelected: ${selectedFiles.size}")
        if (selectedFiles.size > 0) {
            binding.tvTitle.text = selectedFiles.size.toString()
            if (!isSelectionMode) {
                invalidateOptionsMenu()
                isSelectionMode = true
            }
        } else {
            binding.tvTitle.text = getString(R.string.secure_folder)
            containsDirectory = false
            if (isSelectionMode) {
                invalidateOptionsMenu()
                isSelectionMode = false
            }
        }
        mSelectedFiles = selectedFiles
        containsDirectory = mSelectedFiles.values.any { it.isDirectory }
        invalidateOptionsMenu()
    }

    /**
     * Acts only with a selection, when onCreateOptionsMenu has inflated the contextual menu that
     * holds these items. With any folder selected, share and unhide are hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (mSelectedFiles.size > 0) {
            menu.findItem(R.id.share).isVisible = containsDirectory.not()
            menu.findItem(R.id.unhideItems).isVisible = containsDirectory.not()
            menu.findItem(R.id.openmulti).isVisible = false
            menu.findItem(R.id.openwith).isVisible = false
            menu.findItem(R.id.addshortcut).isVisible = false
            menu.findItem(R.id.hide).isVisible = false
            if (isCategoryView) {
                menu.findItem(R.id.compress).isVisible = false
            }
        }
        return true
    }

    /**
     * Shows the outcome, reloads, then clears the selection and lets the adapter redraw.
     */
    override fun onFileCopied(success: Boolean) {
        if (success) {
            toast(resources.getString(R.string.file_copied_successfully))
        } else {
            toast(resources.getString(R.string.error_in_copying_file))
        }
        updateItems()
        clearSelectionMode(true)
    }

    override fun onFileCut(success: Boolean) {
        // Reloads first; the selection is then cleared without notifying the adapter.
        updateItems()
        clearSelectionMode(false)
    }

    override fun onFileRename(success: Boolean) {
        updateItems()
    }

    /**
     * Stored details for unhidden files are removed by their hidden name.
     */
    override fun onFilesUnhide(files: Result<List<FilesData>>) {
        if (files is Result.Success<List<FilesData>>) {
            val jobs = files.data.map { filesData ->
                val key = filesData.fileHiddenName ?: ""
                viewModel.deleteSingleFilesDetails(key)
            }
            // The reload waits for every delete job, while the selection is cleared at once.
            lifecycleScope.launch { jobs.joinAll(); updateItems() }
            clearSelectionMode(false)
        } else if (files is Result.Error) {
            toast(resources.getString(R.string.something_went_wrong))
            updateItems()
            clearSelectionMode(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 102 returns the storage operation in selected_operation, 103 reports an
        // uninstall, 104 returns to the root folder, and 108 to 111 return the position of a
        // removed row.
        when (requestCode) {
            102 -> {
                if (resultCode == RESULT_OK) {
                    updateItems()
                    // 1 = copy, 2 = cut
                    when (data?.getIntExtra("selected_operation", -1)) {
                        1 -> {
                            clearSelectionMode(true)
                        }

                        2 -> {
                            clearSelectionMode(false)
                        }
                    }
                }
            }

            103 -> {
                if (resultCode == RESULT_OK) {
                    toast(resources.getString(R.string.uninstalled_successfully))
                    updateItems()
                } else {
                    toast(resources.getString(R.string.something_went_wrong))
                }
            }

            104 -> {
                if (resultCode == RESULT_OK) {
                    // resumePath is set too, because onResume runs after this and would otherwise
                    // restore the path saved in onPause.
                    resumePath = pathToLoad
                    CurrentPath.mCurrentPath = pathToLoad
                    updateItems()
                }
            }

            108,
            109,
            110,
            111 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val position = data.getIntExtra("position", -1)
                    notifyItemDeleted(position)
                }
            }
        }
    }

    fun onFolderItemCount(fileCount: Int, folderCount: Int) {
        // The string takes the folder count first and the file count second.
        binding.tvFolderFileCount.text = getString(
            R.string.folders_and_files, folderCount.toString(), fileCount.toString()
        )
    }

    fun onLoadComplete() {
        // Hides the search progress bar once a result is shown.
        hideProgressBar()
    }

    override fun onRefresh() {
        // During selection the pull is cancelled, so the selection survives. Otherwise the
        // folder's saved scroll state is dropped, and the list observer scrolls back to the top.
        if (!myVaultListAdapter.isSelectionMode) {
            scrollStates.remove(CurrentPath.mCurrentPath)
            loadData(CurrentPath.mCurrentPath)
        } else {
            binding.activityMainSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Folder saved in onPause and put back into CurrentPath in onResume; null before the first
     * pause.
     */
    private var resumePath: String? = null

    /**
     * Restores the shared current path to the folder this screen last showed (its root at first),
     * since other screens also move the CurrentPath singleton.
     */
    override fun onResume() {
        CurrentPath.mCurrentPath = resumePath ?: pathToLoad
        super.onResume()
    }

    override fun onPause() {
        // Saves the folder on screen before other screens can move CurrentPath.
        resumePath = CurrentPath.mCurrentPath
        super.onPause()
    }

    /**
     * Steps run in order. An open search view is only closed and cleared. Otherwise the vault temp
     * folder is deleted in the background on every press; then an active selection is cleared, or
     * else the current path moves up one level. At the root, or on a path with no parent, the
     * activity finishes. Example: with root /v, current /v/a goes to /v, and the next press
     * finishes.
     */
    override fun onBackPressed() {
        if (searchView != null && searchView?.isIconified == false) {
            searchView?.setQuery("", false)
            searchView?.isIconified = true
            isSearchingQuery = false
        } else {
            // clear the temporary folder used to open vault files
            GlobalScope.launch {
                DeleteAsync.deleteFilesAsync(
                    this@VaultActivity, arrayListOf<MyFile>().apply {
                        add(
                            MyFile(
                                File(getVaultTempPath()),
                                isDirectory = true
                            )
                        )
                    }, null
                )
            }
            // The isInitialized check covers presses that arrive before initComponents has built
            // the adapter.
            if (this::myVaultListAdapter.isInitialized && myVaultListAdapter.isSelectionMode) {
                clearSelectionMode(true)
            } else if (CurrentPath.mCurrentPath != pathToLoad) {
                val temp = File(CurrentPath.mCurrentPath)
                val parentFile = temp.parent
                if (parentFile != null) {
                    // The parent becomes the current path first, because the load, the folder
                    // count and the title update all read it.
                    CurrentPath.mCurrentPath = parentFile
                    loadData(CurrentPath.mCurrentPath)

                    val parentFolder = File(CurrentPath.mCurrentPath)
                    CoroutineScope(Dispatchers.IO).launch {
                        OnBackPressedFolderCount(parentFolder, this@VaultActivity)()
                    }
                    onCurrentFolderListener(CurrentPath.mCurrentPath)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Only records the item; navigation and opening happen in the click listener.
     */
    fun onCurrentFileClicked(currentSelectedFile: MyFile, position: Int) {
        mCurrentSelectedFile = currentSelectedFile
    }
}
