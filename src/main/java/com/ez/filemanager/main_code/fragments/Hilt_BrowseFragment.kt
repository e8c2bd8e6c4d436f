/*
 * Injects BrowseFragment's fields in onAttach, after super.onAttach, and serves AppComponent as
 * factory; that getter uses requireContext, so it throws before attach.
 */
package com.ez.filemanager.main_code.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import com.ez.filemanager.AppComponent

abstract class Hilt_BrowseFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.of(context).injectBrowseFragment(this as BrowseFragment)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(requireContext())
}
