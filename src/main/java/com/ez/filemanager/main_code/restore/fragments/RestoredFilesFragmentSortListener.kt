/*
 * When invoked with true, reads the saved sort name, passing DATE_DOWN as fallback, stores it on
 * the fragment and re-sorts; a name matching no Sort constant throws.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.restore.utils.Sort
import com.ez.filemanager.main_code.utils.SharedPrefHelper

internal class RestoredFilesFragmentSortListener(private val fragment : RestoredFilesFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it){
            val r = SharedPrefHelper.readString("restore_sorting", "DATE_DOWN")
            fragment.sort = Sort.valueOf(r!!)
            fragment.sortBy(fragment.sort)
        }
    }
}
