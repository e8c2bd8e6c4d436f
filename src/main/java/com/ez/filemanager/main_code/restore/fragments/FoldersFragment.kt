/*
 * Shows the folders held by the activity-scoped ScanningViewModel in a vertical list and opens a
 * detail screen for each tapped folder. The fragment keeps no copy of the data: LiveData flows
 * from the view model into FoldersAdapter, and taps leave through openFragment with only the
 * folder's id and name as arguments. The back arrow pops this fragment's manager, and every resume
 * resets the status bar colour.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.databinding.FragmentFoldersBinding
import com.ez.filemanager.main_code.restore.adapters.FoldersAdapter
import com.ez.filemanager.main_code.restore.utils.openFragment
import com.ez.filemanager.main_code.restore.utils.setStatusBarsColor
import com.ez.filemanager.main_code.restore.viewmodels.ScanningViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lists the folders the scan found. A tap opens ScannedFilesFragment, which finds the folder in
 * the shared view model by its id.
 */
@AndroidEntryPoint
class FoldersFragment : Hilt_FoldersFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager

    /**
     * Scoped to the host activity, not to this fragment, so it outlives this view and is the same
     * instance that other fragments of the activity get.
     */
    private val scanningViewModel by activityViewModels<ScanningViewModel>()
    private lateinit var binding: FragmentFoldersBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFoldersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category is read once, when the adapter is built; a later change in the view model
        // reaches the adapter only after the view is created again.
        val adapter = FoldersAdapter(scanningViewModel.categoryType) { folder ->
            openFragment(ScannedFilesFragment().apply {
                // Only the id and name travel in the bundle, not the folder object, so the
                // receiving screen must look the folder up again.
                arguments = bundleOf("folderId" to folder.id, "folderName" to folder.name)
            })
        }
        binding.rvFolders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFolders.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer goes away with the view. When the view is
        // rebuilt after a return from the back stack, the new observer gets the latest list
        // replayed.
        scanningViewModel.folders.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Pops the back stack of the manager this fragment was added to, which returns to whatever
        // screen was below it.
        binding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onResume() {
        super.onResume()
        // ScannedFilesFragment tints the status bar; coming back restores the white one.
        setStatusBarsColor(activity, "#FFFFFF")
    }
}
