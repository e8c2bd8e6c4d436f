/*
 * Shows the contents of one storage folder or category in a RecyclerView and lets the user browse
 * into subfolders, open files, search, select items and run file operations on them. Startup runs
 * in a fixed order: read the starting path from the intent, build the adapter, attach observers,
 * then request the first listing. Loading goes through BrowserViewModel.listFilesAndFolders, and
 * its LiveData observers push results into the adapter. The shared singleton
 * CurrentPath.mCurrentPath tracks the folder on screen, and navigation, reloads and scroll
 * restoring all key off it. Selection changes from the adapter swap the toolbar into a contextual
 * menu. Every file operation callback ends by reloading the current folder.
 */
package com.ez.filemanager.main_code.browser.ui.activities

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
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ez.filemanager.databinding.ActivityBrowserBinding
import com.ez.filemanager.databinding.BottomSheetAppOptionsBinding
import com.ez.filemanager.databinding.BottomSheetMenuItemBinding
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.main_code.activities.viewers.SwipeImageViewerActivity
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.adapters.MyFilesListAdapter
import com.ez.filemanager.main_code.browser.ui.dialogs.CreateNewItemDialog
import com.ez.filemanager.main_code.browser.ui.dialogs.FilePropertiesDialog
import com.ez.filemanager.main_code.browser.ui.dialogs.SortByDialog
import com.ez.filemanager.main_code.browser.utils.constants.ViewType
import com.ez.filemanager.main_code.browser.utils.constants.getViewKeyFromType
import com.ez.filemanager.main_code.browser.utils.extesnions.goToPlayStore
import com.ez.filemanager.main_code.browser.utils.extesnions.openAppInfo
import com.ez.filemanager.main_code.browser.utils.extesnions.openApplication
import com.ez.filemanager.main_code.browser.utils.extesnions.shareMultipleFiles
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.extesnions.getInternalStoragePath
import com.ez.filemanager.main_code.browser.utils.extesnions.getOtgPath
import com.ez.filemanager.main_code.browser.utils.extesnions.getSdCardPath
import com.ez.filemanager.main_code.browser.utils.extesnions.initFilePlaceholderDrawables
import com.ez.filemanager.main_code.browser.utils.extesnions.isImageFile
import com.ez.filemanager.main_code.browser.utils.extesnions.openFileWithIntent
import com.ez.filemanager.main_code.browser.utils.extesnions.shareFile
import com.ez.filemanager.main_code.browser.utils.interfaces.ICurrentFolderListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemSelectionListener
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel
import com.ez.filemanager.main_code.utils.ImagePathHolder
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result
import com.ez.filemanager.main_code.vault.view_models.FilesViewModel
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import com.ez.filemanager.old.icons.Icons
import com.calverel.file.manager.explorer.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Registers itself as the folder listener, the file-operation listener and the swipe-refresh
 * listener, so dialogs and the adapter call back into this activity, which then reloads the
 * current folder.
 */
