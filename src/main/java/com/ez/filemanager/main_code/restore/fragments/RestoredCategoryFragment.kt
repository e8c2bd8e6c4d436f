/*
 * Drives a four-tile summary screen from the activity-scoped RestoredViewModel. The view model is
 * asked to reload, then four LiveData lists each fill one count label. A tap on a tile stores a
 * CategoryType in the view model before pushing RestoredFilesFragment, so the view model is the
 * only channel between the two screens and no arguments are passed. The status bar is set to white
 * on each resume.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.databinding.FragmentRestoredCategoryBinding
import com.ez.filemanager.main_code.restore.utils.CategoryType
import com.ez.filemanager.main_code.restore.utils.openFragment
import com.ez.filemanager.main_code.restore.utils.setStatusBarsColor
import com.ez.filemanager.main_code.restore.viewmodels.RestoredViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Counts the restored files per kind and opens RestoredFilesFragment for the one tapped.
 */
@AndroidEntryPoint
class RestoredCategoryFragment : Hilt_RestoredCategoryFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager

    /**
     * Activity-scoped, so RestoredFilesFragment can read the categoryType and lists written here.
     */
    private val restoredViewModel by activityViewModels<RestoredViewModel>()
    private lateinit var binding: FragmentRestoredCategoryBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRestoredCategoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listed again each time, so the counts follow deletes made in RestoredFilesFragment.
        restoredViewModel.getAllRestoredFiles()
        // Each label shows its list's size through the folders_count string, so an empty list
        // shows "0". The four observers are independent, so the labels fill in whatever order
        // their lists are posted.
        restoredViewModel.restoredImages.observe(viewLifecycleOwner) { binding.tvFilesPhotos.text = getString(R.string.folders_count, it.size.toString()) }
        restoredViewModel.restoredVideos.observe(viewLifecycleOwner) { binding.tvFilesVideos.text = getString(R.string.folders_count, it.size.toString()) }
        restoredViewModel.restoredAudios.observe(viewLifecycleOwner) { binding.tvFilesMusic.text = getString(R.string.folders_count, it.size.toString()) }
        restoredViewModel.restoredFiles.observe(viewLifecycleOwner) { binding.tvFilesFile.text = getString(R.string.folders_count, it.size.toString()) }
        // Each tile maps to one CategoryType. Photos, videos, music and files go to IMAGE, VIDEO,
        // AUDIO and FILE.
        binding.layoutPhotos.setOnClickListener { openCategory(CategoryType.IMAGE) }
        binding.layoutVideos.setOnClickListener { openCategory(CategoryType.VIDEO) }
        binding.layoutMusic.setOnClickListener { openCategory(CategoryType.AUDIO) }
        binding.layoutFiles.setOnClickListener { openCategory(CategoryType.FILE) }
        binding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the white bar comes back after returning
        // from a screen pushed on top.
        setStatusBarsColor(activity, "#FFFFFF")
    }

    /**
     * RestoredFilesFragment reads the category and the lists from the shared view model.
     */
    private fun openCategory(type: CategoryType) {
        // Stored first, so the category is in place before the next screen can read it.
        restoredViewModel.categoryType = type
        openFragment(RestoredFilesFragment())
    }
}
