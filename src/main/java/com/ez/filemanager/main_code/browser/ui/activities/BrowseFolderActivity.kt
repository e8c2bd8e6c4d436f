/*
 * Lets the user browse to a destination folder and copy or move a set of files there, returning
 * the outcome to the caller through setResult and finish. The files come from the DataHolder
 * singleton, and the operation code and start folder come from the intent, all read once in
 * onCreate. Navigation changes currentPath and asks BrowserViewModel to list it. Listings and
 * search results arrive through two LiveData observers that refill the shared itemsList and the
 * adapter, restore a saved scroll position and start an item count on the IO dispatcher. Back
 * steps up one level until it reaches pathToLoad, then cancels.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.databinding.ActivityBrowseFolderBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.adapters.MyFoldersListAdapter
import com.ez.filemanager.main_code.browser.ui.dialogs.CreateNewItemDialog
import com.ez.filemanager.main_code.browser.ui.dialogs.SortByDialog
import com.ez.filemanager.main_code.browser.utils.constants.ViewType
import com.ez.filemanager.main_code.browser.utils.constants.getViewKeyFromType
import com.ez.filemanager.main_code.browser.utils.extesnions.getInternalStoragePath
import com.ez.filemanager.main_code.browser.utils.extesnions.getSdCardPath
import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.ICurrentFolderListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.browser.utils.singleton.DataHolder
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the swipe-refresh listener, so pulling down calls onRefresh below.
 */
