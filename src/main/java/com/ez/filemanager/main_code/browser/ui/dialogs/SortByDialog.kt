/*
 * Shows a bottom-anchored dialog of six sort choices, three fields times two orders, saved in
 * shared preferences under "sort_type" and "sort_order". The saved pair is read back first to
 * pre-check its radio button, and only then are listeners attached. Checking any other button
 * writes the new pair, calls callback with true and dismisses. The callback carries no sort
 * values, so a receiver has to read the preferences.
 */
package com.ez.filemanager.main_code.browser.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.ez.filemanager.databinding.DialogSortByBinding
import com.ez.filemanager.main_code.browser.utils.constants.SortOrder
import com.ez.filemanager.main_code.browser.utils.constants.SortingType
import com.ez.filemanager.main_code.utils.SharedPrefHelper

class SortByDialog(private val activity: Activity,private val callback:(Boolean)->Unit) {
                private val binding: DialogSortByBinding = DialogSortByBinding.inflate(activity.layoutInflater)
                /**
                 * Kept as a field rather than a local so updateSharedPrefsAndDismiss can close it.
                 */
                private val alertDialog: Dialog = Dialog(activity)

                init {
                    alertDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    alertDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                    alertDialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    alertDialog.window!!.setGravity(Gravity.BOTTOM)
                    alertDialog.setContentView(binding.root)

                    // With nothing stored the default is newest first by date. valueOf throws
                    // IllegalArgumentException if a stored string matches no enum name.
                    val sortType = SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.name)
                    val sortingType = SortingType.valueOf(sortType)
                    val sortOder = SharedPrefHelper.readString("sort_order", SortOrder.DESCENDING.name)
                    val sortOrder = SortOrder.valueOf(sortOder)

                    // Each stored pair checks one button. For example, NAME with DESCENDING checks
                    // rbNameDesc, and for NAME any order other than ASCENDING falls to rbNameDesc.
                    when (sortingType) {
                        SortingType.LAST_MODIFIED -> {
                            if (sortOrder == SortOrder.DESCENDING)
                                binding.rbDateNewest.isChecked = true
                            else binding.rbDateOldest.isChecked = true
                        }

                        SortingType.NAME -> {
                            if (sortOrder == SortOrder.ASCENDING)
                                binding.rbNameAsc.isChecked = true
                            else binding.rbNameDesc.isChecked = true
                        }

                        SortingType.SIZE -> {
                            if (sortOrder == SortOrder.DESCENDING)
                                binding.rbSizeLargest.isChecked = true
                            else binding.rbSizeSmallest.isChecked = true
                        }
                    }

                    // These listeners are attached after the pre-check, so restoring the saved
                    // choice neither writes preferences nor dismisses. Each acts only when
                    // isChecked is true, because the listener also fires for a button being
                    // unchecked. Tapping the already-checked button changes nothing, fires nothing
                    // and leaves the dialog open.
                    binding.rbDateNewest.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            updateSharedPrefsAndDismiss(SortingType.LAST_MODIFIED, SortOrder.DESCENDING)
                    }
                    binding.rbDateOldest.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            updateSharedPrefsAndDismiss(SortingType.LAST_MODIFIED, SortOrder.ASCENDING)
                    }
                    binding.rbNameAsc.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            updateSharedPrefsAndDismiss(SortingType.NAME, SortOrder.ASCENDING)
                    }
                    binding.rbNameDesc.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            updateSharedPrefsAndDismiss(SortingType.NAME, SortOrder.DESCENDING)
                    }
                    binding.rbSizeLargest.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            updateSharedPrefsAndDismiss(SortingType.SIZE, SortOrder.DESCENDING)
                    }
                    binding.rbSizeSmallest.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked)
                            updateSharedPrefsAndDismiss(SortingType.SIZE, SortOrder.ASCENDING)
                    }
                    alertDialog.show()
                }

                /**
                 * Writes both keys, then notifies and closes. callback always receives true.
                 */
                private fun updateSharedPrefsAndDismiss(sortField: SortingType, sortOrder: SortOrder) {
                    SharedPrefHelper.writeString("sort_type", sortField.name)
                    SharedPrefHelper.writeString("sort_order", sortOrder.name)

                    callback(true)
                    alertDialog.dismiss()
                }
            }
