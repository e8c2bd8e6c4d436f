/*
 * When the toggle turns on, reloads the saved sort order and reapplies it to the fragment's list.
 */
package com.ez.filemanager.main_code.restore.fragments

import com.ez.filemanager.main_code.restore.utils.Sort
import com.ez.filemanager.main_code.utils.SharedPrefHelper

import kotlin.Unit

internal class InitClickListenersSortChange6(private val fragment: ScannedFilesFragment) : Function1<Boolean, Unit> {
   override fun invoke(isChecked: Boolean) {
    if (isChecked) {
      // Falls back to DATE_UP when nothing is stored; a stored name matching no Sort constant
      // makes valueOf throw.
      fragment.sort = Sort.valueOf(SharedPrefHelper.readString("restore_sorting", "DATE_UP")!!)
      fragment.sortBy(fragment.sort)
    }
  }
 }
