/*
 * Binds folder MyFiles to rows for the destination picker. Both layouts feed the same
 * FolderViewHolder, so the bind code does not depend on the layout. Each bind sets the name at
 * once and loads the last-modified date in a coroutine. Clicks on the row's second view go to the
 * listener from setOnIItemClickListener. filterList swaps the backing list and redraws every row.
 */
package com.ez.filemanager.main_code.browser.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ez.filemanager.databinding.ItemBrowseFolderBinding
import com.ez.filemanager.databinding.ItemBrowseFolderGridBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.getDate
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Folder rows of the copy/move destination picker. "GRID" gives the grid cell, any other value
 * the list row.
 */
class MyFoldersListAdapter(
    val activity: Activity,
    private val viewGridOrList: String,
    private var itemList: ArrayList<MyFile>
) : RecyclerView.Adapter<MyFoldersListAdapter.FolderViewHolder>() {

    /**
     * Null until set; clicks before that do nothing.
     */
    private var iItemClickListener: IItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewGridOrList == "GRID") {
            val binding = ItemBrowseFolderGridBinding.inflate(inflater, parent, false)
            FolderViewHolder(binding.root, binding.second, binding.tvName, binding.tvLastModified)
        } else {
            val binding = ItemBrowseFolderBinding.inflate(inflater, parent, false)
            FolderViewHolder(binding.root, binding.second, binding.tvName, binding.tvLastModified)
        }
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    inner class FolderViewHolder(
        root: View,
        private val second: View,
        private val tvName: TextView,
        private val tvLastModified: TextView
    ) : RecyclerView.ViewHolder(root) {
        /**
         * Date load for the item last bound to this holder. A rebind cancels it, so a slow load
         * from a recycled row stops at withContext and cannot write an old item's date.
         */
        private var dateJob: Job? = null

        fun bind(item: MyFile) {
            tvName.text = item.file.name
            // lastModified reads the file system, so the date is built on IO.
            dateJob?.cancel()
            // Cleared first so a recycled row does not show the previous item's date while the new
            // one loads.
            tvLastModified.text = ""
            // Only a rebind cancels this job; the scope is not tied to the activity's lifecycle.
            dateJob = CoroutineScope(Dispatchers.IO).launch {
                val date = item.file.lastModified().getDate(activity)
                withContext(Dispatchers.Main) {
                    tvLastModified.text = date
                }
            }
            // absoluteAdapterPosition is read at click time, so it reflects moves since the bind;
            // it is -1 (NO_POSITION) if the row has been removed.
            second.setOnClickListener { view ->
                iItemClickListener?.OnItemClickListener(item, view, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Shows a copy of the given list, so later changes to the caller's list don't reach the rows.
     */
    fun filterList(newList: List<MyFile>) {
        itemList = ArrayList(newList)
        // Every row is rebound, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    fun setOnIItemClickListener(iItemClickListener: IItemClickListener) {
        this.iItemClickListener = iItemClickListener
    }
}
