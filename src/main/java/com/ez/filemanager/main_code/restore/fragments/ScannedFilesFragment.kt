/*
 * Lists the recovered files of one scanned folder and lets the user restore or delete a selection,
 * filter it by minimum size and change its sort order. The folder's files come from the
 * activity-scoped ScanningViewModel, looked up by the "folderId" argument. The view model's
 * categoryType picks which of four adapters and layouts is built, and every later action switches
 * on the same value to reach that adapter. The local files list keeps the full set for the folder,
 * while the adapter receives a filtered, sorted copy. Selection mode is signalled back by adapter
 * callbacks, which swap the filter button for a select-all button.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.databinding.FragmentRestoreBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.constants.RESTORE_FOLDER_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.initFilePlaceholderDrawables
import com.ez.filemanager.main_code.browser.utils.helpers.CustomToast
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import com.ez.filemanager.main_code.restore.adapters.AudiosAdapter
import com.ez.filemanager.main_code.restore.adapters.DocumentsAdapter
import com.ez.filemanager.main_code.restore.adapters.PhotosAdapter
import com.ez.filemanager.main_code.restore.adapters.VideosAdapter
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.utils.CategoryType
import com.ez.filemanager.main_code.restore.utils.Sort
import com.ez.filemanager.main_code.restore.utils.SortDialog
import com.ez.filemanager.main_code.restore.utils.SpacingItemDecorator
import com.ez.filemanager.main_code.restore.utils.getCategoryTypeName
import com.ez.filemanager.main_code.restore.utils.setStatusBarsColor
import com.ez.filemanager.main_code.restore.viewmodels.ScanningViewModel
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.old.icons.Icons
import com.calverel.file.manager.explorer.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the adapter that matches scanningViewModel.categoryType is ever initialized, so
 * categoryType must stay the same while this fragment's view exists; switching on a different
 * value would reach a lateinit adapter that was never assigned and throw
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class ScannedFilesFragment : Hilt_ScannedFilesFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager

    private val TAG = "ScannedFilesFragment"
    private lateinit var binding: FragmentRestoreBinding
    /**
     * Scoped to the activity, so this fragment reads the same folders and categoryType that other
     * screens of the activity filled in.
     */
    private val scanningViewModel: ScanningViewModel by activityViewModels()
    /**
     * Holds every still-existing file of the open folder, unfiltered. The selection buttons, the
     * size filter and notifyAdapter all read this list rather than the adapter's current contents,
     * so removing a size filter can bring back items without reloading from the view model.
     */
    private val files: ArrayList<FileModel> = arrayListOf()
    private lateinit var filterMenu: PopupMenu
    /**
     * Exactly one of these four adapters gets assigned, in the matching init method that
     * initObservers reaches through its observe method.
     */
    private lateinit var photosAdapter: PhotosAdapter // Deep Scan & Image
    private lateinit var videosAdapter: VideosAdapter
    private lateinit var documentsAdapter: DocumentsAdapter
    private lateinit var audiosAdapter: AudiosAdapter
    /**
     * Created lazily by the first onSort callback and then reused for every later sort, whichever
     * adapter triggered it.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * The stored preference name must match a Sort constant exactly, because Sort.valueOf throws
     * IllegalArgumentException for any other string; with nothing stored it starts as DATE_UP.
     */
    var sort: Sort =
        Sort.valueOf(SharedPrefHelper.readString("restore_sorting", "DATE_UP")!!)
    /**
     * Both values come from the fragment arguments in initObservers and stay empty if those
     * arguments are absent, in which case no folder matches and the list shows zero items.
     */
    private var folderId: String = ""
    private var folderName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRestoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupMenu must run before initClickListeners, because initClickListeners attaches the
        // item listener to the lateinit filterMenu. initObservers builds the adapter that later
        // clicks rely on.
        setupMenu()
        initObservers()
        initClickListeners()
    }


    /**
     * The menu is anchored to the filter icon and themed through a ContextThemeWrapper, so the
     * popup takes the PopUpMenu style instead of the fragment's theme.
     */
    private fun setupMenu() {
        filterMenu = PopupMenu(
            ContextThemeWrapper(
                requireContext(),
                R.style.PopUpMenu
            ), binding.ivFilter
        )
        filterMenu.menuInflater.inflate(R.menu.menu_filter, filterMenu.menu)
    }

    private fun initClickListeners() {
        binding.ivSelectAll.setOnClickListener {
            // Toggles between all-selected and none-selected. If at least one item in the
            // adapter's current list is unselected, everything is selected and the blue checkbox
            // is shown. Only when every item is already selected does a click clear them all. For
            // example, 5 items with 4 selected gives select-all, and a second click clears all 5.
            // The RECOVER case has no adapter and does nothing.
            when (scanningViewModel.categoryType) {
                CategoryType.IMAGE, CategoryType.DEEP_SCAN -> {
                    if (photosAdapter.currentList.any { it.isSelected.not() }) {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_blue)
                        photosAdapter.selectAll(true)
                    } else {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
                        photosAdapter.selectAll(false)
                    }
                }

                CategoryType.VIDEO -> {
                    if (videosAdapter.currentList.any { it.isSelected.not() }) {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_blue)
                        videosAdapter.selectAll(true)
                    } else {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
                        videosAdapter.selectAll(false)
                    }
                }

                CategoryType.FILE -> {
                    if (documentsAdapter.currentList.any { it.isSelected.not() }) {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_blue)
                        documentsAdapter.selectAll(true)
                    } else {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
                        documentsAdapter.selectAll(false)
                    }
                }

                CategoryType.AUDIO -> {
                    if (audiosAdapter.currentList.any { it.isSelected.not() }) {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_blue)
                        audiosAdapter.selectAll(true)
                    } else {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
                        audiosAdapter.selectAll(false)
                    }
                }

                else -> {}
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with this view and the system
        // back press goes through onBack, which leaves selection mode before it leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }


            })

        binding.ivBack.setOnClickListener {
           onBack()
        }

        binding.fabRestore.setOnClickListener {
            // Builds MyFile objects from the local files list, skipping entries without a path.
            // Every selected entry with a path must also have a non-null name, or the name!!
            // throws.
            val selectedFiles =
                files.filter { it.isSelected && it.path != null }
                    .map {
                        MyFile(
                            file = File(it.path!!),
                            fileType = Icons.getTypeOfFile(it.path, false),
                            name = it.name!!,
                            fileCurrentPath = it.path
                        )
                    }.toCollection(ArrayList())

            // Nothing selected: show a toast and return from the listener without opening a
            // dialog.
            if (selectedFiles.isEmpty()) {
                CustomToast.showToast(
                    requireContext(),
                    getString(R.string.no_file_selected)
                )
                return@setOnClickListener
            }

            // The destination is RESTORE_FOLDER_PATH plus a per-category folder from
            // getFolderName, for example "<RESTORE_FOLDER_PATH>/Videos" for VIDEO. The boolean
            // argument is true for a deep scan or when the folder was opened under the name "All
            // Files", and false otherwise. The listener receives this fragment so it can act on it
            // once the dialog is done.
            GeneralDialogs.restoreFilesDialog(
                requireActivity(),
                RESTORE_FOLDER_PATH + "/" + getFolderName(),
                selectedFiles,
                if (scanningViewModel.categoryType == CategoryType.DEEP_SCAN || folderName == "All Files") true else false,
                getCategoryTypeName(scanningViewModel.categoryType),
                ScannedFilesFragmentCutListener(this)
            )
        }

        // Same selection rules as restore: only selected files with a path, a toast and early
        // return when none are left, then a confirmation dialog with a listener that holds this
        // fragment.
        binding.fabDelete.setOnClickListener {
            val selectedFiles =
                files.filter { it.isSelected && it.path != null }
                    .map {
                        MyFile(
                            file = File(it.path!!),
                            fileType = Icons.getTypeOfFile(it.path, false),
                            name = it.name!!,
                            fileCurrentPath = it.path
                        )
                    }.toCollection(ArrayList())

            if (selectedFiles.isEmpty()) {
                CustomToast.showToast(
                    requireContext(),
                    getString(R.string.no_file_selected)
                )
                return@setOnClickListener
            }

            GeneralDialogs.deleteFilesDialog(
                requireActivity(),
                selectedFiles,
                ScannedFilesFragmentDeleteListener(this)
            )
        }

        // The dialog starts on the current sort; on confirm, the field is updated first so later
        // filterByMinSize and notifyAdapter calls pass the new value to the adapter, and then the
        // visible list is re-sorted.
        binding.ivSort.setOnClickListener {
            SortDialog(
                requireActivity(), initialSort = sort
            ) { newSort ->
                sort = newSort
                sortBy(newSort)
            }
        }
        binding.ivFilter.setOnClickListener {
            filterMenu.show()
        }
        // Each item sets a byte threshold for filterByMinSize, and "all" uses 0 so every file
        // passes. Returning false reports the click as not consumed.
        filterMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.all -> {
                    filterByMinSize(minSize = 0L)
                }

                // 5242880 bytes is 5 × 1024 × 1024, so with this item a 2 MiB file is hidden while
                // a 6 MiB file stays.
                R.id.five -> {
                    filterByMinSize(minSize = 5242880L)
                }

                R.id.fifty -> {
                    filterByMinSize(minSize = 52428800L)
                }

                R.id.hundred -> {
                    filterByMinSize(minSize = 104857600L)
                }

                R.id.five_hundred -> {
                    filterByMinSize(minSize = 524288000L)
                }

                R.id.one_gb -> {
                    filterByMinSize(minSize = 1048576000L)
                }
            }
            return@setOnMenuItemClickListener false
        }

    }

    /**
     * Gives the subfolder name used under RESTORE_FOLDER_PATH. This when has no else branch, so
     * these six cases are all of CategoryType, and the else branches elsewhere in this class only
     * ever catch RECOVER.
     */
    private fun getFolderName(): String {
        return when (scanningViewModel.categoryType) {
            CategoryType.DEEP_SCAN, CategoryType.IMAGE -> "Images"
            CategoryType.VIDEO -> "Videos"
            CategoryType.FILE -> "Documents"
            CategoryType.AUDIO -> "Audios"
            // RECOVER yields an empty name, so the restore path then ends in a bare "/".
            CategoryType.RECOVER -> ""
        }
    }

    /**
     * Shows only files of at least minSize bytes in the current adapter and updates the totals
     * header. The local files list is pruned of missing files but otherwise left whole, so a later
     * filter with a smaller threshold brings hidden items back. Example with three files of 2, 6
     * and 60 MiB and minSize 5242880: the 6 and 60 MiB files are kept, the count shows 2 and the
     * size shows convertBytes of 66 MiB. Every remaining file needs a non-null size, or the size!!
     * comparisons throw. Afterwards resetUI leaves selection mode, because the earlier selection
     * no longer matches the new list.
     */
    private fun filterByMinSize(minSize: Long) {
        // Drops entries whose file is gone from disk, for example after a restore or delete. Only
        // the local list is pruned here; the view model's copy is pruned in notifyAdapter.
        files.removeAll { !File(it.path ?: "").exists() }

        var totalSizeOfAllData = 0L
        when (scanningViewModel.categoryType) {
            CategoryType.DEEP_SCAN -> {
                // Empties the displayed list first, so the new filtered list is handed over in
                // place of an empty one.
                photosAdapter.submitList(emptyList())
                val filteredFiles = files.filter { it.size!! >= minSize }
                photosAdapter.submitOriginalData(
                    filteredFiles.sortedBy { it.size }, sort
                )
                // The count passed next equals filteredFiles.size, so the size and the number
                // shown in the header always describe the same filtered set.
                totalSizeOfAllData = filteredFiles.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count { it.size!! >= minSize }
                )
            }
            CategoryType.IMAGE -> {
                photosAdapter.submitList(emptyList())
                val filteredFiles = files.filter { it.size!! >= minSize }
                photosAdapter.submitOriginalData(
                    filteredFiles.sortedBy { it.size }, sort
                )
                totalSizeOfAllData = filteredFiles.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count { it.size!! >= minSize }
                )
            }
            CategoryType.VIDEO -> {
                videosAdapter.submitList(emptyList())
                val filteredFiles = files.filter { it.size!! >= minSize }
                videosAdapter.submitOriginalData(
                    filteredFiles.sortedBy { it.size }, sort
                )
                totalSizeOfAllData = filteredFiles.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count { it.size!! >= minSize }
                )
            }
            CategoryType.FILE -> {
                documentsAdapter.submitList(emptyList())
                val filteredFiles = files.filter { it.size!! >= minSize }
                documentsAdapter.submitOriginalData(
                    filteredFiles.sortedBy { it.size }, sort
                )
                totalSizeOfAllData = filteredFiles.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count { it.size!! >= minSize }
                )
            }
            CategoryType.AUDIO -> {
                audiosAdapter.submitList(emptyList())
                val filteredFiles = files.filter { it.size!! >= minSize }
                audiosAdapter.submitOriginalData(
                    filteredFiles.sortedBy { it.size }, sort
                )
                totalSizeOfAllData = filteredFiles.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count { it.size!! >= minSize }
                )
            }
            else -> Unit
        }

        resetUI()
    }

    /**
     * Re-syncs the screen with the disk after files have changed. It removes missing files both
     * from the view model's folder entry and from the local list, so the two stay in step, then
     * resubmits the whole local list with the current sort and updates the totals header. Unlike
     * filterByMinSize, no size threshold is applied, so any active filter is dropped. The
     * selection is cleared at the end through resetUI.
     */
    fun notifyAdapter() {
        var totalSizeOfAllData = 0L
        when (scanningViewModel.categoryType) {
            CategoryType.DEEP_SCAN -> {
                // This mutates the folder object held in the view model, so other screens that
                // read the same folder also lose the deleted or moved entries.
                scanningViewModel.folders.value?.find { it.id == folderId }?.files?.removeAll {
                    !File(it.path ?: "").exists()
                }
                files.removeAll { !File(it.path ?: "").exists() }
                photosAdapter.submitList(emptyList())
                photosAdapter.submitOriginalData(files.sortedBy { it.size }, sort)
                // Every remaining file must have a non-null size, or size!! throws. The observe
                // methods, by contrast, count a null size as 0.
                totalSizeOfAllData = files.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count()
                )
            }
            CategoryType.IMAGE -> {
                scanningViewModel.folders.value?.find { it.id == folderId }?.files?.removeAll {
                    !File(it.path ?: "").exists()
                }
                files.removeAll { !File(it.path ?: "").exists() }
                photosAdapter.submitList(emptyList())
                photosAdapter.submitOriginalData(files.sortedBy { it.size }, sort)
                totalSizeOfAllData = files.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count()
                )
            }
            CategoryType.VIDEO -> {
                scanningViewModel.folders.value?.find { it.id == folderId }?.files?.removeAll {
                    !File(it.path ?: "").exists()
                }
                files.removeAll { !File(it.path ?: "").exists() }
                videosAdapter.submitList(emptyList())
                videosAdapter.submitOriginalData(files.sortedBy { it.size }, sort)
                totalSizeOfAllData = files.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count()
                )
            }
            CategoryType.FILE -> {
                scanningViewModel.folders.value?.find { it.id == folderId }?.files?.removeAll {
                    !File(it.path ?: "").exists()
                }
                files.removeAll { !File(it.path ?: "").exists() }
                documentsAdapter.submitList(emptyList())
                documentsAdapter.submitOriginalData(files.sortedBy { it.size }, sort)

                totalSizeOfAllData = files.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count()
                )
            }
            CategoryType.AUDIO -> {
                scanningViewModel.folders.value?.find { it.id == folderId }?.files?.removeAll {
                    !File(it.path ?: "").exists()
                }
                files.removeAll { !File(it.path ?: "").exists() }
                audiosAdapter.submitList(emptyList())
                audiosAdapter.submitOriginalData(files.sortedBy { it.size }, sort)
                totalSizeOfAllData = files.sumOf { it.size!! }
                setData(
                    totalSizeOfAllData.convertBytes(),
                    files.count()
                )
            }
            else -> Unit
        }
        resetUI()
    }

    /**
     * Reads the folder arguments and then, per category, sets the toolbar and status bar colours,
     * the header icon and labels, and finally starts loading. DEEP_SCAN uses the image layout and
     * colours but keeps the layout's default icon and gets its own title.
     */
    private fun initObservers() {
        // Both values must be set before the observe call, which receives folderId; notifyAdapter
        // later uses the same field to find the folder in the view model.
        folderName = arguments?.getString("folderName") ?: ""
        folderId = arguments?.getString("folderId") ?: ""
        when (scanningViewModel.categoryType) {
            CategoryType.DEEP_SCAN -> {
                // The hex string goes to Color.parseColor, which throws IllegalArgumentException
                // for a malformed value; the same string is used for the toolbar, the header image
                // tint and the status bars, so they match.
                setUIColors("#4BB7E6")
                setStatusBarsColor(requireActivity(), "#4BB7E6")
                binding.tvScannedType.text = getString(R.string.total_images)
                binding.tvTitle.text = getString(R.string.scanned_data)

                observeImages(folderId)
            }
            CategoryType.IMAGE -> {
                setUIColors("#4BB7E6")
                setStatusBarsColor(requireActivity(), "#4BB7E6")
                setIcons(R.drawable.ic_image)
                binding.tvScannedType.text = getString(R.string.total_images)
                binding.tvTitle.text = getString(R.string.scanned_images)

                observeImages(folderId)
            }

            CategoryType.VIDEO -> {
                setUIColors("#F99438")
                setStatusBarsColor(requireActivity(), "#F99438")
                setIcons(R.drawable.ic_video)
                binding.tvScannedType.text = getString(R.string.total_videos)
                binding.tvTitle.text = getString(R.string.scanned_videos)

                observeVideos(folderId)
            }

            CategoryType.FILE -> {
                setUIColors("#D06EE9")
                setStatusBarsColor(requireActivity(), "#D06EE9")
                setIcons(R.drawable.ic_doc)
                binding.tvScannedType.text = getString(R.string.total_files)
                binding.tvTitle.text = getString(R.string.scanned_files)

                observeDocuments(folderId)
            }

            CategoryType.AUDIO -> {
                setUIColors("#F7586A")
                setStatusBarsColor(requireActivity(), "#F7586A")
                setIcons(R.drawable.ic_audio_restore)
                binding.tvScannedType.text = getString(R.string.total_audios)
                binding.tvTitle.text = getString(R.string.scanned_audios)
                observeAudios(folderId)
            }
            else -> Unit
        }

    }

    /**
     * Sets the header image for the category; DEEP_SCAN skips this call.
     */
    private fun setIcons(icon: Int) {
        binding.ivScannedPhotos.setImageResource(icon)
    }

    /**
     * The toolbar gets the colour as its background, while imageView3 gets it as a colour filter
     * tint.
     */
    private fun setUIColors(color: String) {
        binding.toolbar.setBackgroundColor(Color.parseColor(color))
        binding.imageView3.setColorFilter(Color.parseColor(color))
    }

    /**
     * Loads one folder's image files into the photo adapter. The folder lookup, the on-disk
     * existence checks and the ascending sort by size run on an IO thread. The results are then
     * applied on the main thread, where files is cleared and refilled so the local list and the
     * adapter start from the same data. A missing folder gives an empty list and zero totals.
     */
    private fun observeImages(folderId: String) {
        try {
            // Starts outside selection mode, with the filter button visible and select-all hidden;
            // the adapter's onSelection callback swaps them later.
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initPhotoAdapter()
            // Each file check touches storage, so this runs off the main thread. The list of files
            // is read once here, and later changes in the view model are not observed.
            CoroutineScope(Dispatchers.IO).launch {
                val images =
                    (scanningViewModel.folders.value
                        ?.find { it.id == folderId }?.files
                        ?: emptyList())
                        .filter { File(it.path ?: "").exists() }.sortedBy { it.size }

                // The files list and the adapter are only changed on the main thread, the same
                // thread the click handlers use to read them.
                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(images)
                    photosAdapter.submitOriginalData(images, sort)
                    // A null size counts as 0 here, so a file with no size still appears and adds
                    // nothing to the total.
                    setData(images.sumOf { it.size ?: 0L }.convertBytes(), images.size)
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "observeImages: ${e.message}")
        }
    }

    /**
     * Same flow as observeImages, but the files go to the audio list adapter.
     */
    private fun observeAudios(folderId: String) {
        try {
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initAudiosAdapter()
            CoroutineScope(Dispatchers.IO).launch {
                val audios =
                    (scanningViewModel.folders.value
                        ?.find { it.id == folderId }?.files
                        ?: emptyList())
                        .filter { File(it.path ?: "").exists() }.sortedBy { it.size }

                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(audios)
                    audiosAdapter.submitOriginalData(audios, sort)
                    setData(audios.sumOf { it.size ?: 0L }.convertBytes(), audios.size)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "observeAudios: ${e.message}")

        }
    }

    /**
     * Same flow as observeImages, but the files go to the document list adapter.
     */
    private fun observeDocuments(folderId: String) {
        try {
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initDocumentAdapter()
            CoroutineScope(Dispatchers.IO).launch {
                val documents =
                    (scanningViewModel.folders.value
                        ?.find { it.id == folderId }?.files
                        ?: emptyList())
                        .filter { File(it.path ?: "").exists() }.sortedBy { it.size }

                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(documents)
                    documentsAdapter.submitOriginalData(documents, sort)
                    setData(documents.sumOf { it.size ?: 0L }.convertBytes(), documents.size)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "observeDocuments: ${e.message}")
        }
    }

    /**
     * Same flow as observeImages, but the files go to the video grid adapter.
     */
    private fun observeVideos(folderId: String) {
        try {
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initVideoAdapter()
            CoroutineScope(Dispatchers.IO).launch {
                val videos =
                    (scanningViewModel.folders.value
                        ?.find { it.id == folderId }?.files
                        ?: emptyList())
                        .filter { File(it.path ?: "").exists() }.sortedBy { it.size }

                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(videos)
                    videosAdapter.submitOriginalData(videos, sort)
                    setData(videos.sumOf { it.size ?: 0L }.convertBytes(), videos.size)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "observeVideos: ${e.message}")
        }
    }

    /**
     * Builds the three-column photo grid used for both IMAGE and DEEP_SCAN and wires the adapter
     * callbacks back to the toolbar buttons.
     */
    private fun initPhotoAdapter() {
        // The spacing is 3 dp converted to whole pixels; at density 2.0 that is (3 × 2.0).toInt()
        // = 6 px, and at 2.75 it is 8 px after truncation.
        binding.rvScanned.addItemDecoration(
            SpacingItemDecorator(
                (3 * resources.displayMetrics.density).toInt()
            )
        )

        // onSelection is called with true when selection mode starts and false when it ends; it
        // swaps the filter and select-all buttons. onAllSelection only changes the select-all
        // icon. onOpen needs a non-null path and name on the tapped item. onSort brackets the
        // adapter's sorting with a progress dialog.
        photosAdapter = PhotosAdapter(
            onSelection = {
                if (it) {
                    binding.ivFilter.visibility = View.GONE
                    binding.ivSelectAll.visibility = View.VISIBLE
                } else {
                    binding.ivFilter.visibility = View.VISIBLE
                    binding.ivSelectAll.visibility = View.GONE
                }
            },
            onAllSelection = {
                if (it) binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
                else binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            },
            onOpen = {
                val myFile = MyFile(
                    file = File(it.path!!),
                    fileType = 8,
                    name = it.name!!,
                    fileCurrentPath = it.path
                )
                MyFileOperations.openFile(myFile, requireActivity(), 0)
            },
            onSort = {
                if (!this::progressDialog.isInitialized) {
                    // Built on first use with a fixed "Loading" message; it cannot be cancelled,
                    // so the user must wait until onSort(false) dismisses it.
                    progressDialog = ProgressDialog(requireContext()).apply {
                        setMessage("Loading")
                        setCancelable(false)
                    }
                }
                if (it) {
                    // Shown only while the fragment is attached, so a sort that starts after
                    // detaching does not open a dialog on a context that is gone.
                    if (isAdded) progressDialog.show()
                } else {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    // Scrolls back to the top 300 ms after the sort finishes, giving the re-sorted
                    // list time to reach the RecyclerView before the scroll runs.
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(
                        { binding.rvScanned.scrollToPosition(0) },
                        300
                    )
                }
            }
        )
        binding.rvScanned.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                // The lookup reads photosAdapter.currentList at the given position, so it always
                // has to match the list this RecyclerView is currently showing.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items without a path are headers spanning the full row
                    override fun getSpanSize(position: Int): Int =
                        if (photosAdapter.currentList[position].path == null) 3 else 1
                }
            }
        // Fixed size tells the RecyclerView that content changes do not resize the RecyclerView
        // itself, so it can skip a full layout pass on each update.
        binding.rvScanned.setHasFixedSize(true)
        binding.rvScanned.adapter = photosAdapter

    }

    /**
     * Same grid and callbacks as the photo grid, but with 4 dp spacing and the video adapter in
     * the span lookup.
     */
    private fun initVideoAdapter() {
        binding.rvScanned.addItemDecoration(
            SpacingItemDecorator(
                (4 * resources.displayMetrics.density).toInt(),
            )
        )

        videosAdapter = VideosAdapter(
            onSelection = {
                if (it) {
                    binding.ivFilter.visibility = View.GONE
                    binding.ivSelectAll.visibility = View.VISIBLE
                } else {
                    binding.ivFilter.visibility = View.VISIBLE
                    binding.ivSelectAll.visibility = View.GONE
                }
            },
            onAllSelection = {
                if (it) binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
                else binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            },
            onOpen = {
                val myFile = MyFile(
                    file = File(it.path!!),
                    fileType = 14,
                    name = it.name!!,
                    fileCurrentPath = it.path
                )
                MyFileOperations.openFile(myFile, requireActivity(), 0)
            },
            onSort = {
                if (!this::progressDialog.isInitialized) {
                    progressDialog = ProgressDialog(requireContext()).apply {
                        setMessage("Loading")
                        setCancelable(false)
                    }
                }
                if (it) {
                    if (isAdded) progressDialog.show()
                } else {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(
                        { binding.rvScanned.scrollToPosition(0) },
                        300
                    )
                }
            }
        )
        binding.rvScanned.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items without a path are headers spanning the full row
                    override fun getSpanSize(position: Int): Int =
                        if (videosAdapter.currentList[position].path == null) 3 else 1
                }
            }
        binding.rvScanned.setHasFixedSize(true)
        // Removing the item animator means list changes and selection toggles redraw at once
        // instead of animating.
        binding.rvScanned.itemAnimator = null
        binding.rvScanned.adapter = videosAdapter
    }

    /**
     * Builds a single-column document list with a divider between rows.
     */
    private fun initDocumentAdapter() {

        // The placeholder drawables are prepared before the adapter exists, so rows bound right
        // after the adapter is attached can already use them.
        initFilePlaceholderDrawables(requireContext())

        documentsAdapter = DocumentsAdapter(
            onSelection = {
                if (it) {
                    binding.ivFilter.visibility = View.GONE
                    binding.ivSelectAll.visibility = View.VISIBLE
                } else {
                    binding.ivFilter.visibility = View.VISIBLE
                    binding.ivSelectAll.visibility = View.GONE
                }
            },
            onAllSelection = {
                if (it) binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
                else binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            },
            onOpen = {
                val myFile = MyFile(
                    file = File(it.path!!),
                    fileType = 12,
                    name = it.name!!,
                    fileCurrentPath = it.path
                )
                MyFileOperations.openFile(myFile, requireActivity(), 0)
            },
            onSort = {
                if (!this::progressDialog.isInitialized) {
                    progressDialog = ProgressDialog(requireContext()).apply {
                        setMessage("Loading")
                        setCancelable(false)
                    }
                }
                if (it) {
                    if (isAdded) progressDialog.show()
                } else {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(
                        { binding.rvScanned.scrollToPosition(0) },
                        300
                    )

                }
            }
        )
        // The divider uses a custom drawable instead of the default list divider; getDrawable with
        // a null theme loads it without theme attributes.
        binding.rvScanned.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    resources.getDrawable(
                        R.drawable.divder_languages_layer,
                        null
                    )
                )
            }
        )
        binding.rvScanned.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvScanned.setHasFixedSize(true)
        binding.rvScanned.itemAnimator = null
        binding.rvScanned.adapter = documentsAdapter

    }

    /**
     * Builds the audio list the same way as the document list, with no placeholder setup before
     * it.
     */
    private fun initAudiosAdapter() {
        audiosAdapter = AudiosAdapter(
            onSelection = {
                if (it) {
                    binding.ivFilter.visibility = View.GONE
                    binding.ivSelectAll.visibility = View.VISIBLE
                } else {
                    binding.ivFilter.visibility = View.VISIBLE
                    binding.ivSelectAll.visibility = View.GONE
                }
            },
            onAllSelection = {
                if (it) binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
                else binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            },
            onOpen = {
                val myFile = MyFile(
                    file = File(it.path!!),
                    fileType = 1,
                    name = it.name!!,
                    fileCurrentPath = it.path
                )
                MyFileOperations.openFile(myFile, requireActivity(), 0)

            },
            onSort = {
                if (!this::progressDialog.isInitialized) {
                    progressDialog = ProgressDialog(requireContext()).apply {
                        setMessage("Loading")
                        setCancelable(false)
                    }
                }
                if (it) {
                    if (isAdded) progressDialog.show()
                } else {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(
                        { binding.rvScanned.scrollToPosition(0) },
                        300
                    )

                }
            }
        )
        binding.rvScanned.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    resources.getDrawable(
                        R.drawable.divder_languages_layer,
                        null
                    )
                )
            }
        )
        binding.rvScanned.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvScanned.setHasFixedSize(true)
        binding.rvScanned.itemAnimator = null
        binding.rvScanned.adapter = audiosAdapter
    }

    /**
     * Writes the header totals: the formatted size string and the item count as text.
     */
    internal fun setData(totalSize: String, totalItems: Int) {
        binding.tvScannedData.text = totalSize
        binding.tvScanned.text = totalItems.toString()
    }

    /**
     * Sends the new order to whichever adapter matches the category; the adapter's onSort callback
     * then shows and dismisses the progress dialog around it.
     */
    internal fun sortBy(sort: Sort) {
        when (scanningViewModel.categoryType) {
            CategoryType.DEEP_SCAN, CategoryType.IMAGE -> {
                photosAdapter.sortBy(sort)
            }
            CategoryType.VIDEO -> {
                videosAdapter.sortBy(sort)
            }
            CategoryType.FILE -> {
                documentsAdapter.sortBy(sort)
            }
            CategoryType.AUDIO -> {
                audiosAdapter.sortBy(sort)
            }
            else -> Unit
        }
    }

    /**
     * With selection mode active, back leaves it: selection is switched off, every item is
     * deselected and the buttons are reset, and the screen stays open. Otherwise the fragment is
     * popped. RECOVER has no adapter, so it always pops.
     */
    private fun onBack(){
        when (scanningViewModel.categoryType) {
            CategoryType.DEEP_SCAN, CategoryType.IMAGE -> {
                if (photosAdapter.selectionAvailability) {
                    photosAdapter.selectionAvailability = false
                    photosAdapter.selectAll(false)
                    backPress()
                } else
                    navigateUp()
            }
            CategoryType.VIDEO -> {
                if (videosAdapter.selectionAvailability) {
                    videosAdapter.selectionAvailability = false
                    videosAdapter.selectAll(false)
                    backPress()
                } else
                    navigateUp()
            }
            CategoryType.FILE -> {
                if (documentsAdapter.selectionAvailability) {
                    documentsAdapter.selectionAvailability = false
                    documentsAdapter.selectAll(false)
                    backPress()
                } else
                    navigateUp()
            }
            CategoryType.AUDIO -> {
                if (audiosAdapter.selectionAvailability) {
                    audiosAdapter.selectionAvailability = false
                    audiosAdapter.selectAll(false)
                    backPress()
                } else
                    navigateUp()
            }
            CategoryType.RECOVER -> {
                navigateUp()
            }
            else -> Unit
        }
    }

    /**
     * Leaves selection mode in the current adapter and deselects every item, then shows the filter
     * button again. The select-all icon itself is not reset here, and backPress does that.
     */
    private fun resetUI() {
        binding.ivSelectAll.visibility = View.GONE
        binding.ivFilter.visibility = View.VISIBLE
        when (scanningViewModel.categoryType) {
            CategoryType.DEEP_SCAN, CategoryType.IMAGE -> {
                photosAdapter.selectionAvailability = false
                photosAdapter.selectAll(false)
            }
            CategoryType.VIDEO -> {
                videosAdapter.selectionAvailability = false
                videosAdapter.selectAll(false)
            }
            CategoryType.FILE -> {
                documentsAdapter.selectionAvailability = false
                documentsAdapter.selectAll(false)
            }
            CategoryType.AUDIO -> {
                audiosAdapter.selectionAvailability = false
                audiosAdapter.selectAll(false)
            }
            else -> Unit
        }
    }

    /**
     * Resets the select-all icon to unchecked before resetUI, so the next selection mode does not
     * start with a stale checked icon.
     */
    private fun backPress() {
        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
        resetUI()
    }

    /**
     * Pops the top entry from the parent FragmentManager's back stack, returning to whatever was
     * shown before this screen.
     */
    private fun navigateUp() {
        parentFragmentManager.popBackStack()

    }

}
