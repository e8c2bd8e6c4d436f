/*
 * Gives RestoredCategoryFragment its injected fields on attach and routes its view model creation
 * through AppComponent; the cast fails for any other subclass of this base.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import com.ez.filemanager.AppComponent

abstract class Hilt_RestoredCategoryFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.of(context).injectRestoredCategoryFragment(this as RestoredCategoryFragment)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(requireContext())
}
