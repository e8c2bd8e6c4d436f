/*
 * Lists one directory through BrowserViewModel, lets the user select entries in FilePickerAdapter,
 * and starts the vault move from the action button. onCreate resolves the path and wires the
 * adapter, and loadData then asks BrowserViewModel to list that path. The LiveData observed in
 * onCreate delivers the result to onFilesLoaded, which fills the adapter and starts
 * FolderCountLoader on the IO dispatcher. The selection map, the hidden-files flag and the path
 * are fields these steps share. The move result arrives in onFileMovedToVault, which stores each
 * record through FilesViewModel before finishing.
 */
package com.ez.filemanager.main_code.vault.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.databinding.ActivityFilePickerBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.constants.ViewType
import com.ez.filemanager.main_code.browser.utils.extesnions.getSdCardPath
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemSelectionListener
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel
import com.ez.filemanager.main_code.vault.adapters.FilePickerAdapter
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result
import com.ez.filemanager.main_code.vault.view_models.FilesViewModel
import com.ez.filemanager.main_code.vault.view_models.SecurityViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Lists the chosen storage so files can be picked and moved into the vault after the PIN check.
 * Returns RESULT_OK once they are moved and recorded.
 */
@AndroidEntryPoint
class FilePickerActivity : Hilt_FilePickerActivity(), IFileOperationsListeners {
    @Inject
    lateinit var mediationAdManager: MediationAdManager
    val securityViewModel: SecurityViewModel by viewModels()
    private val filesViewModel: FilesViewModel by viewModels()
    private val browserViewModel: BrowserViewModel by viewModels()
    private val binding: ActivityFilePickerBinding by lazy {
        ActivityFilePickerBinding.inflate(layoutInflater)
    }
    private lateinit var filePickerAdapter: FilePickerAdapter
    /**
     * Replaced wholesale by the selection callback with the map the adapter passes, not merged
     * into.
     */
    var mSelectedFiles = hashMapOf<Int, MyFile>()
    /**
     * Read on each loadData, so a change takes effect from the next refresh.
     */
    var showHiddenFiles = false
    /**
     * Stays on internal storage when the intent carries no path_to_load extra.
     */
    private var pathToLoad = CurrentPath.INTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        intent.getStringExtra("path_to_load")?.let {
            // A value equal to CurrentPath.EXTERNAL_STORAGE is swapped for getSdCardPath(); any
            // other string is listed as given.
            pathToLoad = if (it == CurrentPath.EXTERNAL_STORAGE) getSdCardPath() else it
        }
        // Starts empty; items arrive through updateList once a listing finishes.
        filePickerAdapter = FilePickerAdapter(this, ArrayList(), ViewType.LIST.name, EmptyItemCallback)
        filePickerAdapter.setOnItemSelectionListener(object : IItemSelectionListener {
            override fun OnItemSelectionListener(selectedItems: HashMap<Int, MyFile>, myFile: MyFile?) {
                // Selecting a third item shows "3" in the title and shows the action bar. Clearing
                // the selection to zero hides the bar again.
                mSelectedFiles = selectedItems
                binding.tvTitle.text = selectedItems.size.toString()
                binding.clPerformAction.visibility =
                    if (selectedItems.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        filePickerAdapter.setOnIItemClickListener(object : IItemClickListener {
            override fun OnItemClickListener(myFile: MyFile, view: View, position: Int) {
                // Each tap launches its own coroutine in lifecycleScope, which is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch { ItemClickVaultPrompt(this@FilePickerActivity, myFile).run() }
            }
        })
        binding.rvFiles.layoutManager = LinearLayoutManager(this)
        binding.rvFiles.adapter = filePickerAdapter
        // Hidden at start to match the empty selection; only the selection listener shows it.
        binding.clPerformAction.visibility = View.GONE
        // Pull-to-refresh lists the same path again; onFilesLoaded stops the refresh spinner.
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener { loadData() }
        binding.btnPerformAction.setOnClickListener {
            lifecycleScope.launch {
                // Requests the password record with id 1, then waits for the first value of
                // OptionsVaultFlow built from passwordSingleDetails. first() suspends until that
                // value arrives and then cancels the flow.
                securityViewModel.getSinglePasswordDetails(1L)
                OptionsVaultFlow(securityViewModel.passwordSingleDetails, this@FilePickerActivity).first()
            }
        }
        // Registered once, with the activity as owner, so the result of each later loadData
        // reaches onFilesLoaded through this same observer.
        browserViewModel.observeFilesList().observe(this, FilePickerObserver { files ->
            onFilesLoaded(files as List<MyFile>)
        })
        loadData()
    }

    private fun loadData() {
        binding.tvPath.text = pathToLoad
        binding.pbSearch.visibility = View.VISIBLE
        // The activity itself is the third argument; the list comes back through the LiveData
        // observed in onCreate, not as a return value.
        browserViewModel.listFilesAndFolders(pathToLoad, showHiddenFiles, this)
    }

    private fun onFilesLoaded(files: List<MyFile>) {
        // Both spinners stop whether or not the list is empty. An empty list shows llNoFile and
        // still replaces the adapter's items.
        binding.activityMainSwipeRefreshLayout.isRefreshing = false
        binding.pbSearch.visibility = View.GONE
        binding.llNoFile.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        filePickerAdapter.updateList(files)
        // Counting runs on Dispatchers.IO inside lifecycleScope, so the job is cancelled with the
        // activity.
        lifecycleScope.launch(Dispatchers.IO) {
            FolderCountLoader(File(pathToLoad), this@FilePickerActivity).run()
        }
    }

    /**
     * The string takes folders first, then files.
     */
    fun onFolderItemCount(fileCount: Int, folderCount: Int) {
        // With fileCount 5 and folderCount 2, the string receives "2" then "5", the reverse of the
        // parameter order.
        binding.tvFolderFileCount.text = getString(
            R.string.folders_and_files, folderCount.toString(), fileCount.toString()
        )
    }

    /**
     * Finishes only after the last record is stored, so the vault lists the moved files.
     */
    override fun onFileMovedToVault(result: Result<List<FilesData>>) {
        if (result is Result.Success) {
            // Every record is inserted, but only the LiveData of the last insert is observed. An
            // empty list leaves lastOrNull null, so nothing is observed and the activity stays
            // open. Any result other than Success is ignored in the same way.
            result.data.map { filesViewModel.insertToRoomDatabase(it) }.lastOrNull()?.observe(this) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Up finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
