/*
 * Fragment base class that has AppComponent inject the AskPasswordFragment when it attaches, and
 * uses AppComponent as its default view-model factory.
 */
package com.ez.filemanager.main_code.vault.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import com.ez.filemanager.AppComponent

abstract class Hilt_AskPasswordFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.of(context).injectAskPasswordFragment(this as AskPasswordFragment)
    }

    /**
     * A getter, so AppComponent is looked up on each access, and requireContext() throws if the
     * fragment is detached.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.of(requireContext())
}
