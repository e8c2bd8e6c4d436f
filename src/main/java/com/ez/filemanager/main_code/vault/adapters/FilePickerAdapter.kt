/*
 * Shows MyFile entries in a RecyclerView as list rows or grid cells and lets the user pick files
 * by tapping them. The adapter holds itemList as given and filteredFiles, which is the same object
 * as itemList until a non-blank query to filter or filterAppManager replaces it with a new
 * filtered copy; counting, binding and removal all read filteredFiles. A tap on a non-APK item
 * flips its isSelected flag and adds or removes it in mSelectedFiles, keyed by adapter position,
 * and each change is reported to the selection listener with that live map. clearSelection,
 * selectAll and deselectAll change the same flags and map in bulk.
 */
package com.ez.filemanager.main_code.vault.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ez.filemanager.databinding.ItemMyRowlayoutBinding
import com.ez.filemanager.databinding.ItemMyRowlayoutGridBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.getDate
import com.ez.filemanager.main_code.browser.utils.extesnions.getFileIcon
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemSelectionListener
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FilePickerAdapter(
    val activity: Activity,
    private var itemList: ArrayList<MyFile>,
    private val viewGridOrList: String,
    private val menuClick: (View, MyFile) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var iItemClickListener: IItemClickListener? = null
    private var iItemSelectionListener: IItemSelectionListener? = null
    var isSelectionMode = false
    /**
     * Keys are the adapter positions at the moment of selection and are not shifted when items are
     * removed or the list is filtered, so code that must find a selected item again looks it up by
     * value with indexOf.
     */
    private val mSelectedFiles = HashMap<Int, MyFile>()
    /**
     * Starts as the very same list object as itemList, so changes made through one are seen
     * through the other until filter or filterAppManager assigns a separate list.
     */
    private var filteredFiles = itemList
    /**
     * Every bind in either holder sets this back to true.
     */
    var isPropertyHidden = true


    override fun getItemCount(): Int {
        return filteredFiles.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewGridOrList == "LIST") {
            val binding =
                ItemMyRowlayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemRowViewHolder(binding)
        } else {
            val binding = ItemMyRowlayoutGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemRowViewHolderGrid(binding)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredFiles[position]
        if (holder is ItemRowViewHolderGrid) {
            holder.bind(item)
        } else if (holder is ItemRowViewHolder) {
            holder.bind(item)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 marks position 0 and the first non-directory that follows a directory; every
        // other position is type 1. For [dir, dir, file, file] the types are 0, 1, 0, 1.
        if (position == 0 || filteredFiles[position - 1].isDirectory && !filteredFiles[position].isDirectory) {
            return 0
        } else {
            return 1
        }
    }

    /**
     * Does nothing when nothing is selected. With isClear false the items keep isSelected true and
     * are not redrawn; only the map and selection mode are reset.
     */
    fun clearSelection(isClear: Boolean) {
        if (mSelectedFiles.size > 0) {
            if (isClear) {
                // Iterate through mSelectedFiles and update each item
                for (entry in mSelectedFiles.entries) {  // Iterate over selected positions
                    // The selected item itself is unselected, and it is redrawn only where it is
                    // still in the current list.
                    entry.value.isSelected = false
                    val index = filteredFiles.indexOf(entry.value)
                    if (index != -1) {  // Ensure valid index
                        notifyItemChanged(index)  // Notify the adapter to refresh each item
                    }
                }
            }
            isSelectionMode = false
            mSelectedFiles.clear()  // Clear the selection set after unselection
            // The listener receives the same map object that was just emptied, with null as the
            // item, so it sees zero selected files.
            iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, null)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<MyFile>) {
        // With no filter active this also empties and refills itemList, since both names point at
        // one list. With a filter active only the filtered copy changes, and a later blank query
        // brings back the old itemList.
        filteredFiles.clear()
        filteredFiles.addAll(newList)
        notifyDataSetChanged()
    }



    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        // A blank query puts back the itemList reference itself rather than a copy, so later
        // removals and updates reach itemList directly again.
        filteredFiles = if (query.isBlank()) {
            itemList // Clear filter if query is empty
        } else {
            // Kotlin's filter builds its result in an ArrayList, which is why the cast succeeds;
            // the match is on the file's own name, e.g. "Rep" matches "report.pdf".
            itemList.filter { file ->
                file.file.name.let { name ->
                    name.contains(query, ignoreCase = true) // Case-insensitive search
                }
            } as ArrayList<MyFile>
        }
        notifyDataSetChanged()
    }
    /**
     * Same as filter, but matches on the item's name when it has one and falls back to the file
     * name, as the APK rows display it. Any exception is sent to Crashlytics instead of being
     * thrown.
     */
    fun filterAppManager(query: String) {
        try {
            filteredFiles = if (query.isBlank()) {
                itemList // Clear filter if query is empty
            } else {
                itemList.filter { file ->
                    (file.name ?: file.file.name).let { name ->
                        name.contains(query, ignoreCase = true) // Case-insensitive search
                    }
                } as ArrayList<MyFile>
            }
            notifyDataSetChanged()
        } catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Each key is the item's current index in filteredFiles, so selecting all of five shown items
     * stores keys 0 to 4.
     */
    fun selectAll() {
        for (i in filteredFiles.indices) {
            filteredFiles[i].isSelected = true
            mSelectedFiles[i] = filteredFiles[i]
        }
        isSelectionMode = true
        // The listener is told before the redraw is requested, and it gets the filled map with a
        // null item.
        iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, null)
        notifyDataSetChanged()
    }

    /**
     * Removes only keys 0 to size-1, leaves selection mode, and does not notify the selection
     * listener.
     */
    fun deselectAll() {
        for (i in filteredFiles.indices) {
            filteredFiles[i].isSelected = false
            mSelectedFiles.remove(i)
        }
        isSelectionMode = false
        notifyDataSetChanged()
    }

    inner class ItemRowViewHolderGrid(private val binding: ItemMyRowlayoutGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinding reapplies the selected state from item.isSelected and replaces the click
         * listener, so a recycled view always acts on the item it now shows.
         */
        fun bind(item: MyFile) {
            isPropertyHidden = true
            binding.properties.visibility = View.GONE

            if (item.isSelected) {
                binding.second.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.dim_blue
                    )
                )
            } else {
                // An unselected grid cell gets a grey border drawable here, while deselecting it
                // by tap further down sets the plain dim_white colour instead.
                binding.second.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_border_grey)
            }
            binding.date.text = item.file.lastModified().getDate(activity)

            // APK entries show their label if they have one, with the android icon as placeholder,
            // and Glide loads the icon from the file path; other files load the icon chosen by
            // getFileIcon.
            if (item.isApkPackage) {
                binding.firstline.text = item.name ?: item.file.name
                Glide
                    .with(activity)
                    .load(item.file.path)
                    .placeholder(R.drawable.ic_android_white_24dp)
                    .into(binding.pictureIcon)
            } else {
                binding.firstline.text = item.file.name
                Glide
                    .with(activity)
                    .load(activity.getFileIcon(item.file))
                    .placeholder(R.drawable.ic_file_generic)
                    .into(binding.pictureIcon)
            }

            binding.second.setOnClickListener {
                // Taps on APK entries are ignored, so they can never enter mSelectedFiles.
                if (!item.isApkPackage) {
                    if (!isSelectionMode) {
                        isSelectionMode = true
                    }
                    // The tap toggles by the holder's current absolute position: a position not
                    // yet in the map is selected and painted dim_blue, otherwise it is removed and
                    // painted dim_white.
                    if (!mSelectedFiles.containsKey(absoluteAdapterPosition)) {
                        item.isSelected = true
                        mSelectedFiles[absoluteAdapterPosition] = item
                        binding.second.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.dim_blue
                            )
                        )
                    } else {
                        item.isSelected = false
                        mSelectedFiles.remove(absoluteAdapterPosition)
                        binding.second.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.dim_white
                            )
                        )
                        // Unselecting the last item ends selection mode, so the next tap starts a
                        // new selection.
                        if (mSelectedFiles.size == 0) {
                            isSelectionMode = false
                            mSelectedFiles.clear()
                        }
                    }
                    // Sent after every toggle, with the live map and the tapped item, whether it
                    // was just selected or unselected.
                    iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                }

            }


        }
    }

    inner class ItemRowViewHolder(private val binding: ItemMyRowlayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Works like the grid holder's bind, but an unselected row gets the dim_white colour
         * rather than a border drawable.
         */
        fun bind(item: MyFile) {
            isPropertyHidden = true
            binding.properties.visibility = View.GONE
            if (item.isSelected) {
                binding.second.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.dim_blue
                    )
                )
            } else {
                binding.second.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.dim_white
                    )
                )
            }
            binding.date.text = item.file.lastModified().getDate(activity)
            if (item.isApkPackage) {
                binding.firstline.text = item.name ?: item.file.name
                Glide
                    .with(activity)
                    .load(item.file.path)
                    .placeholder(R.drawable.ic_android_white_24dp)
                    .into(binding.pictureIcon)
            } else {
                binding.firstline.text = item.file.name
                Glide
                    .with(activity)
                    .load(activity.getFileIcon(item.file))
                    .placeholder(R.drawable.ic_file_generic)
                    .into(binding.pictureIcon)
            }


            // Same toggle as in the grid holder: positions are the keys, APK entries are skipped,
            // and an empty map ends selection mode.
            binding.second.setOnClickListener {
                if (!item.isApkPackage) {
                    if (!isSelectionMode) {
                        isSelectionMode = true
                    }

                    if (!mSelectedFiles.containsKey(absoluteAdapterPosition)) {
                        item.isSelected = true
                        mSelectedFiles[absoluteAdapterPosition] = item
                        binding.second.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.dim_blue
                            )
                        )
                    } else {
                        item.isSelected = false
                        mSelectedFiles.remove(absoluteAdapterPosition)
                        binding.second.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.dim_white
                            )
                        )
                        if (mSelectedFiles.size == 0) {
                            isSelectionMode = false
                            mSelectedFiles.clear()
                        }
                    }
                    iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                }

            }

        }

    }

    fun removeItem(position: Int) {
        // The position refers to filteredFiles. While a filter is active the same file is also
        // removed from itemList.
        if (position < 0 || position >= filteredFiles.size) {
            Log.e("DiffCallback", "Invalid indices - old: $position")
            return
        }
        val removed = filteredFiles.removeAt(position)
        // Identity comparison: when no filter is active both names are the same list, and the file
        // has already been removed from it by the line above.
        if (filteredFiles !== itemList) {
            itemList.remove(removed)
        }

        notifyItemRemoved(position)
    }


    /**
     * Finds the item's current index in filteredFiles and redraws only that row; items that are
     * not in the current list are skipped without a notification.
     */
    fun notifyItemChange(item: MyFile) {
        val index = filteredFiles.indexOf(item)
        if (index != -1) {
            notifyItemChanged(index)
        }
    }


    /**
     * Only stores the listener; the holders' click handlers in this adapter call only the
     * selection listener.
     */
    fun setOnIItemClickListener(iItemClickListener: IItemClickListener) {
        this.iItemClickListener = iItemClickListener
    }

    fun setOnItemSelectionListener(iItemSelectionListener: IItemSelectionListener) {
        this.iItemSelectionListener = iItemSelectionListener
    }

    companion object
}