@AndroidEntryPoint
class BrowseFolderActivity : Hilt_BrowseFolderActivity(), ICurrentFolderListener, IFileOperationsListeners,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityBrowseFolderBinding
    private var searchView: SearchView? = null
    /**
     * Files handed over through DataHolder; while null, the perform-action button does nothing.
     */
    private var selectedFiles: List<MyFile>? = null
    /**
     * The handler and searchCounter together debounce typing in the search box: only the newest
     * keystroke within one second runs a search.
     */
    private val handler = Handler(Looper.getMainLooper()) // Create a Handler
    private val searchCounter =
        AtomicInteger(0)

    private lateinit var myFoldersListAdapter: MyFoldersListAdapter

    /**
     * Folder shown right now; it is also the copy or move destination and the key into
     * scrollStates.
     */
    lateinit var currentPath: String
    /**
     * Root of this browsing session; back press climbs until currentPath equals it. It starts as
     * internal storage and may be replaced from the intent.
     */
    private var pathToLoad = getInternalStoragePath()

    private val browserViewModel: BrowserViewModel by viewModels()
    @Inject lateinit var mediationAdManager: MediationAdManager

    /**
     * Preference key read and written by the view-type menu toggle; the first layout in
     * initComponents is read from the key returned by getViewKeyFromType instead.
     */
    private var KEY_VIEW_TYPE = "key_browse_view_type"

    /**
     * The adapter is built on this same list, and both observers clear and refill it in place.
     */
    private val itemsList = ArrayList<MyFile>()
    var showHiddenFiles = false
    /**
     * 1 means copy, 2 means move; any other value disables the action button in initComponents.
     */
    var selectedOperation = -1
    private var isSearchingQuery = false
    /**
     * Layout manager states keyed by folder path, saved when a child folder is opened, restored
     * when that path is listed again, and dropped by onRefresh.
     */
    private val scrollStates = HashMap<String, Parcelable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_browse_folder)

        currentPath = pathToLoad

        // Order matters: getIntentData must set currentPath and selectedOperation before
        // initComponents reads them. Any exception is recorded to Crashlytics and skips the
        // remaining steps.
        runCatching {
            getIntentData()
            initComponents()
            setListeners()
            setObservers()
            loadDirectories(currentPath, showHiddenFiles)
        }.getOrElse {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Both observers run on the main thread, hide the refresh spinner and the progress bar, and
     * swap the list contents.
     */
    private fun setObservers() {
        browserViewModel?.observeFoldersList()?.observe(this) { it ->
            binding.activityMainSwipeRefreshLayout.isRefreshing = false
            itemsList.clear()
            itemsList.addAll(it)
            if (it.isNotEmpty()) {
                binding.rvFolders.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                myFoldersListAdapter.filterList(it)
                // Brings back the position saved when this folder was left; the map yields null
                // for a folder never left or just refreshed.
                getRecyclerLayoutManager()?.onRestoreInstanceState(scrollStates[currentPath])
            } else {
                binding.rvFolders.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            }
            // An empty folder gets zero counts without touching the disk; otherwise the folder is
            // listed again on the IO dispatcher.
            if (itemsList.size == 0) {
                onFolderItemCount(0, 0)
            } else {
                val curFolder = File(currentPath)
                // runCatching covers only the launch call; the counting itself runs later on the
                // IO dispatcher.
                runCatching {
                    CoroutineScope(Dispatchers.IO).launch {
                        countFolderItems(curFolder)
                    }
                }.getOrElse {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
            onLoadComplete()
        }

        // Search results restore no scroll position and update no counts; an empty result also
        // shows a toast.
        browserViewModel?.observeSearchedFoldersList()?.observe(this) { it ->
            binding.activityMainSwipeRefreshLayout.isRefreshing = false
            itemsList.clear()
            itemsList.addAll(it)
            it?.let {
                if (it.isNotEmpty()) {
                    binding.rvFolders.visibility = View.VISIBLE
                    binding.tvEmpty.visibility = View.GONE
                    myFoldersListAdapter.filterList(it)
                } else {
                    toast(getString(R.string.no_item_found))
                    binding.rvFolders.visibility = View.GONE
                    binding.tvEmpty.visibility = View.VISIBLE
                }
            }
            onLoadComplete()
        }
    }

    private fun getIntentData() {
        intent?.let {
            if (it.hasExtra("path_to_load")) {
                it.getStringExtra("path_to_load")?.let { path ->
                    pathToLoad = if (path == CurrentPath.EXTERNAL_STORAGE) {
                        getSdCardPath()
                    } else {
                        path
                    }
                    currentPath = pathToLoad
                }
            }

            // Takes the pending files and clears the holder so a later screen does not pick up the
            // same list.
            selectedFiles = DataHolder.myFileList
            DataHolder.myFileList = null

            if (it.hasExtra("selected_operation")) {
                selectedOperation = it.getIntExtra("selected_operation", -1)
            }
        }
    }

    private fun setListeners() {
        binding.fabNewItem.setOnClickListener {
            // The dialog creates the item inside currentPath; success reloads the listing.
            CreateNewItemDialog(this, currentPath) { isSuccess ->
                if (isSuccess)
                    onRefresh()
                else toast("Folder creating failed!")
            }
        }

        binding.clPerformAction.setOnClickListener {
            selectedFiles?.let { newList ->
                browserViewModel.checkDestination(newList, currentPath) { isSrcSameToDesc ->
                    // A folder is not copied or moved into itself or its own subfolder.
                    if (isSrcSameToDesc) toast(getString(R.string.already_in_this_directory))
                    else when (selectedOperation) {
                        1 -> {
                            // Only the first selected file's parent is compared, e.g. files from
                            // /storage/emulated/0/Download with currentPath equal to that folder
                            // give the toast instead of a copy.
                            if (currentPath != newList[0].file.parent)
                                // Only the copy callback is forwarded; the activity then finishes
                                // with the result.
                                browserViewModel.copyFiles(
                                    newList,
                                    currentPath,
                                    object : IFileOperationsListeners {
                                        override fun onFileCopied(success: Boolean) {
                                            this@BrowseFolderActivity.onFileCopied(
                                                success
                                            )
                                        }

                                        override fun onFileCut(success: Boolean) {
                                        }
                                    })
                            else
                                toast(getString(R.string.already_in_this_directory))
                        }

                        2 -> {
                            if (currentPath != newList[0].file.parent)
                                // Only the cut callback is forwarded, mirroring the copy branch
                                // above.
                                browserViewModel.moveMyFiles(
                                    newList,
                                    currentPath,
                                    object : IFileOperationsListeners {
                                        override fun onFileCopied(success: Boolean) {
                                        }

                                        override fun onFileCut(success: Boolean) {
                                            this@BrowseFolderActivity.onFileCut(success)
                                        }
                                    })
                            else
                                toast(getString(R.string.already_in_this_directory))
                        }
                    }
                }
            }
        }
    }

    private fun initComponents() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.tvPath.text = currentPath
        // Posted so the scroll runs after the new path text is laid out, keeping the deepest
        // folder name visible.
        binding.hsPath.post {
            binding.hsPath.fullScroll(View.FOCUS_RIGHT)
        }

        when (selectedOperation) {
            1 -> {
                binding.btnPerformAction.text = getString(R.string.copy_here)
                binding.tvTitle.text = getString(R.string.copy_to)
            }

            2 -> {
                binding.btnPerformAction.text = getString(R.string.move_here)
                binding.tvTitle.text = getString(R.string.move_to)
            }

            else -> {
                // Unknown operation: the button shows an error text and stops taking clicks.
                binding.btnPerformAction.text = getString(R.string.something_went_wrong)
                binding.btnPerformAction.isClickable = false
            }
        }

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(this)


        browserViewModel?.let {
            setAdapterView(
                itemsList,
                SharedPrefHelper.readString(getViewKeyFromType(currentPath), "LIST")
            )
        }
    }

    private fun hideProgressBar() {
        binding.pbSearch.visibility = View.GONE
    }

    private fun showProgressBar() {
        binding.pbSearch.visibility = View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow follows the same three-stage back logic, so it climbs one folder
        // at a time.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_browse_folder, menu)

        val viewTypeItem = menu?.findItem(R.id.viewType)
        val exitItem = menu?.findItem(R.id.exit)
        viewTypeItem?.isVisible = true
        exitItem?.isVisible = false

        val hiddenFiles = menu?.findItem(R.id.hiddenitems)
        hiddenFiles?.isCheckable = true

        // The title names the mode a tap would switch to, so list mode offers grid view.
        if (SharedPrefHelper.readString(KEY_VIEW_TYPE, "LIST") == "LIST"){
            viewTypeItem?.setTitle(R.string.gridview)
        }else{
            viewTypeItem?.setTitle(R.string.listview)
        }
        hiddenFiles?.isChecked = showHiddenFiles

        searchView = menu?.findItem(R.id.search)?.actionView as SearchView?
        searchView?.queryHint = "Search"
        menu?.findItem(R.id.search)?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.tvTitle.visibility = View.GONE
                isSearchingQuery = true
                return true
            }

            // Collapsing the search clears the query, and onSearchQuery("") reloads the full
            // folder through onRefresh.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.tvTitle.visibility = View.VISIBLE
                onSearchQuery("")
                isSearchingQuery = false
                return true
            }
        })
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            // Typing "d", "do", "doc" within a second raises the counter to 1, 2, 3; earlier posts
            // are removed, and only the "doc" check matches, one second after the last key. The
            // progress bar shows at once and is hidden by onLoadComplete.
            override fun onQueryTextChange(newText: String): Boolean {
                showProgressBar()
                val currentCount = this@BrowseFolderActivity.searchCounter.incrementAndGet()
                // Clears every pending post on this handler, not only earlier searches.
                this@BrowseFolderActivity.handler.removeCallbacksAndMessages(null) // Remove any pending callbacks
                this@BrowseFolderActivity.handler.postDelayed(
                    {
                        // Check if the current count matches the counter
                        if (this@BrowseFolderActivity.searchCounter.get() == currentCount) {
                            Log.d("sortingg", "onQueryTextChange: $newText")
                            onSearchQuery(newText)
                        }
                    },
                    1000
                ) // Delay of 1 second

                return true
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sort -> SortByDialog(this) {
                updateItems()
            }

            R.id.viewType -> {
                // Read without a default, so any stored value other than "GRID" switches to grid.
                if (SharedPrefHelper.readString(KEY_VIEW_TYPE) == "GRID") {
                    changeViewType(ViewType.LIST)
                    SharedPrefHelper.writeString(KEY_VIEW_TYPE, "LIST")
                } else {
                    changeViewType(ViewType.GRID)
                    SharedPrefHelper.writeString(KEY_VIEW_TYPE, "GRID")
                }
                // Rebuilds the menu so the view-type title and hidden-files check reflect the new
                // state.
                invalidateOptionsMenu()
            }

            R.id.hiddenitems -> {
                // Flips the flag and reloads the current folder with it.
                showHiddenFiles = !showHiddenFiles
                updateItems()

                invalidateOptionsMenu()
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

        return true
    }

    /**
     * Rebuilds the adapter using the enum name, which setAdapterView compares against "GRID".
     */
    private fun changeViewType(viewType: ViewType) {
        setAdapterView(
            itemsList,
            viewType.name
        )
    }

    fun onFolderItemCount(folderCount: Int, fileCount: Int) {
        // Only the folder count is written, through the folders_count format string.
        binding.tvFolderFileCount.text = getString(R.string.folders_count, folderCount.toString())
    }

    /**
     * Called by both observers after each result so the search progress bar disappears.
     */
    fun onLoadComplete() {
        hideProgressBar()
    }

    /**
     * Back closes an open search first, then climbs one folder, and only at the root cancels the
     * screen.
     */
    override fun onBackPressed() {
        if (searchView != null && !searchView!!.isIconified) {
            searchView!!.setQuery("", false)
            searchView!!.isIconified = true
            isSearchingQuery = false
        } else if (currentPath != pathToLoad) {
            // With pathToLoad /storage/emulated/0 and currentPath /storage/emulated/0/DCIM/Camera,
            // the first back shows DCIM, the second shows the root, and the third cancels.
            currentPath = File(currentPath).parent
            loadDirectories(currentPath, showHiddenFiles)

            val curFolder = File(currentPath)
            runCatching {
                CoroutineScope(Dispatchers.IO).launch {
                    countFolderItems(curFolder)
                }
            }.getOrElse {
                FirebaseCrashlytics.getInstance().recordException(it)
            }

            binding.tvPath.text = currentPath
            binding.hsPath.post {
                binding.hsPath.fullScroll(View.FOCUS_RIGHT)
            }
        } else {
            // Leaving from the root reports RESULT_CANCELED with no operation performed.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun updateItems() {
        loadDirectories(currentPath, showHiddenFiles)
    }

    /**
     * A blank query returns to the full listing instead of searching for nothing.
     */
    private fun onSearchQuery(newText: String) {
        if (newText.isNotEmpty()) {
            browserViewModel?.let {
                it.searchFoldersInDirectory(currentPath, newText)
            }
        } else {
            onRefresh()
        }
    }

    /**
     * Success returns RESULT_OK with the operation code so the caller can tell a copy from a move;
     * the screen finishes in both cases.
     */
    override fun onFileCopied(success: Boolean) {
        if (success) {
            val intent = Intent()
            intent.putExtra("selected_operation", selectedOperation)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * Same result contract as onFileCopied, used by the move branch.
     */
    override fun onFileCut(success: Boolean) {
        if (success) {
            val intent = Intent()
            intent.putExtra("selected_operation", selectedOperation)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }


    /**
     * Nothing is returned here; the listing arrives later through observeFoldersList.
     */
    private fun loadDirectories(path: String, showHiddenFiles: Boolean) {
        browserViewModel?.let {
            it.listFolders(path, showHiddenFiles)
        }
    }

    // Counts the entries of the folder off the main thread and shows the result
    private suspend fun countFolderItems(folder: File) {
        // listFiles gives null for a path that is not a readable directory, which yields zero for
        // both counts.
        val children = folder.listFiles()
        val folderCount = children?.count { child -> child.isDirectory } ?: 0
        val fileCount = children?.count { child -> child.isFile } ?: 0
        // Switches back to the main thread because onFolderItemCount writes to a view.
        withContext(Dispatchers.Main) {
            onFolderItemCount(folderCount, fileCount)
        }
    }

    private fun getScrollState(): Parcelable? {
        // Null when the RecyclerView has no layout manager yet.
        return getRecyclerLayoutManager()?.onSaveInstanceState()
    }

    private fun getRecyclerLayoutManager(): RecyclerView.LayoutManager? {
        return binding.rvFolders.layoutManager
    }

    /**
     * Builds a fresh adapter over the given list, which must really be an ArrayList for the cast;
     * the last layout manager set wins, two columns for "GRID" and a vertical list otherwise.
     */
    private fun setAdapterView(list: List<MyFile>, viewType: String) {
        myFoldersListAdapter =
            MyFoldersListAdapter(this, viewType, list as ArrayList<MyFile>)

        binding.rvFolders.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.rvFolders.adapter = myFoldersListAdapter

        if (viewType == "GRID") {
            binding.rvFolders.layoutManager =
                GridLayoutManager(
                    this, 2
                )
        } else {
            binding.rvFolders.layoutManager = LinearLayoutManager(this)
        }
        binding.rvFolders.setHasFixedSize(true)

        binding.rvFolders.adapter = myFoldersListAdapter

        // Implement item click listener
        myFoldersListAdapter.setOnIItemClickListener(object : IItemClickListener {
            // The clicked item is opened as a folder: the current scroll position is saved under
            // the old path first, so returning with back restores it.
            override fun OnItemClickListener(myFile: MyFile, view: View, position: Int) {

                scrollStates[currentPath] = getScrollState()!!
                currentPath = myFile.file.absolutePath
                loadDirectories(myFile.file.absolutePath, showHiddenFiles)

                val curFolder = File(currentPath)
                runCatching {
                    CoroutineScope(Dispatchers.IO).launch {
                        countFolderItems(curFolder)
                    }
                }.getOrElse {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }

                binding.tvPath.text = currentPath
                binding.hsPath.post {
                    binding.hsPath.fullScroll(View.FOCUS_RIGHT)
                }
            }
        })

        binding.rvFolders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // Hides the add button while scrolling down and shows it again on any upward
                // scroll.
                if (dy > 0 && binding.fabNewItem.isShown) {
                    binding.fabNewItem.hide()
                } else if (dy < 0 && !binding.fabNewItem.isShown) {
                    binding.fabNewItem.show()
                }
            }
        })
    }

    /**
     * Dropping the saved state means the observer has no position to restore for this folder after
     * the reload.
     */
    override fun onRefresh() {
        scrollStates.remove(currentPath)
        loadDirectories(currentPath, showHiddenFiles)
    }
}
