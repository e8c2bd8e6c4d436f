/*
 * Wires each category tile and the deep-scan button to open ScanFragment for their CategoryType.
 * The recover button opens RestoredCategoryFragment, and back closes the whole activity. openScan
 * stores the type in the activity-scoped ScanningViewModel before opening the scan screen, and
 * also passes the type's name as the "type" argument.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.databinding.FragmentCategoryBinding
import com.ez.filemanager.main_code.restore.utils.CategoryType
import com.ez.filemanager.main_code.restore.utils.openFragment
import com.ez.filemanager.main_code.restore.viewmodels.ScanningViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First recovery screen: picks what to scan for, or opens the files restored so far.
 */
@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager

    /**
     * activityViewModels gives the instance owned by RestoreActivity, which outlives this fragment
     * when it is replaced.
     */
    private val scanningViewModel by activityViewModels<ScanningViewModel>()
    /**
     * Set in onCreateView; reading it before that throws.
     */
    private lateinit var binding: FragmentCategoryBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llImages.setOnClickListener { openScan(CategoryType.IMAGE) }
        binding.llVideos.setOnClickListener { openScan(CategoryType.VIDEO) }
        binding.llAudios.setOnClickListener { openScan(CategoryType.AUDIO) }
        binding.llFiles.setOnClickListener { openScan(CategoryType.FILE) }
        binding.btnDeepScan.setOnClickListener { openScan(CategoryType.DEEP_SCAN) }
        binding.btnRecover.setOnClickListener { openFragment(RestoredCategoryFragment()) }
        // Ends RestoreActivity itself, not just this screen.
        binding.ivBack.setOnClickListener { requireActivity().finish() }
    }

    /**
     * ScanFragment and the screens after it read the category from the shared view model.
     */
    private fun openScan(type: CategoryType) {
        // Set before the transaction, so the type is in place when ScanFragment starts.
        scanningViewModel.categoryType = type
        // type.name is the enum constant's name, for example "IMAGE".
        openFragment(ScanFragment().apply { arguments = bundleOf("type" to type.name) })
    }
}
