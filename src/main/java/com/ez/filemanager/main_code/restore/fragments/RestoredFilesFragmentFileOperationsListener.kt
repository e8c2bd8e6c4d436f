/*
 * Handles a deletion result for the restored-files fragment: success refreshes its adapter through
 * notifyAdapter, and failure shows the supplied message as a toast instead.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners

internal class RestoredFilesFragmentFileOperationsListener(private val fragment : RestoredFilesFragment) : IFileOperationsListeners {
    override fun onFileDeleted(isSuccess: Boolean, message: String) {
       if (isSuccess) {
           fragment.notifyAdapter()
       }else {
           fragment.requireContext().toast(message)
       }
    }
}
