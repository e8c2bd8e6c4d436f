/*
 * Shows the restored files of one category (deep scan, images, videos, documents or audio) in a
 * single RecyclerView, with the category taken from the activity-scoped RestoredViewModel. When
 * the view is created it builds the size-filter popup, sets per-category colours, icons and
 * labels, creates the one matching adapter, and loads the view model's current list on the IO
 * dispatcher, keeping only entries whose path exists on disk. The `files` list is the fragment's
 * master copy: size filtering, notifyAdapter, copy and delete all read it, while the adapter holds
 * what is displayed plus the selection mode. Nearly every action repeats one switch on
 * categoryType, with DEEP_SCAN and IMAGE sharing the photo adapter. Back presses first leave
 * selection mode and only then pop the back stack.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.databinding.FragmentRestoredFilesBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.browser.utils.extesnions.initFilePlaceholderDrawables
import com.ez.filemanager.main_code.browser.utils.helpers.CustomToast
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.browser.utils.singleton.MyFileOperations
import com.ez.filemanager.main_code.restore.activities.RestoreActivity
import com.ez.filemanager.main_code.restore.adapters.AudiosAdapter
import com.ez.filemanager.main_code.restore.adapters.DocumentsAdapter
import com.ez.filemanager.main_code.restore.adapters.PhotosAdapter
import com.ez.filemanager.main_code.restore.adapters.VideosAdapter
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.utils.CategoryType
import com.ez.filemanager.main_code.restore.utils.Sort
import com.ez.filemanager.main_code.restore.utils.SortDialog
import com.ez.filemanager.main_code.restore.utils.SpacingItemDecorator
import com.ez.filemanager.main_code.restore.utils.setStatusBarsColor
import com.ez.filemanager.main_code.restore.viewmodels.RestoredViewModel
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.old.icons.Icons
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RestoredFilesFragment : Hilt_RestoredFilesFragment() {
    /**
     * Injected by Hilt at attach time.
     */
    @Inject lateinit var mediationAdManager: MediationAdManager
    /**
     * Tag used by the Log calls in the load methods and in onActivityResult.
     */
    val TAG = "RestoredFilesFragment"

    /**
     * Assigned in onCreateView; every other method reaches views through it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: FragmentRestoredFilesBinding
    /**
     * Scoped to the host activity, so categoryType and the restored lists come from the same
     * instance as any other fragment of that activity that asks for this view model.
     */
    private val restoredViewModel by activityViewModels<RestoredViewModel>()
    /**
     * Only the adapter matching categoryType is ever created, by the init method that
     * initObservers reaches. The other three stay uninitialised, and touching one throws
     * UninitializedPropertyAccessException, which is why every use sits inside a branch of the
     * same category switch.
     */
    private lateinit var photosAdapter: PhotosAdapter
    private lateinit var videosAdapter: VideosAdapter
    lateinit var documentsAdapter: DocumentsAdapter
    lateinit var audiosAdapter: AudiosAdapter
    /**
     * Created lazily the first time any adapter reports a sort in progress. The isInitialized
     * checks in the onSort callbacks keep a single dialog shared across repeated sorts.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Built in setupMenu, which has to run before initClickListeners attaches the item listener to
     * it.
     */
    lateinit var filterMenu: PopupMenu
    /**
     * Master list for the current category after the existence check. It is cleared and refilled
     * on the main thread, never reassigned. Copy and delete read isSelected from these same
     * FileModel objects, so they rely on the adapter flagging the instances it was handed.
     */
    val files = ArrayList<FileModel>()
    /**
     * Read once when the fragment is constructed from the "restore_sorting" preference, with
     * DATE_DOWN as the default. The !! throws if readString returns null. Sort.valueOf throws
     * IllegalArgumentException if the stored text is not exactly the name of a Sort constant.
     */
    var sort: Sort = Sort.valueOf(
        SharedPrefHelper.readString(
            "restore_sorting",
            Sort.DATE_DOWN.name
        )!!
    )

    /**
     * Inflates the layout without attaching it to the container and keeps the binding for the rest
     * of the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRestoredFilesBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Order matters: setupMenu creates filterMenu before initClickListeners sets its listener, and
     * initObservers creates the adapter that the click handlers use once the user taps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        initObservers()
        initClickListeners()
    }

    /**
     * The ContextThemeWrapper applies the PopUpMenu style to the popup, and anchoring it to
     * ivFilter makes it open from the filter icon.
     */
    private fun setupMenu() {
        val contextThemeWrapper =
            ContextThemeWrapper(requireContext(), R.style.PopUpMenu)

        filterMenu = PopupMenu(contextThemeWrapper, binding.ivFilter)
        filterMenu.menuInflater.inflate(R.menu.menu_filter, filterMenu.menu)
    }

    /**
     * Wires the toolbar icons, the two floating buttons, the system back button and the filter
     * menu. Each handler reads categoryType when it fires, not when it is set.
     */
    private fun initClickListeners() {
        // Toggles selection. If the list is non-empty and at least one item is unselected,
        // everything gets selected. Otherwise, when all items are already selected or the list is
        // empty, everything is cleared. Example: with 3 items and 2 selected it selects all; with
        // 3 of 3 selected it clears them.
        binding.ivSelectAll.setOnClickListener {
            when (restoredViewModel.categoryType) {
                CategoryType.DEEP_SCAN, CategoryType.IMAGE -> {
                    if (photosAdapter.currentList.isNotEmpty() && photosAdapter.currentList.any { !it.isSelected }) {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_blue)
                        photosAdapter.selectAll(true)
                    } else {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
                        photosAdapter.selectAll(false)
                    }
                }

                CategoryType.VIDEO -> {
                    if (videosAdapter.currentList.isNotEmpty() && videosAdapter.currentList.any { !it.isSelected }) {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_blue)
                        videosAdapter.selectAll(true)
                    } else {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
                        videosAdapter.selectAll(false)
                    }
                }

                CategoryType.FILE -> {
                    if (documentsAdapter.currentList.isNotEmpty() && documentsAdapter.currentList.any { !it.isSelected }) {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_blue)
                        documentsAdapter.selectAll(true)
                    } else {
                        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
                        documentsAdapter.selectAll(false)
                    }
                }

                CategoryType.AUDIO -> {
                    if (audiosAdapter.currentList.isNotEmpty() && audiosAdapter.currentList.any { !it.isSelected }) {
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

        // Bound to viewLifecycleOwner, so the callback is removed with the view. It is created
        // enabled, so it takes every back press while the view exists and leaves the decision to
        // onBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })

        // The toolbar arrow goes through the same path as the system back button.
        binding.ivBack.setOnClickListener {
            onBack()
        }

        // Needs at least one selected entry with a non-null path. With that, copying only proceeds
        // when PhUtils.hasActivePurchase is true; otherwise the premium offering opens with the
        // "restore_files" key. copyFiles checks the selection again on its own.
        binding.fabCopy.setOnClickListener {
            if (files.isNotEmpty() && files.count { it.isSelected && it.path != null } != 0) {
                if (PhUtils.hasActivePurchase()) {
                    copyFiles()
                } else {
                    PhUtils.showPremiumOffering(requireActivity(), "restore_files")
                }
            } else {
                CustomToast.showToast(
                    requireContext(), getString(R.string.no_file_selected)
                )
            }
        }

        // Converts every selected entry that has a path into a MyFile, with the type worked out
        // from the path. A selected entry with a null name throws on name!!.
        binding.fabDelete.setOnClickListener {
            val arrayList = ArrayList<MyFile>()
            for (file in files) {
                if (file.isSelected && file.path != null) arrayList.add(
                    MyFile(
                        file = File(file.path),
                        fileType = Icons.getTypeOfFile(file.path, false),
                        name = file.name!!,
                        fileCurrentPath = file.path!!,
                    )
                )
            }
            // The labelled return leaves the lambda right after showing the toast, so the delete
            // dialog never opens with an empty list.
            if (arrayList.isEmpty()) return@setOnClickListener CustomToast.showToast(
                requireContext(),
                getString(R.string.no_file_selected)
            )
            // Refresh the list once the selected files have been deleted
            GeneralDialogs.deleteFilesDialog(
                requireActivity(),
                arrayList,
                RestoredFilesFragmentFileOperationsListener(this)
            )
        }

        // Opens the sort dialog preset to the current order. The callback stores the choice in the
        // field before re-sorting, because filterByMinSize and notifyAdapter later pass that field
        // to submitOriginalData, so refilters keep the chosen order.
        binding.ivSort.setOnClickListener {
            SortDialog(
                activity = requireActivity(),
                initialSort = sort,
                callback = object : SortDialog.SortCallback {
                    override fun sort(sort: Sort) {
                        this@RestoredFilesFragment.sort = sort
                        this@RestoredFilesFragment.sortBy(sort)
                    }
                })
        }

        // Opens the size filter built in setupMenu.
        binding.ivFilter.setOnClickListener {
            filterMenu.show()
        }

        // Maps each item to a minimum size in bytes, using 1024 × 1024 per megabyte. Example:
        // "five" gives 1024 × 1024 × 5 = 5,242,880 bytes and "all" gives 0, which lets every file
        // through.
        filterMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.all -> {
                    filterByMinSize(
                        minSize = 0
                    )
                }

                R.id.five -> {
                    filterByMinSize(
                        minSize = 1024L * 1024 * 5
                    )
                }

                R.id.fifty -> {
                    filterByMinSize(
                        minSize = 1024L * 1024 * 50
                    )
                }

                R.id.hundred -> {
                    filterByMinSize(
                        minSize = 1024L * 1024 * 100
                    )
                }

                R.id.five_hundred -> {
                    filterByMinSize(
                        minSize = 1024L * 1024 * 500
                    )
                }

                R.id.one_gb -> {
                    // 1024 × 1024 × 1000 = 1,048,576,000 bytes.
                    filterByMinSize(
                        minSize = 1024L * 1024 * 1000
                    )
                }
            }
            // Returns false for every item, so this listener reports the click as not consumed.
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * First drops entries whose path is null or no longer exists. A null path becomes File(""),
     * which does not exist, so it is removed. This change to files is permanent. Then it shows
     * only the entries at or above minSize and updates the labels to match. Example: sizes 2 MB, 6
     * MB and null with a 5 MB threshold leave only the 6 MB file, so the count label reads 1.
     */
    private fun filterByMinSize(minSize: Long) {
        files.removeAll {
            !File(it.path ?: "").exists()
        }

        restoredViewModel.apply {
            when (categoryType) {
                // DEEP_SCAN repeats the IMAGE branch because both categories display through the
                // photo adapter.
                CategoryType.DEEP_SCAN -> {
                    // The adapter is emptied first, then handed the filtered set together with the
                    // current sort.
                    photosAdapter.submitList(emptyList())
                    photosAdapter.submitOriginalData(
                        list =
                        files.filter {
                            // A null size counts as 0 here, as it does in the observe
                            // functions.
                            (it.size ?: 0) >= minSize
                        }.sortedBy {
                            // sortedBy is stable and false sorts before true, so entries with a
                            // name come first in their existing order and nameless ones go last.
                            it.name.isNullOrEmpty()
                        },
                        sort = sort
                    )
                    // Sums in a Long so that large totals do not overflow. The same filtered set
                    // drives the size label and the count, so the two always describe the same
                    // files.
                    var size = 0L
                    files.filter {
                        (it.size ?: 0) >= minSize
                    }.forEach {
                        size += it.size ?: 0
                    }
                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.filter {
                            (it.size ?: 0) >= minSize
                        }.size
                    )
                }

                CategoryType.IMAGE -> {
                    photosAdapter.submitList(emptyList())
                    photosAdapter.submitOriginalData(
                        list = files.filter {
                            (it.size ?: 0) >= minSize
                        }.sortedBy {
                            it.name.isNullOrEmpty()
                        },
                        sort = sort
                    )

                    var size = 0L
                    files.filter {
                        (it.size ?: 0) >= minSize
                    }.forEach {
                        size += it.size ?: 0
                    }

                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.filter {
                            (it.size ?: 0) >= minSize
                        }.size
                    )
                }

                CategoryType.VIDEO -> {
                    videosAdapter.submitList(emptyList())
                    videosAdapter.submitOriginalData(
                        list =
                        files.filter {
                            (it.size ?: 0) >= minSize
                        }.sortedBy {
                            it.name.isNullOrEmpty()
                        },
                        sort = sort
                    )

                    var size = 0L
                    files.filter {
                        (it.size ?: 0) >= minSize
                    }.forEach {
                        size += it.size ?: 0
                    }
                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.filter {
                            (it.size ?: 0) >= minSize
                        }.size
                    )
                }

                CategoryType.FILE -> {
                    documentsAdapter.submitList(emptyList())
                    documentsAdapter.submitOriginalData(
                        list = files.filter {
                            (it.size ?: 0) >= minSize
                        }.sortedBy {
                            it.name.isNullOrEmpty()
                        },
                        sort = sort
                    )
                    var size = 0L
                    files.filter {
                        (it.size ?: 0) >= minSize
                    }.forEach {
                        size += it.size ?: 0
                    }
                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.filter {
                            (it.size ?: 0) >= minSize
                        }.size
                    )
                }

                CategoryType.AUDIO -> {
                    audiosAdapter.submitList(emptyList())
                    audiosAdapter.submitOriginalData(
                        list =
                        files.filter {
                            (it.size ?: 0) >= minSize
                        }.sortedBy {
                            it.name.isNullOrEmpty()
                        },
                        sort = sort
                    )

                    var size = 0L
                    files.filter {
                        (it.size ?: 0) >= minSize
                    }.forEach {
                        size += it.size ?: 0
                    }

                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.filter {
                            (it.size ?: 0) >= minSize
                        }.size
                    )
                }

                else -> {}
            }
        }


        // After a refill, selection mode ends and the filter icon comes back.
        resetUI()
    }

    /**
     * Rebuilds the current category from files with no size threshold: it prunes entries that no
     * longer exist on disk, re-submits the rest with the current sort and recomputes both labels.
     * It is public, so it can be called from outside the fragment. Unlike the load and filter
     * paths, the total uses size!!, so every remaining entry must have a non-null size or this
     * throws NullPointerException.
     */
    fun notifyAdapter() {
        // Declared outside the switch. Only one branch runs, so the sum always starts at 0.
        var size = 0L
        restoredViewModel.apply {
            when (categoryType) {
                CategoryType.DEEP_SCAN -> {
                    files.removeAll {
                        !File(it.path ?: "").exists()
                    }
                    photosAdapter.submitList(emptyList())
                    photosAdapter.submitOriginalData(
                        list = files.sortedBy {
                            it.name.isNullOrEmpty()
                        }, sort = sort
                    )

                    // Example: remaining sizes of 1,000 and 2,500 bytes give size = 3,500, which
                    // is formatted by convertBytes, and a count of 2.
                    files.forEach {
                        size += it.size!!
                    }

                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.size
                    )
                }

                CategoryType.IMAGE -> {
                    files.removeAll {
                        !File(it.path ?: "").exists()
                    }
                    photosAdapter.submitList(emptyList())
                    photosAdapter.submitOriginalData(
                        list =
                        files.sortedBy {
                            it.name.isNullOrEmpty()
                        }, sort = sort
                    )

                    files.forEach {
                        size += it.size!!
                    }
                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.size
                    )
                }

                CategoryType.VIDEO -> {
                    files.removeAll {
                        !File(it.path ?: "").exists()
                    }
                    videosAdapter.submitList(emptyList())
                    videosAdapter.submitOriginalData(
                        list =
                        files.sortedBy {
                            it.name.isNullOrEmpty()
                        }, sort = sort
                    )

                    files.forEach {
                        size += it.size!!
                    }
                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.size
                    )
                }

                CategoryType.FILE -> {
                    files.removeAll {
                        !File(it.path ?: "").exists()
                    }
                    documentsAdapter.submitList(emptyList())
                    documentsAdapter.submitOriginalData(
                        list = files.sortedBy {
                            it.name.isNullOrEmpty()
                        },
                        sort = sort
                    )

                    files.forEach {
                        size += it.size!!
                    }
                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.size
                    )
                }

                CategoryType.AUDIO -> {
                    files.removeAll {
                        !File(it.path ?: "").exists()
                    }
                    audiosAdapter.submitList(emptyList())
                    audiosAdapter.submitOriginalData(
                        list =
                        files.sortedBy {
                            it.name.isNullOrEmpty()
                        }, sort = sort
                    )

                    files.forEach {
                        size += it.size!!
                    }
                    setData(
                        scannedData = size.convertBytes(),
                        scannedPhotos = files.size
                    )
                }

                else -> {}
            }
        }

        // Same reset as in filterByMinSize: selection is cleared and the filter icon is shown
        // again.
        resetUI()
    }

    /**
     * Chooses colours, icons, labels and a loader for the category. DEEP_SCAN uses the image
     * loader and photo adapter but never calls setIcons or sets tvTitle, so it keeps the layout's
     * defaults. Any other category, such as RECOVER, falls into else, so no adapter is created and
     * no list is loaded.
     */
    private fun initObservers() {
        val folderName = arguments?.getString("folderName")
        when (restoredViewModel.categoryType) {
            CategoryType.DEEP_SCAN -> {
                setUIColors("#4BB7E6")
                // The status bar gets the same hex colour as the toolbar so the two match.
                setStatusBarsColor(requireActivity(), "#4BB7E6")
                binding.tvScannedType.text = getString(R.string.total_images)
                observeImages(folderName)
            }

            CategoryType.VIDEO -> {
                setUIColors("#F99438")
                setStatusBarsColor(requireActivity(), "#F99438")
                setIcons(R.drawable.ic_video)
                binding.tvScannedType.text = getString(R.string.total_videos)
                binding.tvTitle.text = getString(R.string.recovered_videos)
                observeVideos(folderName)
            }

            CategoryType.FILE -> {
                setUIColors("#D06EE9")
                setStatusBarsColor(requireActivity(), "#D06EE9")
                setIcons(R.drawable.ic_doc)
                binding.tvScannedType.text = getString(R.string.total_files)
                binding.tvTitle.text = getString(R.string.recovered_files)
                observeDocuments(folderName)
            }

            CategoryType.AUDIO -> {
                setUIColors("#F7586A")
                setStatusBarsColor(requireActivity(), "#F7586A")
                setIcons(R.drawable.ic_audio_restore)
                binding.tvScannedType.text = getString(R.string.total_audios)
                binding.tvTitle.text = getString(R.string.recovered_audios)
                observeAudios(folderName)
            }

            CategoryType.IMAGE -> {
                setUIColors("#4BB7E6")
                setStatusBarsColor(requireActivity(), "#4BB7E6")
                setIcons(R.drawable.ic_image)
                binding.tvScannedType.text = getString(R.string.total_images)
                binding.tvTitle.text = getString(R.string.recovered_images)
                observeImages(folderName)
            }

            else -> {}
        }
    }

    /**
     * Replaces the summary card's icon for the category.
     */
    private fun setIcons(icon: Int) {
        binding.ivScannedPhotos.setImageResource(icon)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for malformed hex text. The toolbar gets
     * the colour as its background and imageView3 gets it as a tint.
     */
    private fun setUIColors(hexColor: String) {
        binding.toolbar.setBackgroundColor(Color.parseColor(hexColor))
        binding.imageView3.setColorFilter(
            Color.parseColor(hexColor)
        )
    }

    /**
     * Starts outside selection mode, with select-all hidden and the filter shown, and creates the
     * adapter before loading so the RecyclerView has one right away. It reads restoredImages.value
     * once, so later changes to that value are not picked up here.
     */
    private fun observeImages(folderName: String?) {
        try {
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initPhotoAdapter()
            // The lifecycleScope of viewLifecycleOwner cancels this work when the view is
            // destroyed, so the main-thread part never touches a binding from a destroyed view.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Checking File.exists for each entry is disk access, so it runs on the IO
                // dispatcher. A null or empty path is rejected before any File is built.
                val list = (restoredViewModel.restoredImages.value ?: emptyList()).filter {
                    !it.path.isNullOrEmpty() && File(it.path).exists()
                }.sortedBy { it.name.isNullOrEmpty() }
                // files, the labels and the adapter are only changed on the main thread, which
                // keeps every mutation of files on a single thread.
                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(list)
                    setData(
                        scannedData = files.sumOf { it.size ?: 0 }.convertBytes(),
                        scannedPhotos = files.size
                    )
                    photosAdapter.submitList(emptyList())
                    // ArrayList(list) gives the adapter its own list object. Later removals from
                    // files therefore do not change that list directly, though both lists share
                    // the same FileModel objects.
                    photosAdapter.submitOriginalData(ArrayList(list), sort)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "observeImages: ${e.message}")
        }
    }


    /**
     * Same load sequence as observeImages, reading restoredAudios and using the audio adapter.
     */
    private fun observeAudios(folderName: String?) {
        try {
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initAudiosAdapter()

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val list = (restoredViewModel.restoredAudios.value ?: emptyList()).filter {
                    !it.path.isNullOrEmpty() && File(it.path).exists()
                }.sortedBy { it.name.isNullOrEmpty() }

                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(list)

                    setData(
                        scannedData = files.sumOf { it.size ?: 0 }.convertBytes(),
                        scannedPhotos = files.size
                    )

                    audiosAdapter.submitList(emptyList())
                    audiosAdapter.submitOriginalData(ArrayList(list), sort)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "observeAudios: ${e.message}")
        }


    }

    /**
     * Same load sequence as observeImages, reading restoredFiles and using the document adapter.
     */
    private fun observeDocuments(folderName: String?) {
        try {
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initDocumentAdapter()

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val list = (restoredViewModel.restoredFiles.value ?: emptyList()).filter {
                    !it.path.isNullOrEmpty() && File(it.path).exists()
                }.sortedBy { it.name.isNullOrEmpty() }

                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(list)
                    setData(
                        scannedData = files.sumOf { it.size ?: 0 }.convertBytes(),
                        scannedPhotos = files.size
                    )
                    documentsAdapter.submitList(emptyList())
                    documentsAdapter.submitOriginalData(ArrayList(list), sort)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "observeDocuments: ${e.message}")
        }
    }

    /**
     * Same load sequence as observeImages, reading restoredVideos and using the video adapter.
     */
    private fun observeVideos(folderName: String?) {
        try {
            binding.ivSelectAll.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            initVideoAdapter()

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Videos go through submitOriginalData with the stored sort, as the other
                // categories do.
                val list = (restoredViewModel.restoredVideos.value ?: emptyList()).filter {
                    !it.path.isNullOrEmpty() && File(it.path).exists()
                }.sortedBy { it.name.isNullOrEmpty() }

                withContext(Dispatchers.Main) {
                    files.clear()
                    files.addAll(list)
                    setData(
                        scannedData = files.sumOf { it.size ?: 0 }.convertBytes(),
                        scannedPhotos = files.size
                    )

                    // Update the adapter with existing files
                    videosAdapter.submitList(emptyList())
                    videosAdapter.submitOriginalData(ArrayList(list), sort)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "observeVideos: ${e.message}")
        }
    }

    /**
     * Sets up a three-column grid for photos. The spacing is 3 dp in pixels, truncated by toInt:
     * at density 2.75 that is 8.25, stored as 8 px. The decoration is added to rvScanned each time
     * this runs.
     */
    private fun initPhotoAdapter() {
        val spacingInPixels = (3 * resources.displayMetrics.density).toInt()
        binding.rvScanned.addItemDecoration(SpacingItemDecorator(spacingInPixels))
        // onSelection swaps the filter icon for the select-all icon while selection mode is on.
        // onAllSelection switches the checkbox image. onOpen opens the file with a fixed type
        // code. onSort shows or hides the shared loading dialog.
        photosAdapter = PhotosAdapter(onSelection = { selectionAvailability ->
            if (selectionAvailability) {
                binding.ivFilter.visibility = View.GONE
                binding.ivSelectAll.visibility = View.VISIBLE
            } else {
                binding.ivFilter.visibility = View.VISIBLE
                binding.ivSelectAll.visibility = View.GONE
            }
        }, onAllSelection = { isAll ->
            if (isAll) {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
            } else {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            }
        }, onOpen = {
            MyFileOperations.openFile(
                MyFile(
                    file = File(it.path!!),
                    fileType = 8,
                    name = it.name!!,
                    fileCurrentPath = it.path
                ),
                requireActivity(),
                0
            )
        }, onSort = {
            if (!this::progressDialog.isInitialized) {
                progressDialog = ProgressDialog(requireContext())
                progressDialog.setMessage("Loading")
                progressDialog.setCancelable(false)
            }
            if (it) {
                // Only shown while the fragment is added, since a detached fragment has no window
                // for the dialog.
                if (isAdded) progressDialog.show()
            } else {
                if (progressDialog.isShowing) progressDialog.dismiss()
                // After loading ends, the scroll to the top is posted 300 ms later on the main
                // looper, so it runs after work already queued on the main thread.
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        binding.rvScanned.scrollToPosition(0)
                    }, 300)
            }
        })
        val layoutManager =
            GridLayoutManager(requireContext(), 3)

        // Items without a path take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // currentList is indexed by adapter position, so this lookup has to stay in step
                // with the list the adapter is displaying.
                return if (photosAdapter.currentList[position].path == null) {
                    3
                } else 1
            }
        }

        binding.rvScanned.layoutManager = layoutManager
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip relayout of itself.
        binding.rvScanned.setHasFixedSize(true)
        binding.rvScanned.adapter = photosAdapter
    }


    /**
     * Same grid setup as the photos with 4 dp spacing, plus itemAnimator set to null, which turns
     * off item change animations.
     */
    private fun initVideoAdapter() {
        val spacingInPixels = (4 * resources.displayMetrics.density).toInt()
        binding.rvScanned.addItemDecoration(SpacingItemDecorator(spacingInPixels))
        videosAdapter = VideosAdapter(onSelection = { selectionAvailability ->
            if (selectionAvailability) {
                binding.ivFilter.visibility = View.GONE
                binding.ivSelectAll.visibility = View.VISIBLE
            } else {
                binding.ivFilter.visibility = View.VISIBLE
                binding.ivSelectAll.visibility = View.GONE
            }
        }, onAllSelection = { isAll ->
            if (isAll) {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
            } else {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            }
        }, onOpen = {
            MyFileOperations.openFile(
                MyFile(
                    file = File(it.path!!),
                    fileType = 14,
                    name = it.name!!,
                    fileCurrentPath = it.path
                ),
                requireActivity(),
                0
            )
        }, onSort = { loading ->
            if (!this::progressDialog.isInitialized) {
                progressDialog = ProgressDialog(requireContext())
                progressDialog.setMessage("Loading")
                progressDialog.setCancelable(false)
            }

            if (loading) {
                if (isAdded) progressDialog.show()
            } else {
                if (progressDialog.isShowing) progressDialog.dismiss()
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        binding.rvScanned.scrollToPosition(0)
                    }, 300)
            }
        }
        )
        val layoutManager =
            GridLayoutManager(requireContext(), 3)

        // Items without a path take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (videosAdapter.currentList[position].path == null) {
                    3
                } else 1
            }
        }

        binding.rvScanned.layoutManager = layoutManager
        binding.rvScanned.setHasFixedSize(true)
        binding.rvScanned.itemAnimator = null
        binding.rvScanned.adapter = videosAdapter
    }

    /**
     * A single-column list with dividers for documents. The placeholder drawables are initialised
     * before the adapter is created.
     */
    private fun initDocumentAdapter() {
        initFilePlaceholderDrawables(requireContext())
        documentsAdapter = DocumentsAdapter(onSelection = { selectionAvailability ->
            if (selectionAvailability) {
                binding.ivFilter.visibility = View.GONE
                binding.ivSelectAll.visibility = View.VISIBLE
            } else {
                binding.ivFilter.visibility = View.VISIBLE
                binding.ivSelectAll.visibility = View.GONE
            }
        }, onAllSelection = { isAll ->
            if (isAll) {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
            } else {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            }
        }, onSort = {
            if (!this::progressDialog.isInitialized) {
                progressDialog = ProgressDialog(requireContext())
                progressDialog.setMessage("Loading")
                progressDialog.setCancelable(false)
            }

            if (it) {
                if (isAdded) progressDialog.show()
            } else {
                if (progressDialog.isShowing) progressDialog.dismiss()
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        binding.rvScanned.scrollToPosition(0)
                    }, 300)
            }
        }, onOpen = {
            MyFileOperations.openFile(
                MyFile(
                    file = File(it.path!!),
                    fileType = 12,
                    name = it.name!!,
                    fileCurrentPath = it.path
                ),
                requireActivity(),
                0
            )
        }
        )
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        // The divider uses a custom drawable. Passing null as the theme resolves it against no
        // theme.
        dividerItemDecoration.setDrawable(
            resources.getDrawable(
                R.drawable.divder_languages_layer,
                null
            )
        )
        binding.rvScanned.addItemDecoration(
            dividerItemDecoration
        )
        // A LinearLayoutManager in place of the grid, so the span lookup used for photos and
        // videos is not needed here.
        binding.rvScanned.layoutManager = LinearLayoutManager(requireContext())
        binding.rvScanned.setHasFixedSize(true)
        binding.rvScanned.itemAnimator = null
        binding.rvScanned.adapter = documentsAdapter
    }

    /**
     * Same list setup as documents but without the placeholder initialisation.
     */
    private fun initAudiosAdapter() {
        audiosAdapter = AudiosAdapter(onSelection = { selectionAvailability ->
            if (selectionAvailability) {

                binding.ivFilter.visibility = View.GONE
                binding.ivSelectAll.visibility = View.VISIBLE
            } else {
                binding.ivFilter.visibility = View.VISIBLE
                binding.ivSelectAll.visibility = View.GONE
            }
        }, onAllSelection = { isAll ->
            if (isAll) {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_white)
            } else {
                binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
            }
        }, onSort = {
            if (!this::progressDialog.isInitialized) {
                progressDialog = ProgressDialog(requireContext())
                progressDialog.setMessage("Loading")
                progressDialog.setCancelable(false)
            }

            if (it) {
                if (isAdded) progressDialog.show()
            } else {
                if (progressDialog.isShowing) progressDialog.dismiss()
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        binding.rvScanned.scrollToPosition(0)
                    }, 300)
            }
        }, onOpen = {
            MyFileOperations.openFile(
                MyFile(
                    file = File(it.path!!),
                    fileType = 1,
                    name = it.name!!,
                    fileCurrentPath = it.path

                ),
                requireActivity(),
                0
            )
        }
        )
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(
            resources.getDrawable(
                R.drawable.divder_languages_layer,
                null
            )
        )
        binding.rvScanned.addItemDecoration(
            dividerItemDecoration
        )
        binding.rvScanned.layoutManager = LinearLayoutManager(requireContext())
        binding.rvScanned.setHasFixedSize(true)
        binding.rvScanned.itemAnimator = null
        binding.rvScanned.adapter = audiosAdapter
    }

    /**
     * Writes the formatted byte total and the item count. Every category uses it, whatever the
     * parameter is called.
     */
    fun setData(scannedData: String, scannedPhotos: Int) {
        binding.tvScannedData.text = scannedData
        binding.tvScanned.text = scannedPhotos.toString()
    }

    /**
     * Re-sorts the visible adapter in place. Categories with no adapter fall into the empty else
     * branch.
     */
    fun sortBy(sort: Sort) {
        when (restoredViewModel.categoryType) {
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

            else -> {}
        }
    }

    /**
     * When selection mode is on, back turns it off, clears every selection and resets the checkbox
     * icon through backPress. Otherwise it pops the back stack. RECOVER only pops. Any other
     * category does nothing, and the enabled callback still consumes the press.
     */
    private fun onBack() {
        restoredViewModel.apply {
            when (categoryType) {
                CategoryType.DEEP_SCAN, CategoryType.IMAGE -> {
                    if (photosAdapter.selectionAvailability) {
                        photosAdapter.selectionAvailability = false
                        photosAdapter.selectAll(false)
                        backPress()
                    } else navigateUp()
                }

                CategoryType.VIDEO -> {
                    if (videosAdapter.selectionAvailability) {
                        videosAdapter.selectionAvailability = false
                        videosAdapter.selectAll(false)
                        backPress()
                    } else navigateUp()
                }

                CategoryType.FILE -> {

                    if (documentsAdapter.selectionAvailability) {
                        documentsAdapter.selectionAvailability = false
                        documentsAdapter.selectAll(false)
                        backPress()
                    } else navigateUp()
                }

                CategoryType.AUDIO -> {

                    if (audiosAdapter.selectionAvailability) {
                        audiosAdapter.selectionAvailability = false
                        audiosAdapter.selectAll(false)
                        backPress()
                    } else navigateUp()
                }

                CategoryType.RECOVER -> {

                    navigateUp()
                }

                else -> {}
            }
        }
    }

    /**
     * Builds the same selected-with-path list as the delete button and passes it to the storage
     * picker with 1 as the third argument. Like delete, a selected entry with a null name throws
     * on name!!.
     */
    private fun copyFiles() {
        val selectedFilesArrayList = ArrayList<MyFile>()
        files.forEach {
            if (it.isSelected && it.path != null) selectedFilesArrayList.add(
                MyFile(
                    file = File(it.path),
                    fileType = Icons.getTypeOfFile(it.path, false),
                    name = it.name!!,
                    fileCurrentPath = it.path
                )
            )
        }
        // Reached only if nothing with a path is still selected after the check in the copy button
        // handler.
        if (selectedFilesArrayList.isEmpty()) return CustomToast.showToast(
            requireContext(),
            getString(R.string.no_file_selected)
        )

        GeneralDialogs.showSelectStorageDialog(
            requireActivity(), selectedFilesArrayList, 1
        )
    }

    /**
     * Reacts only to request code 102 with RESULT_OK. It sets the static
     * RestoreActivity.rewardedItemConsumed flag, logs the returned data URI and leaves selection
     * mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            RestoreActivity.rewardedItemConsumed = true
            Log.d(TAG, "onActivityResult: ${data?.data}")
            resetUI()
        }
    }

    /**
     * Ends selection mode for the current adapter and clears every selection, then restores the
     * filter icon in place of select-all. It does not reset the checkbox image; backPress does
     * that.
     */
    private fun resetUI() {
        binding.ivSelectAll.visibility = View.GONE
        binding.ivFilter.visibility = View.VISIBLE
        restoredViewModel.apply {
            when (categoryType) {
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

                else -> {}
            }
        }
    }

    /**
     * Resets the select-all image to unchecked before the shared reset, so the icon does not stay
     * checked for the next selection.
     */
    private fun backPress() {
        binding.ivSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
        resetUI()
    }

    /**
     * Pops the parent fragment manager's back stack; when that stack is empty, nothing happens.
     */
    private fun navigateUp() {
        parentFragmentManager.popBackStack()
    }

}
