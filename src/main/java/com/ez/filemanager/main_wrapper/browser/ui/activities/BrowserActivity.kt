/*
 * Shows one storage folder or file category in a RecyclerView and lets the user browse, search,
 * select and act on its items. loadData asks BrowserViewModel for a listing, and the two LiveData
 * observers registered in setObservers push results into MyFilesListAdapter, switch between the
 * list and the empty view, and stop the refresh indicator. The open folder is kept in
 * CurrentPath.mCurrentPath, which the click, back and refresh handlers read and update. pathToLoad
 * stays the root the screen was opened with, and pressing back at that root leaves the activity.
 * Adapter selection events fill mSelectedFiles and switch the toolbar between two menus, and
 * file-operation dialogs report back through the IFileOperationsListeners callbacks, which reload
 * the folder and clear the selection.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ez.filemanager.databinding.ActivityBrowserBinding
import com.ez.filemanager.databinding.BottomSheetAppOptionsBinding
import com.ez.filemanager.databinding.BottomSheetMenuItemBinding
import com.ez.filemanager.main_code.activities.viewers.SwipeImageViewerActivity
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.adapters.MyFilesListAdapter
import com.ez.filemanager.main_code.browser.ui.dialogs.CreateNewItemDialog
import com.ez.filemanager.main_code.browser.ui.dialogs.FilePropertiesDialog
import com.ez.filemanager.main_code.browser.ui.dialogs.SortByDialog
import com.ez.filemanager.main_code.browser.utils.constants.ViewType
import com.ez.filemanager.main_code.browser.utils.constants.getViewKeyFromType
import com.ez.filemanager.main_code.browser.utils.extesnions.getInternalStoragePath
import com.ez.filemanager.main_code.browser.utils.extesnions.getOtgPath
import com.ez.filemanager.main_code.browser.utils.extesnions.getSdCardPath
import com.ez.filemanager.main_code.browser.utils.extesnions.goToPlayStore
import com.ez.filemanager.main_code.browser.utils.extesnions.initFilePlaceholderDrawables
import com.ez.filemanager.main_code.browser.utils.extesnions.isImageFile
import com.ez.filemanager.main_code.browser.utils.extesnions.openAppInfo
import com.ez.filemanager.main_code.browser.utils.extesnions.openApplication
import com.ez.filemanager.main_code.browser.utils.extesnions.openFileWithIntent
import com.ez.filemanager.main_code.browser.utils.extesnions.shareFile
import com.ez.filemanager.main_code.browser.utils.extesnions.shareMultipleFiles
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.ICurrentFolderListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemSelectionListener
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel
import com.ez.filemanager.main_code.managers.AnalyticsManager
import com.ez.filemanager.main_code.utils.ImagePathHolder
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result
import com.ez.filemanager.main_code.vault.view_models.FilesViewModel
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import com.ez.filemanager.old.icons.Icons
import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.file.manager.explorer.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrowserActivity : Hilt_BrowserActivity(), ICurrentFolderListener, IFileOperationsListeners,
    SwipeRefreshLayout.OnRefreshListener {



    /**
     * Assigned by setContentView in onCreate; every view access in this class goes through it, so
     * nothing may touch the UI before that assignment.
     */
    private lateinit var binding: ActivityBrowserBinding

    /**
     * Stays null until onCreateOptionsMenu finds a search item; onBackPressed uses it to collapse
     * an open search before doing anything else.
     */
    private var searchView: SearchView? = null
    /**
     * Used in onFileMovedToVault to store each record that a successful move returns.
     */
    private val vaultViewModel: FilesViewModel by viewModels()
    /**
     * Queried by the vault menu action for password details before anything is moved.
     */
    val securityViewModel: SecurityViewModel by viewModels()
    /**
     * Main-thread handler used only to debounce folder searches; clearing it with
     * removeCallbacksAndMessages(null) cannot cancel the delayed refresh-indicator check in
     * loadData, because that check is posted on a separate Handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each query change increments this, and a delayed search runs only if the value is still the
     * one it captured, so only the last keystroke in a burst triggers a search.
     */
    private val searchCounter = AtomicInteger(0)
    /**
     * Chooses which menu onCreateOptionsMenu inflates: the contextual menu while items are
     * selected, the normal browser menu otherwise.
     */
    private var isSelectionMode: Boolean = false
    /**
     * Tracks the state of the select-all menu item; clearSelectionMode resets it and unchecks that
     * item.
     */
    private var isAllSelected = false

    @Inject
    lateinit var mediationAdManager: MediationAdManager
    /**
     * Replaced by a new instance on every setAdapterView call, such as a grid/list switch, so
     * click and selection listeners are attached again each time.
     */
    private lateinit var myFilesListAdapter: MyFilesListAdapter

    /**
     * Root of this screen. It starts as internal storage, may be replaced from the intent extra,
     * and onBackPressed compares it with CurrentPath.mCurrentPath to decide whether to leave.
     */
    private var pathToLoad: String = getInternalStoragePath(this)
    /**
     * True while the search action view is expanded; set by the expand and collapse listeners and
     * cleared by onBackPressed.
     */
    private var isSearchingQuery: Boolean = false
    /**
     * Set in getIntentData when the root is a category; it hides the FAB, the hidden-files menu
     * item and the compress action, and turns off FAB hiding on scroll.
     */
    private var isCategoryView = false
    /**
     * Replaced by the adapter's map on every selection event, and read by the toolbar actions
     * (copy, cut, delete, compress, share) as the set of files to act on.
     */
    internal var mSelectedFiles = HashMap<Int, MyFile>()
    /**
     * Recomputed on each selection change; when any selected item is a directory, the share and
     * vault actions are hidden.
     */
    private var containsDirectory: Boolean = false

    /**
     * True from loadData until one of the observers delivers a list. While it is set, query
     * changes are ignored and the delayed refresh indicator is allowed to appear.
     */
    private var isLoadingFiles = false

    private val browserViewModel: BrowserViewModel by viewModels()

    /**
     * Last item reported through onCurrentFileClicked.
     */
    private var mCurrentSelectedFile: MyFile? = null
    /**
     * Toggled from the menu and passed to every loadData call, so a reload keeps the current
     * hidden-file setting.
     */
    internal var showHiddenFiles = false

    /**
     * Preference key for the grid/list choice. getIntentData replaces it with a per-category key,
     * so each category remembers its own layout.
     */
    private var KEY_VIEW_TYPE = "key_browse_view_type"
    /**
     * Saved layout-manager states keyed by folder path. A state is stored when the user opens an
     * item and restored when a listing for that path arrives; onRefresh drops the entry so a
     * pull-to-refresh lands at the top. Example: scroll in /a, open /a/b, go back, and /a reopens
     * at the same offset.
     */
    private var scrollStates = HashMap<String, Parcelable>()  // Store scroll positions

    /**
     * The list handed to every adapter that setAdapterView builds; the search observer replaces
     * its contents with the search results.
     */
    private val itemsList = arrayListOf<MyFile>()

    /**
     * Last non-empty folder listing. An empty result leaves it unchanged; the image viewer builds
     * its path list from it.
     */
    private var files : List<MyFile> = arrayListOf()

    /**
     * Order matters: the intent must be resolved before initComponents uses pathToLoad, and the
     * observers must be registered before the first loadData so that the first result reaches the
     * list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because getIntentData already hides the FAB through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser)

        // Loaded with the same key that onBackPressed shows when the user leaves from the root
        // folder.
        mediationAdManager.loadInterstitial(this, "browseExit_i")


        getIntentData()
        initComponents()
        setObservers()
        setListeners()

        loadData(pathToLoad, showHiddenFiles)
    }

    /**
     * Reads the optional "path_to_load" extra. The two symbolic values
     * CurrentPath.EXTERNAL_STORAGE and CurrentPath.OTG_STORAGE are resolved to real storage roots,
     * any other value is used as given, and a missing extra keeps the internal-storage default.
     */
    private fun getIntentData() {
        intent?.let { i ->
            if (i.hasExtra("path_to_load")) {
                i.getStringExtra("path_to_load")?.let { path ->
                    pathToLoad = run {
                        when (path) {
                            CurrentPath.EXTERNAL_STORAGE -> getSdCardPath(this)
                            CurrentPath.OTG_STORAGE -> getOtgPath(this)
                            else -> path
                        }
                    }
                }
            }
        }
        // For category roots, this switches the view-type key, marks the screen as a category view
        // and hides the create-item FAB, since there is no folder to create items in.
        CurrentPath.isPathCategory(pathToLoad).let {
            if (it) {
                KEY_VIEW_TYPE = getViewKeyFromType(pathToLoad)
                isCategoryView = true
                binding.fabNewItem.visibility = GONE
            }
        }
    }

    /**
     * Registers both LiveData observers. The try block only covers registration: an exception
     * thrown later inside an observer lambda is not caught here.
     */
    private fun setObservers() {
        try {
            browserViewModel.observeFilesList().observe(this) { newList ->
                Log.d("loadingFiles", "setObservers: observer...")
                // Any delivered listing ends the load, so the spinner and the isLoadingFiles flag
                // are cleared before the list is checked.
                binding.activityMainSwipeRefreshLayout.isRefreshing = false
                isLoadingFiles = false
                // On an empty result only the empty view is shown; files and the adapter keep
                // their previous contents.
                if (newList.isNotEmpty()) {
                    files = newList
                    binding.rvFiles.visibility = VISIBLE
                    binding.llNoFile.visibility = GONE
                    myFilesListAdapter.updateList(newList)
                    // Restores the saved position for the folder being shown, or jumps to the top
                    // when none was saved, so a freshly opened folder never keeps the previous
                    // folder's offset.
                    val scrollState = scrollStates[CurrentPath.mCurrentPath]
                    if (scrollState != null) {
                        getRecyclerLayoutManager()?.onRestoreInstanceState(scrollState)
                    } else {
                        binding.rvFiles.scrollToPosition(0)
                    }

                } else {
                    binding.rvFiles.visibility = GONE
                    binding.llNoFile.visibility = VISIBLE
                }

                // Category listings report only a file count, with zero folders; real folders are
                // counted on a background thread.
                if (CurrentPath.isPathCategory(CurrentPath.mCurrentPath)) {
                    onFolderItemCount(itemsList.size, 0)
                } else {
                    if (itemsList.isEmpty()) {
                        onFolderItemCount(0, 0)
                    } else {
                        val folder = File(CurrentPath.mCurrentPath)
                        // Folder counting runs on Dispatchers.IO in a new CoroutineScope, so the
                        // disk walk stays off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            countFolderItems(folder, this@BrowserActivity)
                        }
                    }
                }

                // Hides the search progress bar that onQueryTextChange shows before a debounced
                // search.
                onLoadComplete()
            }

            // Search results arrive here. itemsList is replaced with them before the empty check,
            // so after a search with no hits it is empty as well.
            browserViewModel.observeSearchedFilesList().observe(this) { newList ->
                binding.activityMainSwipeRefreshLayout.isRefreshing = false
                isLoadingFiles = false
                itemsList.clear()
                itemsList.addAll(newList)
                newList?.let {
                    if (it.isNotEmpty()) {
                        binding.rvFiles.visibility = VISIBLE
                        binding.llNoFile.visibility = GONE
                        myFilesListAdapter.updateList(it)
                    } else {
                        // An empty result shows a toast in addition to the empty view, unlike the
                        // folder observer.
                        toast("No item found!")
                        binding.rvFiles.visibility = GONE
                        binding.llNoFile.visibility = VISIBLE
                    }
                }
                onLoadComplete()
            }
        } catch (e: Exception) {
            // Registration failures are reported to Crashlytics instead of crashing the screen.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The FAB opens CreateNewItemDialog for whatever folder is currently open, not for the root.
     */
    private fun setListeners() {
        this@BrowserActivity.binding.let {
            it.fabNewItem.setOnClickListener {
                CreateNewItemDialog(
                    this,
                    CurrentPath.mCurrentPath,
                    createNewItemCallback(this)
                )
            }
        }
    }

    /**
     * Sets up the toolbar, path label, adapter, refresh and scroll listeners, and the ad slot.
     */
    private fun initComponents() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // CurrentPath.mCurrentPath must be set before setAdapterView, because setAdapterView reads
        // it to decide whether the adapter uses the category layout.
        onCurrentFolderListener(pathToLoad)
        CurrentPath.mCurrentPath = pathToLoad
        // Reads the saved layout with a key derived from the root path, defaulting to LIST when
        // nothing is stored.
        val viewType = SharedPrefHelper.readString(getViewKeyFromType(pathToLoad), ViewType.LIST.name)
        setAdapterView(itemsList, viewType)

        this@BrowserActivity.binding.let {
            it.activityMainSwipeRefreshLayout.setOnRefreshListener(this)
            // Each scroll delta is forwarded to onHandleFab, which hides or shows the FAB.
            it.rvFiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@BrowserActivity.onHandleFab(recyclerView, dx, dy)
                }
            })
        }

