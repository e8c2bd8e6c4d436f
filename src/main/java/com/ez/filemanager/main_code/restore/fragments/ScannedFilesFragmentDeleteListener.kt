/*
 * Handles a delete result: success refreshes the fragment's list through notifyAdapter, and
 * failure shows a toast.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners

class ScannedFilesFragmentDeleteListener(private val fragment: ScannedFilesFragment) : IFileOperationsListeners {
   override fun onFileDeleted(isSuccess: Boolean, message: String) {
    if (isSuccess) {
      fragment.notifyAdapter()
    } else {
      // The toast text is the message passed in by the delete operation, not a fixed string.
      fragment.requireContext().toast(message)
    }
  }
 }