@AndroidEntryPoint
class BrowserActivity : Hilt_BrowserActivity(), ICurrentFolderListener, IFileOperationsListeners,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityBrowserBinding
    /**
     * Sent to every listing request. The hidden-items menu entry flips it and reloads.
     */
    internal var showHiddenFiles = false
    /**
     * True only after the "all" menu entry selected every row. clearSelectionMode and a second
     * press of "all" reset it.
     */
    private var isAllSelected = false
    private val vaultViewModel: FilesViewModel by viewModels()
    private val securityViewModel: SecurityViewModel by viewModels()

    /**
     * Used only for the search debounce, so removeCallbacksAndMessages(null) on it cannot cancel
     * anything else.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts query changes. A delayed search runs only if no newer change has bumped this counter.
     */
    private val searchCounter = AtomicInteger(0)

    /**
     * Root of this screen. Back navigation climbs parents until CurrentPath.mCurrentPath equals
     * this string, then the activity finishes.
     */
    private var pathToLoad: String = getInternalStoragePath()
    /**
     * Current selection as last reported by the adapter. Actions copy its values into a new
     * ArrayList before handing them to dialogs.
     */
    internal var mSelectedFiles = HashMap<Int, MyFile>()
    private var isSelectionMode = false
    /**
     * True when any selected item is a folder. onPrepareOptionsMenu reads it to hide share and
     * vault.
     */
    private var containsDirectory = false
    private var searchView: SearchView? = null
    private lateinit var myFilesListAdapter: MyFilesListAdapter
    private var isSearchingQuery: Boolean = false
    private val browserViewModel: BrowserViewModel by viewModels()
    /**
     * Preference key for list or grid mode. A category start path replaces it with a per-category
     * key in getIntentData.
     */
    private var KEY_VIEW_TYPE = "key_browse_view_type"
    @Inject lateinit var mediationAdManager: MediationAdManager
    /**
     * Saved LayoutManager state per absolute folder path. An entry is written before opening a
     * subfolder, so going back restores the old scroll position.
     */
    private val scrollStates = HashMap<String, Parcelable>()
    private var isCategoryView = false
    /**
     * The same list instance handed to every adapter built here. Search results are copied into
     * it, and item counts read its size.
     */
    private val itemsList: ArrayList<MyFile> = ArrayList()
    /**
     * Set by loadData and cleared by both observers. While true, search input is ignored and the
     * delayed spinner may appear.
     */
    private var isLoadingFiles = false
    private var mCurrentSelectedFile: MyFile? = null
    /**
     * Last non-empty listing from the folder observer. The swipe image viewer builds its path list
     * from it.
     */
    private var files: List<MyFile> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser)
        // Runs after setContentView because it touches binding. It also runs before
        // initComponents, which needs the final pathToLoad and KEY_VIEW_TYPE. The observers are
        // attached only after the adapter exists, because they call it directly.
        getIntentData()
        initComponents()
        setObservers()
        setListeners()
        loadData(pathToLoad, showHiddenFiles)
    }

    /**
     * Turns the optional "path_to_load" extra into a real path. Without the extra, the internal
     * storage root stays as the start.
     */
    private fun getIntentData() {
        intent?.let {
            if (it.hasExtra("path_to_load")) {
                var path = it.getStringExtra("path_to_load")
                path?.let {
                    // Two symbolic CurrentPath values are resolved to the SD card and OTG roots.
                    // Any other string is used as a literal path.
                    path = when (it) {
                        CurrentPath.EXTERNAL_STORAGE -> getSdCardPath()
                        CurrentPath.OTG_STORAGE -> getOtgPath()
                        else -> it
                    }

                    this.pathToLoad = path!!
                }
            }
        }

        // Category views get their own view-type key and no FAB, so new items cannot be created
        // inside a category.
        if (CurrentPath.isPathCategory(pathToLoad)) {
            KEY_VIEW_TYPE = getViewKeyFromType(pathToLoad)
            isCategoryView = true
            binding.fabNewItem.visibility = View.GONE
        }
    }

    /**
     * Attaches both LiveData observers. Each one stops the refresh spinner, clears isLoadingFiles,
     * updates visibility and calls onLoadComplete to hide the search progress bar. Any exception
     * thrown while registering them is reported to Crashlytics instead of crashing.
     */
    private fun setObservers() {
        try {
            browserViewModel.observeFilesList().observe(this) {
                Log.d("loadingFiles", "setObservers: observer...")
                binding.activityMainSwipeRefreshLayout.isRefreshing = false
                isLoadingFiles = false
                // A non-empty list replaces the adapter data. An empty one only swaps in the empty
                // placeholder, so files keeps the previous listing.
                if (it!!.isNotEmpty()) {
                    files = it
                    binding.rvFiles.visibility = View.VISIBLE
                    binding.llNoFile.visibility = View.GONE
                    myFilesListAdapter.updateList(it)

                    // A saved scroll state for the path means we came back from a subfolder, so
                    // the old position is restored. Otherwise a freshly entered folder starts at
                    // the top.
                    if (scrollStates[CurrentPath.mCurrentPath] != null) {
                        recyclerLayoutManager?.onRestoreInstanceState(scrollStates[CurrentPath.mCurrentPath])
                    } else {
                        binding.rvFiles.scrollToPosition(0)
                    }
                } else {
                    binding.rvFiles.visibility = View.GONE
                    binding.llNoFile.visibility = View.VISIBLE
                }

                // Category views count the items in memory. For real folders, a loader is handed
                // the folder and this activity and runs on the IO dispatcher. When itemsList is
                // empty, the count is set straight to zero.
                if (CurrentPath.isPathCategory(CurrentPath.mCurrentPath)) {
                    onFolderItemCount(itemsList.size, 0)
                } else {
                    if (itemsList.isEmpty()) {
                        onFolderItemCount(0, 0)
                    } else {
                        val file = File(CurrentPath.mCurrentPath)
                        CoroutineScope(Dispatchers.IO).launch {
                            SetObserversCountLoader(file, this@BrowserActivity).load()
                        }
                    }
                }

                onLoadComplete()
            }

            // Search results are copied into itemsList so counts and later adapter rebuilds see
            // them. An empty result shows a toast and the placeholder.
            browserViewModel.observeSearchedFilesList().observe(this) {
                binding.activityMainSwipeRefreshLayout.isRefreshing = false
                isLoadingFiles = false
                itemsList.apply {
                    clear()
                    addAll(it!!)
                }
                it?.let {
                    when {
                        it.isEmpty() -> {
                            toast("No item found!")
                            binding.rvFiles.visibility = View.GONE
                            binding.llNoFile.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.rvFiles.visibility = View.VISIBLE
                            binding.llNoFile.visibility = View.GONE
                            myFilesListAdapter.updateList(it)
                        }
                    }
                }

                onLoadComplete()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setListeners() {
        binding.fabNewItem.setOnClickListener {
            // The dialog creates its item inside the current folder and calls updateItems
            // afterward, so the new entry shows up.
            CreateNewItemDialog(this, CurrentPath.mCurrentPath) { updateItems() }
        }
    }

    /**
     * CurrentPath.mCurrentPath is set before setAdapterView because the adapter's category flag is
     * derived from it. The initial layout comes from the preference for this path's view key and
     * defaults to "LIST".
     */
    private fun initComponents() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        onCurrentFolderListener(pathToLoad)
        CurrentPath.mCurrentPath = pathToLoad
        setAdapterView(itemsList, SharedPrefHelper.readString(getViewKeyFromType(pathToLoad), "LIST"))
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(this)

        // Forwards every vertical scroll delta to onHandleFab to hide or show the create button.
        binding.rvFiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onHandleFab(recyclerView, dx, dy)
            }
        })
        initFilePlaceholderDrawables(this)
    }

    private fun hideProgressBar() {
        binding.pbSearch.visibility = View.GONE
    }

    /**
     * Builds a new adapter on each call, for example when toggling list and grid. Click and
     * selection listeners are attached again each time. The long-press style callback opens the
     * per-item bottom sheet.
     */
    private fun setAdapterView(fileList: List<MyFile>, viewType: String) {
        this.apply {
            myFilesListAdapter = MyFilesListAdapter(
                this@BrowserActivity, fileList as ArrayList<MyFile>, this@BrowserActivity, viewType,
                CurrentPath.isPathCategory(CurrentPath.mCurrentPath)
            ) { view, file ->
                showMenuBottomSheet(this, file)
            }

            // Grid mode uses three columns. Any value other than "GRID" falls back to a vertical
            // list.
            if (viewType == "GRID") {
                binding.rvFiles.layoutManager = GridLayoutManager(this@BrowserActivity, 3)
            } else {
                binding.rvFiles.layoutManager = LinearLayoutManager(this@BrowserActivity)
            }

            binding.rvFiles.setHasFixedSize(true)
            binding.rvFiles.adapter = myFilesListAdapter
            myFilesListAdapter.setOnIItemClickListener(object : IItemClickListener {
                override fun OnItemClickListener(myFile: MyFile, view: View, position: Int) {
                    // Saves the current folder's scroll position before the click may navigate
                    // away.
                    scrollStates[CurrentPath.mCurrentPath] = scrollState!!
                    Log.d("BaseActivity", "setObservers: Restore => ${CurrentPath.mCurrentPath}")
                    onCurrentFileClicked(myFile, position)
                    // Folders become the new current path and are loaded in place, within this
                    // same activity.
                    if (myFile.isDirectory) {
                        CurrentPath.mCurrentPath = myFile.file.absolutePath
                        onCurrentFolderListener(CurrentPath.mCurrentPath)
                        loadData(myFile.file.absolutePath
                            ,showHiddenFiles)
                    } else if (myFile.isApkPackage){
                        myFile.packageName
                            ?.let { applicationPackageName ->
                                openApplication(applicationPackageName)
                            }
                    } else if (myFile.file.isImageFile()) {
                        // The viewer gets the image paths of the current listing in list order,
                        // plus the index of the clicked one. For example, files [a.jpg, b.txt,
                        // c.png] with a click on c.png gives paths [a.jpg, c.png] and position 1.
                        // If the path is missing from the list, no position extra is sent.
                        val newIntent = Intent(this@BrowserActivity, SwipeImageViewerActivity::class.java)
                        ImagePathHolder.imagePaths.clear()
                        ImagePathHolder.imagePaths.addAll(files.filter { it.file.isImageFile() }.map { it.file.path })
                        val index = ImagePathHolder.imagePaths.indexOf(myFile.file.path)
                        if (index != -1) {
                            newIntent.putExtra("position", index)
                        }
                        startActivity(newIntent)
                    } else {
                        // Any other file type is delegated to MyFileOperations, together with its
                        // adapter position.
                        MyFileOperations.openFile(myFile, this@BrowserActivity,position)
                    }
                }
            })
            myFilesListAdapter.setOnItemSelectionListener(object : IItemSelectionListener {
                override fun OnItemSelectionListener(
                    selectedFiles: HashMap<Int, MyFile>,
                    file: MyFile?
                ) {
                    onFilesSelected(selectedFiles, file)
                }
            })
        }
    }

    /**
     * Makes the toolbar up arrow follow the back logic: close search, then clear selection, then
     * go up a folder or finish.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Rebuilt after each invalidateOptionsMenu. Selection mode inflates the contextual menu with
     * the "all" checkbox. Otherwise it inflates the normal menu, where the view-type entry is
     * labelled with the mode it would switch to.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isSelectionMode) {
            menuInflater.inflate(R.menu.contextual, menu)
            val actionItem = menu?.findItem(R.id.all)
            actionItem?.isChecked = isAllSelected
        } else {
            menuInflater.inflate(R.menu.activity_extra_new, menu)
            val hiddenItems = menu?.findItem(R.id.hiddenitems)
            if (isCategoryView) {
                hiddenItems?.isVisible = false
            }

            val viewTypeItem = menu?.findItem(R.id.viewType)
            val exitItem = menu?.findItem(R.id.exit)
            viewTypeItem?.isVisible = true
            exitItem?.isVisible = false

            // While in LIST mode the entry offers grid view, and in grid mode it offers list view.
            if (SharedPrefHelper.readString(KEY_VIEW_TYPE, "LIST") == "LIST") {
                viewTypeItem?.setTitle(R.string.gridview)
            } else {
                viewTypeItem?.setTitle(R.string.listview)
            }
            hiddenItems?.isChecked = showHiddenFiles
        }

        // Present in both menus. Expanding it hides the title. Collapsing it restores the title
        // and runs an empty query, which reloads a real folder or clears a category filter.
        searchView = menu?.findItem(R.id.search)?.actionView as SearchView?
        searchView?.queryHint = "Search"
        menu?.findItem(R.id.search)?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.tvTitle.visibility = View.GONE
                isSearchingQuery = true
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.tvTitle.visibility = View.VISIBLE
                onSearchQuery("")
                isSearchingQuery = false
                return true
            }
        })
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Returning false while a listing is loading drops the keystroke, so a search
                // never races a folder load.
                if (isLoadingFiles) return false
                // Category views filter the adapter in memory immediately, with no delay or
                // progress bar.
                if (CurrentPath.isPathCategory(pathToLoad)) {
                    onSearchQuery(newText)
                } else {
                    showProgressBar()
                    // Debounce: only the latest query within the delay is searched
                    val currentCount = searchCounter.incrementAndGet()
                    // Typing "a" then "ab" within a second bumps the counter to 1 and then 2, and
                    // removes the first callback. Only the "ab" search runs, about 1000 ms after
                    // the last keystroke.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        if (searchCounter.get() == currentCount) {
                            Log.d("sortingg", "onQueryTextChange: $newText")
                            onSearchQuery(newText)
                        }
                    }, 1000)
                }
                return true
            }

            // Submitting does nothing extra, because searching already follows each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })

        return true
    }

    /**
     * Selection actions pass a copy of the selected files. Cut passes 2 and copy passes 1 to the
     * storage picker. Unhandled ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.compress -> GeneralDialogs.compressFileDialog(this, ArrayList(mSelectedFiles.values), this)
            R.id.cut -> GeneralDialogs.showSelectStorageDialog(this, ArrayList(mSelectedFiles.values), 2)
            R.id.cpy -> GeneralDialogs.showSelectStorageDialog(this, ArrayList(mSelectedFiles.values), 1)
            R.id.delete -> GeneralDialogs.deleteFilesDialog(this, ArrayList(mSelectedFiles.values), this)
            // Acts as a toggle. A second press deselects everything and leaves selection mode. The
            // first press selects every row and shows itemsList.size as the title.
            R.id.all -> {
                if (isAllSelected) {
                    myFilesListAdapter.deselectAll()
                    isSelectionMode = false
                    binding.tvTitle.text = getString(R.string.file_manager)
                    clearSelectionMode(false)
                    invalidateOptionsMenu()
                    isAllSelected = false
                } else {
                    binding.tvTitle.text = itemsList.size.toString()
                    myFilesListAdapter.selectAll()
                    isAllSelected = true
                    isSelectionMode = true
                }
            }
            R.id.sort -> {
                // Re-lists the folder once the dialog reports a new sort order.
                SortByDialog(this) {
                    updateItems()
                }
            }

            R.id.share -> shareMultipleFiles(ArrayList(mSelectedFiles.values))
            R.id.viewType -> {
                // Reads the preference with no default, so anything other than "GRID" switches to
                // grid. The adapter is rebuilt before the new mode is stored, and the menu is
                // refreshed so the entry's title flips.
                if (SharedPrefHelper.readString(KEY_VIEW_TYPE)
                        .equals("GRID")
                ) {
                    changeViewType(ViewType.LIST)
                    SharedPrefHelper.writeString(
                        KEY_VIEW_TYPE,
                        "LIST"
                    )
                } else {
                    changeViewType(ViewType.GRID)
                    SharedPrefHelper.writeString(
                        KEY_VIEW_TYPE,
                        "GRID"
                    )

                }
                invalidateOptionsMenu()
            }

            // Requests password details for id 1L, then suspends until the first value of the
            // OptionsVaultFlow built over that state.
            R.id.vault -> {
                lifecycleScope.launch {
                    securityViewModel.getSinglePasswordDetails(1L)
                    OptionsVaultFlow(securityViewModel.passwordSingleDetails, this@BrowserActivity).first()
                }
            }
            // Flips the hidden-files flag, re-lists with it, and refreshes the menu so the
            // checkbox matches.
            R.id.hiddenitems -> {
                showHiddenFiles = !showHiddenFiles
                updateItems()
                invalidateOptionsMenu()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Uses the enum's name, "LIST" or "GRID", as the adapter view type.
     */
    private fun changeViewType(viewType: ViewType) {
        setAdapterView(itemsList, viewType.name)
    }

    override fun onCurrentFolderListener(path: String) {
        binding.tvPath.text = path
        // Posted so it runs after the new text is laid out. Scrolling right keeps the deepest path
        // segment visible.
        binding.hsPath.post(Runnable { binding.hsPath.fullScroll(View.FOCUS_RIGHT.toInt()) })
    }

    /**
     * The string resource gets the folder count first and the file count second, the reverse of
     * this method's parameter order.
     */
    fun onFolderItemCount(fileCount: Int, folderCount: Int) {
        binding.tvFolderFileCount.text = getString(
            R.string.folders_and_files,
            folderCount.toString(),
            fileCount.toString()
        )
    }

    fun onLoadComplete() {
        hideProgressBar()
    }

    /**
     * Called by the adapter on every selection change. The toolbar menu is swapped only when
     * crossing between zero and non-zero selected items. The final invalidateOptionsMenu lets
     * onPrepareOptionsMenu react to containsDirectory.
     */
    fun onFilesSelected(selectedFiles: HashMap<Int, MyFile>, file: MyFile?) {
        Log.d("Selec", "onFilesSelected: ${selectedFiles.size}")
        when {
            selectedFiles.size > 0 -> {
                binding.tvTitle.text = selectedFiles.size.toString()
                isSelectionMode.run {
                    if (!isSelectionMode) {
                        invalidateOptionsMenu()
                        isSelectionMode = true
                    }
                }
            }
            else -> {
                binding.tvTitle.text = "File Manager"
                containsDirectory = false
                isSelectionMode.run {
                    if (isSelectionMode) {
                        invalidateOptionsMenu()
                        isSelectionMode = false
                    }
                }
            }
        }
        mSelectedFiles = selectedFiles
        when (selectedFiles.size) {
            0 -> {}
        }
        // Computed after the selection is stored, so share and vault are hidden as soon as any
        // folder is selected.
        containsDirectory =  mSelectedFiles.values.any{it.isDirectory}
        invalidateOptionsMenu()
    }

    /**
     * Adjusts the contextual menu only while something is selected. It hides entries this screen
     * does not handle, and hides compress in category views.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (mSelectedFiles.isNotEmpty()) {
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
     * Each press handles exactly one layer. An open search is cleared and closed first, then an
     * active selection is cleared, and only then does navigation move up a folder.
     */
    override fun onBackPressed() {
        if (searchView != null && !searchView!!.isIconified) {
            searchView!!.setQuery("", false)
            searchView!!.isIconified = true
            isSearchingQuery = false
            return
        }

        // Inside apply, isSelectionMode resolves to the adapter's own property, since the adapter
        // is the nearest receiver.
        if (::myFilesListAdapter.isInitialized) {
            myFilesListAdapter.apply {
                if (isSelectionMode) {
                    clearSelectionMode(true)
                    return
                }
            }
        }

        // From /storage/emulated/0/DCIM/Camera with the start at /storage/emulated/0, back goes to
        // DCIM. At the start path, or when no parent exists, the activity finishes.
        if (CurrentPath.mCurrentPath != pathToLoad) {
            val parentPath = File(CurrentPath.mCurrentPath).parent
            if (parentPath != null) {
                CurrentPath.mCurrentPath = parentPath
                loadData(CurrentPath.mCurrentPath, showHiddenFiles)
                val file = File(CurrentPath.mCurrentPath)
                // Hands the parent folder and this activity to a loader on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    OnBackPressedCountLoader(file, this@BrowserActivity).load()
                }
                onCurrentFolderListener(CurrentPath.mCurrentPath)
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Reloads whatever folder is on screen, keeping the current hidden-files setting.
     */
    internal fun updateItems() {
        loadData(CurrentPath.mCurrentPath, showHiddenFiles)
    }

    /**
     * Category views filter inside the adapter, with the app-manager category using its own
     * filter. Real folders search on disk under the current path, and an empty query reloads the
     * folder instead.
     */
    private fun onSearchQuery(newText: String) {
        if (CurrentPath.isPathCategory(pathToLoad)) {
            if (CurrentPath.isPathAppManager(pathToLoad)) {
                myFilesListAdapter.filterAppManager(newText)
            } else {
                myFilesListAdapter.filter(newText)
            }
        } else {
            if (newText.isNotEmpty()) {
                browserViewModel.searchFilesInDirectory(CurrentPath.mCurrentPath, newText)
            } else {
                onRefresh()
            }
        }
    }

    /**
     * All operation callbacks reload the folder whatever the success flag says. Copy clears the
     * selection with true. Delete, cut, compress and vault moves pass false.
     */
    override fun onFileDeleted(success: Boolean, message:String) {
        updateItems()
        clearSelectionMode(false)
    }

    override fun onFileCopied(success: Boolean) {
        this.also {
            updateItems()
            clearSelectionMode(true)
        }
    }

    override fun onFileCut(success: Boolean) {
        this.also {
            updateItems()
            clearSelectionMode(false)
        }
    }

    /**
     * Errors are ignored. On success, each returned record is inserted through vaultViewModel
     * before the folder is reloaded.
     */
    override fun onFileMovedToVault(result: Result<List<FilesData>>) {
        when (result) {
            is Result.Error -> {}
            is Result.Success -> {
                result.data.map {
                    vaultViewModel.insertToRoomDatabase(it)
                }
                updateItems()
                clearSelectionMode(false)
            }
        }
    }

    /**
     * Rename and uncompress reload without touching the selection.
     */
    override fun onFileRename(success: Boolean) {
        this.also {
            updateItems()
        }
    }

    override fun onFileCompress(success: Boolean) {
        this.also {
            updateItems()
            clearSelectionMode(false)
        }
    }

    override fun onFileUnCompress(success: Boolean) {
        this.also {
            updateItems()
        }
    }

    /**
     * A positive dy (scrolling down) hides the FAB and a negative dy shows it again. A dy of zero
     * changes nothing. Category views skip this because their FAB is already gone.
     */
    fun onHandleFab(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isCategoryView) {
            if (dy > 0) {
                if (binding.fabNewItem.isShown)
                    binding.fabNewItem?.hide()
            }
            if (dy < 0) {
                if (!binding.fabNewItem.isShown)
                    binding.fabNewItem.show()
            }
        }
    }


    /**
     * Results only matter on RESULT_OK. Code 102 reloads and clears the selection with true or
     * false depending on the "selected_operation" extra. Code 103 just reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            102 -> {
                if (resultCode == RESULT_OK) {
                    updateItems()
                    // A missing extra yields -1 or null, which matches neither branch, so the
                    // selection is left as is.
                    val operationType = data?.getIntExtra("selected_operation", -1)
                    if (operationType == 1) {
                        clearSelectionMode(true)
                    } else if (operationType == 2) {
                        clearSelectionMode(false)
                    }
                }
            }

            103 -> {
                if (resultCode == RESULT_OK) {
                    updateItems()
                }
            }

            // These codes return a row position to remove. A missing position arrives as -1, and
            // notifyItemDeleted handles it by reloading the folder.
            108,
            109,
            110,
            111 -> {
                if (resultCode == RESULT_OK && data != null) {
                    notifyItemDeleted(data.getIntExtra("position", -1))
                }
            }

            else -> {}
        }
    }

    /**
     * Marks a load in progress and hands the path to the view model, which replies through the
     * folder observer. If the reply arrives at 200 ms, no spinner ever shows. If it arrives at 800
     * ms, the spinner appears at 500 ms and the observer stops it.
     */
    fun loadData(path: String, showHiddenFiles: Boolean) {
        isLoadingFiles = true
        browserViewModel.listFilesAndFolders(
            path,
            showHiddenFiles,
            this
        )
        // Show the refresh indicator only if loading takes noticeably long
        Handler(Looper.getMainLooper()).postDelayed({
            if (isLoadingFiles) {
                binding.activityMainSwipeRefreshLayout?.isRefreshing = true
            }
        }, 500)
    }

    /**
     * Snapshot of the current LayoutManager position, stored in scrollStates per folder.
     */
    private val scrollState: Parcelable?
        get() = recyclerLayoutManager?.onSaveInstanceState()
    private val recyclerLayoutManager: RecyclerView.LayoutManager?
        get() = binding.rvFiles.layoutManager

    /**
     * Refreshing drops the saved scroll state, so the reloaded folder starts at the top. During
     * selection the gesture is cancelled without reloading.
     */
    override fun onRefresh() {
        if (!myFilesListAdapter.isSelectionMode) {
            scrollStates.remove(CurrentPath.mCurrentPath)
            loadData(CurrentPath.mCurrentPath, showHiddenFiles)
        } else {
            binding.activityMainSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The flag is forwarded to the adapter's clearSelection. The "all" checkbox in the toolbar
     * menu is also unchecked if it was set.
     */
    fun clearSelectionMode(deleteFromDevice: Boolean) {
        myFilesListAdapter.clearSelection(deleteFromDevice)
        if (isAllSelected) {
            binding.toolbar!!.menu.findItem(R.id.all)?.isChecked = false
            isAllSelected = false
        }
    }

    private fun notifyItemDeleted(position: Int) {
        Log.d("BaseActivity", "notifyItemDeleted: $position")
        // -1 means the position is unknown, so the folder is reloaded. Otherwise only that row is
        // removed and the count is recomputed the same way the list observer does it.
        when (position) {
            -1 -> onRefresh()
            else -> {
                myFilesListAdapter.removeItem(position)
                if (CurrentPath.isPathCategory(CurrentPath.mCurrentPath)) {
                    onFolderItemCount(itemsList.size, 0)
                } else {
                    val file = File(CurrentPath.mCurrentPath)
                    CoroutineScope(Dispatchers.IO).launch {
                        SetObserversCountLoader(file, this@BrowserActivity).load()
                    }
                }
            }
        }
    }

    /**
     * Only records the clicked item. The position parameter is not stored.
     */
    fun onCurrentFileClicked(
        mCurrentSelectedFile: MyFile?,
        position: Int
    ) {
        this.mCurrentSelectedFile = mCurrentSelectedFile
    }

    /**
     * Shown when a debounced search starts. onLoadComplete hides it once either observer fires.
     */
    private fun showProgressBar() {
        binding.pbSearch.visibility = View.VISIBLE
    }

    /**
     * Builds a fresh bottom sheet for one item. App entries get app actions. Everything else gets
     * file actions that reuse the same dialogs as the toolbar, with a one-item list. Every action
     * dismisses the sheet after starting its work.
     */
    private fun showMenuBottomSheet(activity: Activity, file: MyFile) {
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
        val binding: ViewBinding = if (file.isApkPackage) {
            BottomSheetAppOptionsBinding.inflate(activity.layoutInflater)
        } else {
            BottomSheetMenuItemBinding.inflate(activity.layoutInflater)
        }
        bottomSheetDialog.setContentView(binding.root)

        when (binding) {
            is BottomSheetAppOptionsBinding -> {
                binding.openOption.setOnClickListener {
                    file.packageName?.let { applicationPackageName ->
                        activity.openApplication(applicationPackageName)
                    }
                    bottomSheetDialog.dismiss()
                }

                // Uninstall and properties both open the system app info screen for the package.
                binding.uninstallOption.setOnClickListener {
                    file.packageName?.let { applicationPackageName ->
                        activity.openAppInfo(applicationPackageName)
                    }
                    bottomSheetDialog.dismiss()
                }

                binding.propertiesOption.setOnClickListener {
                    file.packageName?.let { applicationPackageName ->
                        activity.openAppInfo(applicationPackageName)
                    }
                    bottomSheetDialog.dismiss()
                }

                binding.playOption.setOnClickListener {
                    file.packageName?.let { applicationPackageName ->
                        activity.goToPlayStore(applicationPackageName)
                    }
                    bottomSheetDialog.dismiss()
                }

                binding.shareOption.setOnClickListener {
                    file.file.shareFile(activity)
                    bottomSheetDialog.dismiss()
                }
            }

            is BottomSheetMenuItemBinding -> {
                // Holds the whole lowercased path, which is used for the type lookup and the
                // ".zip" suffix check.
                val extension = file.file.path.lowercase(Locale.getDefault())
                // Folders cannot be opened with another app, shared or moved to the vault. For
                // files whose Icons type is one of the four listed codes, the open entry is made
                // visible.
                if (file.isDirectory) {
                    binding.openWith.visibility = View.GONE
                    binding.shareOption.visibility = View.GONE
                    binding.moveVaultOption.visibility = View.GONE
                } else if (Icons.getTypeOfFile(extension, false) == 1
                    || Icons.getTypeOfFile(extension, false) == 8
                    || Icons.getTypeOfFile(extension, false) == 14
                    || Icons.getTypeOfFile(extension, false) == 9
                ) {
                    binding.open.visibility = View.VISIBLE
                }

                // Outside categories, zip files offer extract instead of compress. In category
                // views neither entry's visibility is set here.
                if (!CurrentPath.isPathCategory(CurrentPath.mCurrentPath)) {
                    if (extension.endsWith(".zip")) {
                        binding.ex.visibility = View.VISIBLE
                        binding.compress.visibility = View.GONE
                    } else {
                        binding.ex.visibility = View.GONE
                        binding.compress.visibility = View.VISIBLE
                    }
                }

                binding.propertiesOption.setOnClickListener {
                    FilePropertiesDialog(activity, file)
                    bottomSheetDialog.dismiss()
                }

                binding.open.setOnClickListener {
                    MyFileOperations.openFile(file, activity, 0)
                    bottomSheetDialog.dismiss()
                }

                binding.openWith.setOnClickListener {
                    file.file.openFileWithIntent(activity)
                    bottomSheetDialog.dismiss()
                }

                binding.cutOption.setOnClickListener {
                    GeneralDialogs.showSelectStorageDialog(activity, arrayListOf(file), 2)
                    bottomSheetDialog.dismiss()
                }

                binding.copyOption.setOnClickListener {
                    GeneralDialogs.showSelectStorageDialog(activity, arrayListOf(file), 1)
                    bottomSheetDialog.dismiss()
                }

                binding.deleteOption.setOnClickListener {
                    // Passing this activity as the listener means onFileDeleted reloads the folder
                    // afterward. Rename, compress and uncompress work the same way.
                    GeneralDialogs.deleteFilesDialog(activity, arrayListOf(file), this)
                    bottomSheetDialog.dismiss()
                }

                binding.renameOption.setOnClickListener {
                    GeneralDialogs.renameFileDialog(activity, file, this)
                    bottomSheetDialog.dismiss()
                }

                binding.shareOption.setOnClickListener {
                    file.file.shareFile(activity)
                    bottomSheetDialog.dismiss()
                }

                binding.compress.setOnClickListener {
                    GeneralDialogs.compressFileDialog(activity, arrayListOf(file), this)
                    bottomSheetDialog.dismiss()
                }

                binding.ex.setOnClickListener {
                    GeneralDialogs.uncompressingFileDialog(activity, file, this)
                    bottomSheetDialog.dismiss()
                }

                // Same password lookup as the toolbar vault action, but the flow also carries this
                // single file.
                binding.moveVaultOption.setOnClickListener {
                    lifecycleScope.launch {
                        securityViewModel.getSinglePasswordDetails(1L)
                        MenuVaultFlow(securityViewModel.passwordSingleDetails, this@BrowserActivity, file).first()
                    }

                    bottomSheetDialog.dismiss()
                }
            }
        }

        // Shown only after every listener is attached and each entry's visibility has been
        // decided.
        bottomSheetDialog.show()
    }

}