// Native Ads
        try {
            // Pref value 0 shows a banner. Value 1 and every other value take the same native
            // path, which on failure retries once; the retry passes a null listener, so a second
            // failure does nothing more.
            when (SharedPrefHelper.readLong("show_native_ads")) {
                0L -> {
                    this@BrowserActivity.binding.let {
                        mediationAdManager.showBannerAd(
                            this, it.shimmerViewContainer, "browse_b", it.adFrame
                        )
                    }
                }
                1L -> {
                    mediationAdManager.showMediaNative(
                        this,
                        binding.adFrame,
                        binding.shimmerViewContainer,
                        layoutInflater, R.layout.admob_native_banner_type,
                        R.layout.applovin_native_banner_type, "browse_nb", object :
                            IMediationCallbackListener {
                            override fun onAdFailed() {
                                mediationAdManager.showMediaNative(
                                    this@BrowserActivity,
                                    binding.adFrame,
                                    binding.shimmerViewContainer,
                                    layoutInflater, R.layout.admob_native_banner_type,
                                    R.layout.applovin_native_banner_type, "browse_nb", null, 0
                                )
                            }
                        })
                }
                else -> {
                    mediationAdManager.showMediaNative(
                        this,
                        binding.adFrame,
                        binding.shimmerViewContainer,
                        layoutInflater, R.layout.admob_native_banner_type,
                        R.layout.applovin_native_banner_type, "browse_nb", object :
                            IMediationCallbackListener {
                            override fun onAdFailed() {
                                mediationAdManager.showMediaNative(
                                    this@BrowserActivity,
                                    binding.adFrame,
                                    binding.shimmerViewContainer,
                                    layoutInflater, R.layout.admob_native_banner_type,
                                    R.layout.applovin_native_banner_type, "browse_nb", null, 0
                                )
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // An ad setup failure is recorded and does not stop the rest of initComponents.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Prepares placeholder drawables before the adapter binds its rows.
        initFilePlaceholderDrawables(this)
    }

    private fun hideProgressBar() {
        binding.pbSearch.visibility = GONE
    }

    /**
     * Shows the per-item options sheet. App packages get the app-options layout; every other item
     * gets the file menu, whose visible options depend on item type and on whether a category is
     * open.
     */
    private fun showMenuBottomSheet(activity: Activity, file: MyFile) {
        val dialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
        // This local binding shadows the activity's binding field, so inside this function it
        // refers to the sheet's views.
        val binding = if (file.isApkPackage) {
            BottomSheetAppOptionsBinding.inflate(activity.layoutInflater).apply {

                openOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_App_open")
                    // Each app option needs packageName; when it is null the tap only closes the
                    // sheet.
                    file.packageName?.let { activity.openApplication(it) }
                    dialog.dismiss()
                }
                uninstallOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_App_uninstall")
                    // The uninstall and properties options both open the app-info screen for the
                    // package.
                    file.packageName?.let { activity.openAppInfo(it) }
                    dialog.dismiss()
                }
                propertiesOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_App_properties")
                    file.packageName?.let { activity.openAppInfo(it) }
                    dialog.dismiss()
                }
                playOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_App_play_store")
                    file.packageName?.let { activity.goToPlayStore(it) }
                    dialog.dismiss()
                }
                shareOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_App_Share")
                    shareFile(file.file, activity)
                    dialog.dismiss()
                }
            }
        } else {
            BottomSheetMenuItemBinding.inflate(activity.layoutInflater).apply {
                // The path is lowercased so that the type lookup and the ".zip" check also match
                // upper-case extensions such as ".ZIP".
                val fileName = file.file.path.lowercase(Locale.getDefault())
                // Directories lose open-with, share and move-to-vault, and open is left at its
                // layout default.
                if (file.isDirectory) {
                     openWith.visibility = GONE
                     shareOption.visibility = GONE
                     moveVaultOption.visibility = GONE
                 } else {
                     // open is made visible only when Icons.getTypeOfFile returns one of the four
                     // codes listed; for any other code it keeps its layout default.
                     if (Icons.getTypeOfFile(fileName, false) == 1 || Icons.getTypeOfFile(
                             fileName, false
                         ) == 8 || Icons.getTypeOfFile(fileName, false) == 14 || Icons.getTypeOfFile(
                             fileName, false
                         ) == 9
                     ) {
                         open.visibility = VISIBLE
                     }
                 }
                 // Outside category views, zip files offer extract instead of compress and all
                 // other items offer compress; in category views both keep their layout defaults.
                 if (!CurrentPath.isPathCategory(CurrentPath.mCurrentPath)) {
                     if (fileName.endsWith(".zip")){
                         ex.visibility = VISIBLE
                         compress.visibility = GONE
                     }else{
                         ex.visibility = GONE
                         compress.visibility = VISIBLE
                     }

                 }
                propertiesOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_properties")
                    FilePropertiesDialog(activity, file)
                    dialog.dismiss()
                }
                open.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_file_open_top_menu")
                    // Opens the file with a position of 0 because the sheet has no list position.
                    MyFileOperations.openFile(file, activity, 0)
                    dialog.dismiss()
                }
                openWith.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_Open_with")
                    openFileWithIntent(file.file, activity)
                    dialog.dismiss()
                }
                cutOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_cut")
                    // Cut passes 2 and copy passes 1 to showSelectStorageDialog; onActivityResult
                    // matches the same two values for request 102.
                    GeneralDialogs.showSelectStorageDialog(activity, arrayListOf(file), 2)
                    dialog.dismiss()
                }
                copyOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_copy")
                    GeneralDialogs.showSelectStorageDialog(activity, arrayListOf(file), 1)
                    dialog.dismiss()
                }
                deleteOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_delete")
                    // The activity is passed as listener so that the dialog's outcome comes back
                    // through onFileDeleted, which reloads the folder and clears the selection.
                    GeneralDialogs.deleteFilesDialog(
                        activity, arrayListOf(file), this@BrowserActivity, mediationAdManager
                    )
                    dialog.dismiss()
                }

                renameOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_rename")
                    // Completion comes back through onFileRename, which reloads the folder.
                    GeneralDialogs.renameFileDialog(
                        activity, file, this@BrowserActivity, mediationAdManager
                    )
                    dialog.dismiss()
                }

                shareOption.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_Share")
                    shareFile(file.file, activity)
                    dialog.dismiss()
                }

                compress.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_Compress")
                    GeneralDialogs.compressFileDialog(
                        activity, arrayListOf(file), this@BrowserActivity, mediationAdManager
                    )
                    dialog.dismiss()
                }
                ex.setOnClickListener {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BrowserActivity", "Internal_browser_File_Extract")
                    // Completion comes back through onFileUnCompress, which only reloads the
                    // folder.
                    GeneralDialogs.uncompressingFileDialog(
                        activity, file, this@BrowserActivity
                    )
                    dialog.dismiss()
                }
                moveVaultOption.setOnClickListener {
                    AnalyticsManager.getInstance().sendAnalytics(
                        "BaseActivity",
                        "Internal_browser_move_to_sf"
                    )
                    // Runs moveFileToVault in lifecycleScope, which ties the coroutine to this
                    // activity's lifecycle.
                    lifecycleScope.launch {
                        moveFileToVault(this@BrowserActivity, file)
                    }
                    dialog.dismiss()
                }
            }
        }
        // The chosen layout's root becomes the sheet content; every option dismisses the sheet
        // after acting.
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun showProgressBar() {
        binding.pbSearch.visibility = VISIBLE
    }

    /**
     * Builds a new adapter over list for the given view type and installs it with its layout
     * manager. The cast requires an ArrayList; the calls shown pass itemsList, which is one.
     * "GRID" gives three columns, and any other value gives a vertical list.
     */
    private fun setAdapterView(list: List<MyFile>, viewType: String) {
        val filesList = list as ArrayList<MyFile>
        val isCategoryUi = CurrentPath.isPathCategory(CurrentPath.mCurrentPath)

        // Each row's menu callback ignores the view and opens the options sheet for the row's
        // file.
        myFilesListAdapter = MyFilesListAdapter(
            this@BrowserActivity, filesList, this@BrowserActivity, viewType, isCategoryUi
        ) { view, file ->
            showMenuBottomSheet(this, file)
        }

        if (viewType == "GRID") {
            this@BrowserActivity.binding.let {
                it.rvFiles.layoutManager = GridLayoutManager(this@BrowserActivity, 3)
            }
        } else {
            this@BrowserActivity.binding.let {
                it.rvFiles.layoutManager = LinearLayoutManager(this@BrowserActivity)
            }
        }
        this@BrowserActivity.binding.rvFiles.setHasFixedSize(true)
        this@BrowserActivity.binding.rvFiles.adapter = myFilesListAdapter

        // item click
        myFilesListAdapter.apply {
            setOnIItemClickListener(object : IItemClickListener {
                override fun OnItemClickListener(file: MyFile, view: View, position: Int) {
                    // Saves the scroll state of the folder being left, keyed by its path, before
                    // mCurrentPath changes below.
                    scrollStates[CurrentPath.mCurrentPath] = getScrollState()!!
                    Log.d("BaseActivity", "setObservers: Restore => ${CurrentPath.mCurrentPath}")
                    this@BrowserActivity.onCurrentFileClicked(file, position)
                    // Opening a directory updates the shared path, the path label and the listing;
                    // loadData does not change CurrentPath by itself, so all three steps are
                    // needed.
                    if (file.isDirectory) {
                        val filePath = file.file.absolutePath
                        CurrentPath.mCurrentPath = filePath
                        this@BrowserActivity.onCurrentFolderListener(CurrentPath.mCurrentPath)
                        this@BrowserActivity.loadData(
                            file.file.absolutePath, showHiddenFiles
                        )
                    } else if (file.isApkPackage) {
                        // An app package entry launches the app instead of opening a file.
                        file.packageName?.let { this@BrowserActivity.openApplication(it) }

                    } else if (file.file.isImageFile()) {
                        val intent = Intent(this@BrowserActivity, SwipeImageViewerActivity::class.java)
                        ImagePathHolder.imagePaths.clear()
                        // The viewer gets its paths through the ImagePathHolder singleton, built
                        // from `files`, the last non-empty folder listing, or from itemsList when
                        // the clicked path is not in that listing, as with search results.
                        // For [a.jpg, b.txt, c.png], clicking c.png gives [a.jpg, c.png]
                        // and position 1.
                        ImagePathHolder.imagePaths.addAll(files.filter { it.file.isImageFile() }.map { it.file.path })
                        if (file.file.path !in ImagePathHolder.imagePaths) {
                            ImagePathHolder.imagePaths.clear()
                            ImagePathHolder.imagePaths.addAll(itemsList.filter { it.file.isImageFile() }.map { it.file.path })
                        }
                        val clickedIndex = ImagePathHolder.imagePaths.indexOf(file.file.path)
                        // If the clicked path is in neither list, no position extra is sent and
                        // the viewer falls back to its own default.
                        if (clickedIndex != -1) {
                            intent.putExtra("position", clickedIndex) // Pass the clicked position
                        }
                        startActivity(intent)
                    } else {
                        // Other files are handed to MyFileOperations with their list position.
                        MyFileOperations.openFile(file, this@BrowserActivity, position)
                    }

                }
            })
            setOnItemSelectionListener(object : IItemSelectionListener {
                override fun OnItemSelectionListener(
                    selectedFiles: HashMap<Int, MyFile>, file: MyFile?
                ) {
                    this@BrowserActivity.onFilesSelected(selectedFiles, file)
                }
            })
        }
    }

    /**
     * Up navigation goes through onBackPressed, so it closes search, clears a selection or moves
     * to the parent folder before it leaves the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Inflates the contextual menu in selection mode and the browser menu otherwise; the search
     * view wiring below runs for whichever menu has a search item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isSelectionMode) {
            menuInflater.inflate(R.menu.contextual, menu)
            menu?.findItem(R.id.all)?.isChecked = isAllSelected
        } else {
            menuInflater.inflate(R.menu.activity_extra_new, menu)
            val hiddenFiles = menu?.findItem(R.id.hiddenitems)

            // Hidden-file toggling is not offered for categories.
            if (isCategoryView && hiddenFiles != null) {
                hiddenFiles.isVisible = false
            }
            val viewTypeBtn = menu?.findItem(R.id.viewType)
            val exitBtn = menu?.findItem(R.id.exit)
            viewTypeBtn?.isVisible = true
            exitBtn?.isVisible = false

            // The item is labelled with the layout it will switch to: a saved LIST shows the
            // grid-view title, and any other value shows the list-view title.
            val viewType = SharedPrefHelper.readString(KEY_VIEW_TYPE, ViewType.LIST.name)
            if (viewType == ViewType.LIST.name) {
                viewTypeBtn?.setTitle(R.string.gridview)
            } else {
                viewTypeBtn?.setTitle(R.string.listview)
            }
            hiddenFiles?.isChecked = showHiddenFiles
        }


        val item = menu?.findItem(R.id.search)
        // If the inflated menu has no search item, searchView becomes null and the listeners below
        // are skipped.
        searchView = item?.actionView as SearchView?
        searchView?.queryHint = "Search"


        menu?.findItem(R.id.search)?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.tvTitle.visibility = GONE
                this@BrowserActivity.isSearchingQuery = true
                return true
            }

            // Collapsing runs an empty search, which resets the adapter filter in categories and
            // reloads the folder otherwise.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Set the visibility to true when the search view is collapsed
                binding.tvTitle.visibility = VISIBLE
                onSearchQuery("")
                this@BrowserActivity.isSearchingQuery = false
                return true
            }
        })

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            // Returns false without searching while a folder load is running. Categories filter in
            // the adapter at once. Folders show the progress bar and wait 1000 ms; typing "a" then
            // "ab" within that time removes the first post and bumps the counter from 1 to 2, so
            // only "ab" is searched.
            override fun onQueryTextChange(newText: String): Boolean {
                if (isLoadingFiles) {
                    return false
                }
                if (CurrentPath.isPathCategory(pathToLoad)) {
                    onSearchQuery(newText)
                } else {
                    showProgressBar()
                    val counter = searchCounter.incrementAndGet()
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        if (searchCounter.get() == counter) {
                            Log.d("sortingg", "onQueryTextChange: $newText")
                            onSearchQuery(newText)
                        }
                    }, 1000)
                }
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // Toggles select-all. Unchecking deselects every item, leaves selection mode, restores
            // the title and rebuilds the menu; checking selects all and puts the size of itemsList
            // into the title. The item result is always true.
            R.id.all -> {
                AnalyticsManager.getInstance().sendAnalytics(
                    "BaseActivity", "Internal_browser_File_select_all"
                )

                isAllSelected = if (isAllSelected) {
                    myFilesListAdapter.deselectAll()
                    isSelectionMode = false
                    binding.tvTitle.setText(getString(R.string.file_manager))
                    AnalyticsManager.getInstance().sendAnalytics(
                        "BaseActivity", "Internal_browser_File_seletall_uncheck"
                    )
                    clearSelectionMode(false)
                    invalidateOptionsMenu()
                    false
                } else {
                    binding.tvTitle.text = itemsList.size.toString()

                    AnalyticsManager.getInstance().sendAnalytics(
                        "BaseActivity", "Internal_browser_File_seletall_check"
                    )
                    myFilesListAdapter.selectAll()
                    isSelectionMode = true
                    true
                }
                true
            }

            R.id.compress -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_browser_File_Compress")
                // The selected values are copied into a new list, so later selection changes do
                // not alter what the dialog acts on.
                val list: ArrayList<MyFile> = ArrayList(mSelectedFiles.values)
                GeneralDialogs.compressFileDialog(
                    this, list, this, mediationAdManager
                )
                true
            }

            R.id.cpy -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_browser_file_copy_top_menu")
                GeneralDialogs.showSelectStorageDialog(
                    this, ArrayList(mSelectedFiles.values), 1
                )
                true
            }

            R.id.cut -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_browser_file_move_top_menu")
                GeneralDialogs.showSelectStorageDialog(
                    this, ArrayList(mSelectedFiles.values), 2
                )
                true
            }

            R.id.delete -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_browser_file_delete_top_menu")
                GeneralDialogs.deleteFilesDialog(
                    this, ArrayList(mSelectedFiles.values), this, mediationAdManager
                )
                true
            }

            R.id.hiddenitems -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_Browser_menu_hidden_files")
                // After the flag flips, the folder is reloaded with it and the menu is rebuilt so
                // the checkbox shows the new state.
                showHiddenFiles = !showHiddenFiles
                if (showHiddenFiles) {
                    AnalyticsManager.getInstance().sendAnalytics(
                        "BaseActivity", "Internal_browser_File_hidden_check"
                    )
                } else {
                    AnalyticsManager.getInstance().sendAnalytics(
                        "BaseActivity", "Internal_browser_File_hidden_uncheck"
                    )
                }
                updateItems()
                invalidateOptionsMenu()
                true
            }

            // This branch only logs which screen searched; the search itself is driven by the
            // action view's listeners.
            R.id.search -> {
                if (isCategoryView) {
                    when (pathToLoad) {
                        CurrentPath.DOWNLOAD -> AnalyticsManager.getInstance()
                            .sendAnalytics("BaseActivity", "Categories_downloads_search")

                        CurrentPath.IMAGES -> AnalyticsManager.getInstance()
                            .sendAnalytics("BaseActivity", "Categories_images_search")

                        CurrentPath.VIDEOS -> AnalyticsManager.getInstance()
                            .sendAnalytics("BaseActivity", "Categories_videos_search")

                        CurrentPath.AUDIOS -> AnalyticsManager.getInstance()
                            .sendAnalytics("BaseActivity", "Categories_audios_search")

                        CurrentPath.DOCS -> AnalyticsManager.getInstance()
                            .sendAnalytics("BaseActivity", "Categories_docs_search")
                    }
                } else {
                    AnalyticsManager.getInstance()
                        .sendAnalytics("BaseActivity", "Internal_Browser_top_search")
                }
                true
            }

            R.id.share -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_browser_file_share_top_menu")
                shareMultipleFiles(this, ArrayList(mSelectedFiles.values))
                true
            }

            R.id.sort -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_Browser_menu_sort")
                // The dialog's callback reloads the folder.
                SortByDialog(this) { updateItems() }
                true
            }

            R.id.vault -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_browser_move_sf_top_menu")
                // Requests the password entry with id 1 and waits for the first value of
                // passwordFlow for this activity.
                lifecycleScope.launch {
                    securityViewModel.getSinglePasswordDetails(1)
                    securityViewModel.passwordSingleDetails.passwordFlow(this@BrowserActivity)
                        .first()
                }
                true
            }

            R.id.viewType  -> {
                AnalyticsManager.getInstance()
                    .sendAnalytics("BaseActivity", "Internal_Browser_menu_grid_list_view")
                // The value is read without a default, so anything other than GRID, including a
                // missing value, switches to GRID. The adapter is rebuilt, the choice saved, and
                // the menu rebuilt to flip its label.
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

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Rebuilds the adapter over itemsList with the new layout; setAdapterView also creates the
     * matching layout manager.
     */
    private fun changeViewType(type: ViewType) {
        setAdapterView(itemsList, type.name)
    }

    /**
     * Shows the path and scrolls the path bar to its right end. The scroll is posted because the
     * new text's width is only known after layout, so the deepest folder name ends up visible.
     */
    override fun onCurrentFolderListener(path: String) {
        binding.let {
            it.tvPath.text = path
            it.hsPath.post {
                it.hsPath.fullScroll(View.FOCUS_RIGHT)
            }
        }
    }

    override fun onFolderItemCount(fileCount: Int, folderCount: Int) {
        // The string resource receives the folder count first and the file count second, the
        // reverse of this method's parameter order.
        binding.tvFolderFileCount.text = getString(
            R.string.folders_and_files, folderCount.toString(), fileCount.toString()
        )
    }

    override fun onLoadComplete() {
        hideProgressBar()
    }

    /**
     * Shows the selection count as the title and rebuilds the menu whenever selection mode starts
     * or ends. With an empty map it restores the "File Manager" title and clears
     * containsDirectory.
     */
    override fun onFilesSelected(selectedFiles: HashMap<Int, MyFile>, file: MyFile?) {
        Log.d("Selec", "onFilesSelected: " + selectedFiles.size)
        if (selectedFiles.isNotEmpty()) {
            binding.tvTitle.text = selectedFiles.size.toString()
            if (!isSelectionMode) {
                invalidateOptionsMenu()
                isSelectionMode = true
            }
        } else {
            binding.let {
                it.tvTitle.text = "File Manager"
                containsDirectory = false
                if (isSelectionMode) {
                    invalidateOptionsMenu()
                    isSelectionMode = false
                }

            }
        }
        // The adapter's map is assigned, not copied, so later changes the adapter makes to that
        // map are seen here.
        mSelectedFiles = selectedFiles
        containsDirectory = mSelectedFiles.values.any { it.isDirectory }
        // Always rebuilds the menu at the end, so share and vault visibility follows the
        // containsDirectory value just computed.
        invalidateOptionsMenu()

    }

    /**
     * With a selection present, share and vault follow containsDirectory, four unused actions are
     * hidden, and compress is hidden in categories. The ids are looked up without null checks, so
     * the inflated contextual menu has to contain each of them.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        if (mSelectedFiles.size > 0) {

            menu.findItem(R.id.share).isVisible = !containsDirectory
            menu.findItem(R.id.vault).isVisible = !containsDirectory
            menu.findItem(R.id.openmulti).isVisible = false
            menu.findItem(R.id.hide).isVisible = false
            menu.findItem(R.id.openwith).isVisible = false
            menu.findItem(R.id.addshortcut).isVisible = false

            if (isCategoryView) {
                menu.findItem(R.id.compress).isVisible = false
            }
        }
        return true
    }

    /**
     * Back is handled in priority order: an open search is closed first, then an active selection
     * is cleared, then navigation moves up one folder or leaves at the root.
     */
    override fun onBackPressed() {

        searchView?.let { searchView ->
            if (!searchView.isIconified) {
                searchView.setQuery("", false)
                searchView.isIconified = true
                this.isSearchingQuery = false
                return
            }
        }

        // The isInitialized check covers a back press that arrives before initComponents has built
        // the adapter.
        if (this::myFilesListAdapter.isInitialized && myFilesListAdapter.isSelectionMode()) {
            clearSelectionMode(true)
        } else {
            // At the root the exit interstitial is shown and the activity finishes.
            if (CurrentPath.mCurrentPath == pathToLoad) {
                mediationAdManager.showInterstitial(this, "browseExit_i")
                finish()
            } else {
                // parent is null only at the filesystem root, where the activity finishes as well.
                val parent = File(CurrentPath.mCurrentPath).parent
                if (parent != null) {

                    CurrentPath.mCurrentPath = parent
                    // A scroll state saved for the parent is restored by the file observer when
                    // its listing arrives.
                    loadData(CurrentPath.mCurrentPath, showHiddenFiles)
                    val folder = File(CurrentPath.mCurrentPath)
                    CoroutineScope(Dispatchers.IO).launch {
                        countFolderItems(
                            folder, this@BrowserActivity
                        )
                    }
                    onCurrentFolderListener(CurrentPath.mCurrentPath)
                } else {
                    finish()
                }

            }

        }
    }

    /**
     * Reloads the current folder with the current hidden-file setting; every operation callback
     * uses this.
     */
    fun updateItems() {
        loadData(CurrentPath.mCurrentPath, showHiddenFiles)
    }

    /**
     * Categories filter the adapter in memory, with a separate filter for the app-manager
     * category. Folders search on disk through the view model, and an empty query reloads the
     * folder through onRefresh.
     */
    private fun onSearchQuery(query: String) {
        if (CurrentPath.isPathCategory(pathToLoad)) {
            val isAppManager = CurrentPath.isPathAppManager(pathToLoad)
            if (isAppManager) {
                myFilesListAdapter.filterAppManager(query)
            } else {
                myFilesListAdapter.filter(query)
            }
        } else {
            if (query.isNotEmpty()) {
                browserViewModel.searchFilesInDirectory(CurrentPath.mCurrentPath, query)
            } else {
                onRefresh()
            }
        }
    }

    /**
     * A callback method invoked when a file deletion operation completes
     *
     * @param success true if the deletion was successful, false otherwise
     * @param message message
     */
    override fun onFileDeleted(success: Boolean, message: String) {
        // The capped interstitial appears only on success, but the folder is reloaded and the
        // selection cleared in either case.
        if (success) mediationAdManager.showInterstitialWithCap(this, "fileOperation_i")
        updateItems()
        clearSelectionMode(false)
    }

    /**
     * A callback method invoked when a file copy operation completes
     *
     * @param success true if the copy operation was successful, false otherwise
     */
    override fun onFileCopied(success: Boolean) {
        if (success) mediationAdManager.showInterstitialWithCap(this, "fileOperation_i")
        updateItems()
        // Copy clears the selection with notify true; delete, cut, vault and compress pass false.
        clearSelectionMode(true)

    }

    override fun onFileCut(success: Boolean) {
        if (success) mediationAdManager.showInterstitialWithCap(this, "fileOperation_i")
        updateItems()
        clearSelectionMode(false)
    }

    /**
     * Only a Success result has effect; every returned record is stored, then the folder is
     * reloaded and the selection cleared.
     */
    override fun onFileMovedToVault(result: Result<List<FilesData>>) {
        if (result is Result.Success) {
            result.data.map { filesData ->
                vaultViewModel.insertToRoomDatabase(filesData)
            }
            updateItems()
            clearSelectionMode(false)
        }
    }

    /**
     * A callback method invoked when a file renaming operation completes
     *
     * @param success true if the renaming was successful, false otherwise
     */
    override fun onFileRename(success: Boolean) {
        // Renaming reloads the folder but leaves the selection as it is.
        if (success) mediationAdManager.showInterstitialWithCap(this, "fileOperation_i")
        updateItems()

    }

    override fun onFileCompress(success: Boolean) {
        if (success) mediationAdManager.showInterstitialWithCap(this, "fileOperation_i")
        updateItems()
        clearSelectionMode(false)
    }

    /**
     * Extraction reloads the folder regardless of success and shows no interstitial.
     */
    override fun onFileUnCompress(success: Boolean) {
        updateItems()

    }

    /**
     * A positive dy (scrolling down) hides the FAB and a negative dy shows it; dy of 0 leaves it
     * as it is, and category views skip this entirely.
     */
    override fun onHandleFab(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isCategoryView) return
        // Scrolling down
        this@BrowserActivity.binding.let {
            if (dy > 0) if (it.fabNewItem.isShown) it.fabNewItem.hide()
            // Scrolling up
            if (dy < 0) if (!it.fabNewItem.isShown) it.fabNewItem.show()
        }

    }

    /**
     * used to save current file when user clicks it.
     *
     * @param file     current clicked file.
     * @param position current position of the file in our array.
     */
    override fun onCurrentFileClicked(file: MyFile?, position: Int) {
        mCurrentSelectedFile = file
    }

    /**
     * Request 102 reloads the folder and clears the selection according to selected_operation: 2
     * without notifying and 1 with notifying. Any other value leaves the selection. Request 103
     * only reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            102 -> {
                if (resultCode == RESULT_OK) {
                    val selectedOperation = data?.getIntExtra("selected_operation", -1)
                    updateItems()
                    when (selectedOperation) {
                        2 -> clearSelectionMode(false)
                        1 -> clearSelectionMode(true)
                    }
                }
            }
            103 -> {
                if (resultCode == RESULT_OK) {
                    updateItems()
                }
            }

            // These four request codes share one handler: a returned position removes that single
            // row, and a missing position (-1) triggers a full refresh.
            108, 109, 110, 111 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val position = data.getIntExtra("position", -1)
                    notifyItemDeleted(position)
                }
            }

        }

    }

    /**
     * Starts a load of path and records that one is running. A check posted after 500 ms shows the
     * refresh spinner only if no result has arrived by then: a 200 ms load never shows it, while
     * an 800 ms load shows it from 500 ms until the observer clears it.
     */
    fun loadData(path: String, showHiddenFiles: Boolean) {
        isLoadingFiles = true
        browserViewModel.listFilesAndFolders(path, showHiddenFiles, this)
        // Show the refresh indicator only if loading takes longer than the delay
        val delayMillis = 500 // Adjust the delay as needed
        Handler(Looper.getMainLooper()).postDelayed({
            if (isLoadingFiles) {
                binding.activityMainSwipeRefreshLayout.isRefreshing = true
            }

        }, delayMillis.toLong())
    }

    /**
     * Returns null when the RecyclerView has no layout manager.
     */
    private fun getScrollState(): Parcelable? {
        val layoutManager = getRecyclerLayoutManager()
        return layoutManager?.onSaveInstanceState()
    }

    private fun getRecyclerLayoutManager(): RecyclerView.LayoutManager? {
        return binding.rvFiles.layoutManager
    }


    /**
     * Outside selection mode, the saved position is dropped so the reloaded folder starts at the
     * top. During a selection no reload happens, which keeps the selected rows stable, and only
     * the spinner is stopped.
     */
    override fun onRefresh() {
        if (!myFilesListAdapter.isSelectionMode()) {
            scrollStates.remove(CurrentPath.mCurrentPath)
            loadData(CurrentPath.mCurrentPath, showHiddenFiles)
        } else {
            // If selection mode is active, just stop the refreshing animation
            binding.activityMainSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The adapter clears its selection, redrawing rows when notify is true. The select-all item is
     * unchecked through the toolbar's current menu.
     */
    fun clearSelectionMode(notify: Boolean) {
        myFilesListAdapter.clearSelection(notify)
        if (isAllSelected) {
            binding.toolbar.menu.findItem(R.id.all)?.isChecked = false
            isAllSelected = false
        }
    }

    private fun notifyItemDeleted(position: Int) {
        // Use the position to update the RecyclerView item
        Log.d("BaseActivity", "notifyItemDeleted: $position")
        // -1 means the caller has no position, so the whole folder is reloaded instead of one row
        // being removed.
        if (position == -1) {
            onRefresh()
        } else {
            myFilesListAdapter.removeItem(position) // Assuming `position` is the index of the deleted item
            // After a single removal, category views count every remaining item as a file and
            // folders as zero; folder views recount the folder.
            if (CurrentPath.isPathCategory(CurrentPath.mCurrentPath)) {
                onFolderItemCount(itemsList.size, 0) // Update count after deletion
            } else {
                val folder = File(CurrentPath.mCurrentPath)
                CoroutineScope(Dispatchers.IO).launch {
                    countFolderItems(folder, this@BrowserActivity)
                }
            }
        }
    }


}
