/*
 * Injects ScannedFilesFragment when it attaches and, through requireContext, uses AppComponent as
 * its view model factory, which is reachable only while attached.
 */
package com.ez.filemanager.main_code.restore.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import com.ez.filemanager.AppComponent

abstract class Hilt_ScannedFilesFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.of(context).injectScannedFilesFragment(this as ScannedFilesFragment)
    }

    override val defaultViewModelProviderFactory get() = AppComponent.of(requireContext())
}
