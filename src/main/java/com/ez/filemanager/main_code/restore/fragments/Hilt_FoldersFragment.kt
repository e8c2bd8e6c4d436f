/*
 * Injects FoldersFragment from AppComponent in onAttach, after super, so fields are ready before
 * onCreateView; AppComponent also builds its default view models.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import com.ez.filemanager.AppComponent

abstract class Hilt_FoldersFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.of(context).injectFoldersFragment(this as FoldersFragment)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(requireContext())
}
