/*
 * Handles a move result: success refreshes the fragment's list through notifyAdapter, and failure
 * shows a fixed toast.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.browser.utils.extesnions.toast
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners

class ScannedFilesFragmentCutListener(private val fragment: ScannedFilesFragment) : IFileOperationsListeners {
  override fun onFileCut(isSuccess: Boolean) {
    if (isSuccess) {
      fragment.notifyAdapter()
    } else {
      // requireContext throws if the fragment is detached when this callback arrives.
      fragment.requireContext().toast("Failed to move files")
    }
  }
 }
