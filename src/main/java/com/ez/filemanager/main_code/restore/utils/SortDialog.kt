/*
 * Builds an untitled dialog anchored to the bottom of the screen, with six radio buttons, checks
 * the one matching the passed Sort, and shows it right away from init. Picking a button writes
 * that Sort's name under "restore_sorting" through SharedPrefHelper, calls the callback with true
 * and dismisses the dialog. The secondary constructor adapts a SortCallback by reading the saved
 * name back and converting it with Sort.valueOf. Since the write happens before the callback runs,
 * the SortCallback sees the value just chosen.
 */
package com.ez.filemanager.main_code.restore.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.ez.filemanager.databinding.DialogSortByBinding
import com.ez.filemanager.main_code.utils.SharedPrefHelper

class SortDialog(private val activity: Activity, private val sort: Sort, private val callback: (Boolean) -> Unit) {
    /**
     * Told the saved choice once one is picked.
     */
    fun interface SortCallback {
        fun sort(sort: Sort)
    }

    /**
     * Sort.valueOf throws IllegalArgumentException unless the stored string exactly matches a
     * constant name. This lambda runs only from updateSharedPrefsAndDismiss, after that method has
     * written a valid name.
     */
    constructor(activity: Activity, initialSort: Sort, callback: SortCallback) :
            this(activity, initialSort, { callback.sort(Sort.valueOf(SharedPrefHelper.readString("restore_sorting"))) })

    private val binding = DialogSortByBinding.inflate(activity.layoutInflater)
    private val alertDialog: Dialog = Dialog(activity)

    init {
        // requestFeature must be called before setContentView, or Android throws, so keep these
        // window calls ahead of setting the content.
        alertDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        alertDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        alertDialog.window!!.setGravity(Gravity.BOTTOM)
        alertDialog.setContentView(binding.root)
        // The current choice is checked before any listener is attached, so this preset does not
        // trigger a save and dismiss.
        when (sort) {
            Sort.DATE_DOWN -> binding.rbDateNewest.isChecked = true
            Sort.DATE_UP -> binding.rbDateOldest.isChecked = true
            Sort.NAME_DOWN -> binding.rbNameDesc.isChecked = true
            Sort.NAME_UP -> binding.rbNameAsc.isChecked = true
            Sort.SIZE_DOWN -> binding.rbSizeLargest.isChecked = true
            Sort.SIZE_UP -> binding.rbSizeSmallest.isChecked = true
        }

        // Only the button that becomes checked acts; the false event from the button being
        // unchecked is ignored.
        binding.rbDateNewest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateSharedPrefsAndDismiss(Sort.DATE_DOWN)
            }
        }

        binding.rbDateOldest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateSharedPrefsAndDismiss(Sort.DATE_UP)
            }
        }

        binding.rbNameAsc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateSharedPrefsAndDismiss(Sort.NAME_UP)
            }
        }

        binding.rbNameDesc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateSharedPrefsAndDismiss(Sort.NAME_DOWN)
            }
        }

        binding.rbSizeLargest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateSharedPrefsAndDismiss(Sort.SIZE_DOWN)
            }
        }

        binding.rbSizeSmallest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateSharedPrefsAndDismiss(Sort.SIZE_UP)
            }
        }
        alertDialog.show()
    }

    /**
     * Writes first so the SortCallback adapter reads the new value, then notifies the callback,
     * then closes the dialog.
     */
    private fun updateSharedPrefsAndDismiss(sort: Sort) {
        SharedPrefHelper.writeString("restore_sorting", sort.name)
        callback.invoke(true)
        alertDialog.dismiss()
    }
}
