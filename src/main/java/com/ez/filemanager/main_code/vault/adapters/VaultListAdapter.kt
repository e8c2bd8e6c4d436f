/*
 * Shows vault files in a RecyclerView, either as list rows or as grid cells, and tracks a
 * multi-selection over them. The adapter reads from filteredFiles, which is the same list object
 * as the itemList passed in, so updateList and removeItem both change the caller's list. Each view
 * holder fills its views from one MyFile. While isSelectionMode is on, its tap handler adds or
 * removes entries in mSelectedFiles, keyed by adapter position; otherwise it forwards the tap to
 * the item click listener. Selection changes go to the selection listener. isPropertyHidden hides
 * every row's properties button on the next rebind; it is set by selectAll or when a tap leaves
 * exactly two items selected.
 */
package com.ez.filemanager.main_code.vault.adapters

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
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemClickListener
import com.ez.filemanager.main_code.browser.utils.interfaces.IItemSelectionListener
import com.calverel.file.manager.explorer.R
import java.io.File

/**
 * The activity is used for colors, Glide loading and date formatting, and viewGridOrList chooses
 * one layout for all rows.
 */
class VaultListAdapter(
    val activity: Activity,
    private var itemList: ArrayList<MyFile>,
    private val iFileOperationsListeners: IFileOperationsListeners,
    private val viewGridOrList: String,
    private val isCategoryPath: Boolean,
    private val menuClick: (View, MyFile) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var iItemClickListener: IItemClickListener? = null
    private var iItemSelectionListener: IItemSelectionListener? = null
    /**
     * Keys are adapter positions at the time of selection, not file identities, so they match
     * filteredFiles indexes only while the list order is unchanged.
     */
    private val mSelectedFiles = HashMap<Int, MyFile>()
    /**
     * While true, a tap toggles selection instead of opening the item. A long-press turns it on,
     * and removing the last selected item turns it off.
     */
    var isSelectionMode: Boolean = false
    /**
     * Read by both holders' bind methods, so it takes effect only on rows that are rebound
     * afterwards.
     */
    var isPropertyHidden: Boolean = false
    /**
     * This is the same object as itemList, not a copy, so an edit through either name shows up in
     * both and in the caller's list.
     */
    private var filteredFiles: ArrayList<MyFile> = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the exact string "LIST" gives list rows; any other value gives grid cells. viewType
        // is ignored, so every row uses the same layout.
        return if (viewGridOrList == "LIST") {
            val binding =
                ItemMyRowlayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemRowViewHolder(binding)
        } else {
            val binding = ItemMyRowlayoutGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemRowViewHolderGrid(binding)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredFiles[position]
        // Dispatches by holder class, because the two holder types each have their own bind and
        // share no common interface.
        if (holder is ItemRowViewHolderGrid) {
            holder.bind(item)
        } else if (holder is ItemRowViewHolder) {
            holder.bind(item)
        }
    }

    override fun getItemCount() = filteredFiles.size

    /**
     * Returns 0 for the first row and for the first non-directory right after a directory, and 1
     * otherwise. For example, [dir, dir, file, file] gives 0, 1, 0, 1. onCreateViewHolder does not
     * use this value.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        return if (filteredFiles[position - 1].isDirectory && !filteredFiles[position].isDirectory) {
            0
        } else {
            1
        }
    }

    /**
     * Does nothing when the selection is empty. With arg true, it also clears isSelected on each
     * selected item still in range and redraws only those rows, skipping keys at or beyond the
     * list size. The listener then gets the emptied map and a null item.
     */
    fun clearSelection(arg: Boolean) {
        if (mSelectedFiles.size > 0) {
            if (arg) {
                for ((key, value) in mSelectedFiles) {
                    if (key < filteredFiles.size) {
                        filteredFiles[key].isSelected = false
                        notifyItemChanged(key)
                    }
                }
            }
            isSelectionMode = false
            isPropertyHidden = false
            mSelectedFiles.clear()
            iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, null)
        }
    }

    /**
     * Because filteredFiles is itemList, this replaces the caller's list contents. Passing that
     * same list as newList would leave it empty, since clear runs before addAll.
     */
    fun updateList(newList: List<MyFile>) {
        filteredFiles.clear()
        filteredFiles.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Selects every row, keyed by index, turns on selection mode and hides the properties buttons.
     * It then notifies the listener with a null item and redraws all rows.
     */
    fun selectAll() {
        for ((index, fileDetail) in filteredFiles.withIndex()) {
            fileDetail.isSelected = true
            mSelectedFiles[index] = fileDetail
        }
        isSelectionMode = true
        isPropertyHidden = true
        iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, null)
        notifyDataSetChanged()
    }

    /**
     * Clears isSelected and the selection key for every index and resets both flags. Unlike
     * clearSelection, it does not call the selection listener.
     */
    fun deselectAll() {
        for ((index, fileDetail) in filteredFiles.withIndex()) {
            fileDetail.isSelected = false
            mSelectedFiles.remove(index)
        }
        isSelectionMode = false
        isPropertyHidden = false
        notifyDataSetChanged()
    }

    /**
     * Removes from itemList, the same list as filteredFiles, so the bounds check matches the list
     * being edited. Out-of-range positions are only logged.
     */
    fun removeItem(position: Int) {
        if (position >= 0 && position < filteredFiles.size) {
            itemList.removeAt(position)
            notifyItemRemoved(position)
        } else {
            Log.e("DiffCallback", "Invalid indices - old: $position")
        }
    }

    /**
     * The id is the row position, so it follows the slot rather than the file.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setOnIItemClickListener(iItemClickListener: IItemClickListener) {
        this.iItemClickListener = iItemClickListener
    }

    fun setOnItemSelectionListener(iItemSelectionListener: IItemSelectionListener) {
        this.iItemSelectionListener = iItemSelectionListener
    }

    /**
     * Binds one list row. The click lambdas capture this item and are set again on each bind, so a
     * recycled holder never keeps the previous item's handlers.
     */
    inner class ItemRowViewHolder(private val binding: ItemMyRowlayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyFile) {
            // Set the background based on selection status
            if (item.isSelected) {
                // Both branches set the background because holders are reused and would otherwise
                // keep the previous item's color.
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

            // Convert file path to a File object for date retrieval
            val file = item.fileCurrentPath?.let { File(it) }
            // Stays null when fileCurrentPath is null, which also clears any old date text.
            binding.date.text = file?.let { it.lastModified().getDate(activity) }

            // Load icon and set file name based on file type
            if (item.isApkPackage) {
                // APK entries show their stored name when there is one, fall back to the file
                // name, and load the package file's path as the icon source.
                binding.firstline.text = item.name ?: item.file.name
                Glide.with(activity)
                    .load(item.file.path)
                    .placeholder(R.drawable.ic_android_white_24dp)
                    .into(binding.pictureIcon)
            } else {
                binding.firstline.text = item.file.name
                Glide.with(activity)
                    .load(activity.getFileIcon(item))
                    .placeholder(R.drawable.ic_file_generic)
                    .into(binding.pictureIcon)
            }

            // Click listener for selection and normal click
            binding.second.setOnClickListener { view ->
                if (isSelectionMode) {
                    // Handle selection mode
                    if (!mSelectedFiles.containsKey(absoluteAdapterPosition)) {
                        // Toggles by adapter position: a position not yet in the map is added and
                        // highlighted, and one already present is removed and unhighlighted.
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
                        // Disable selection mode if no items are selected
                        if (mSelectedFiles.size == 0) {
                            // Removing the last item ends selection mode; the listener below still
                            // receives the now-empty map.
                            isSelectionMode = false
                            mSelectedFiles.clear()
                        }
                    }
                    // Called after every toggle with the tapped item, so the listener sees the
                    // current map contents.
                    iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                } else {
                    // Handle regular item click
                    iItemClickListener?.OnItemClickListener(item, view, absoluteAdapterPosition)
                }

                // Notify dataset based on selection size
                if (mSelectedFiles.size == 2) {
                    // Only counts of exactly 2 or 1 trigger a full redraw. Going from 1 to 2 hides
                    // all properties buttons, 2 to 3 changes nothing, and 3 to 2 sets the flag
                    // again. A count of 0 leaves isPropertyHidden unchanged.
                    isPropertyHidden = true
                    notifyDataSetChanged()
                } else if (mSelectedFiles.size == 1) {
                    isPropertyHidden = false
                    notifyDataSetChanged()
                }
            }

            // Long-click listener to enable selection mode
            binding.second.setOnLongClickListener {
                // A long-press never starts selection on APK entries. For other items it toggles
                // just like a tap in selection mode, but skips the properties update done by the
                // tap handler.
                if (!item.isApkPackage) {
                    if (!isSelectionMode) isSelectionMode = true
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
                // Returning true consumes the long-press, so the tap handler does not also run.
                true
            }

            // Set up click listener for the properties button
            binding.properties.setOnClickListener { view ->
                menuClick(view, item)
            }

            // Set visibility of properties button based on isPropertyHidden
            binding.properties.visibility =
                if (isPropertyHidden) View.GONE else View.VISIBLE
        }
    }

    /**
     * Grid version of the row holder with the same selection logic. It uses a bordered drawable
     * for unselected cells and loads APK icons from the File object.
     */
    inner class ItemRowViewHolderGrid(private val binding: ItemMyRowlayoutGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyFile) {
            if (item.isSelected) {
                binding.second.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.dim_blue
                    )
                )
            } else {
                // Unselected cells get the grey border drawable rather than a plain color.
                binding.second.background = ContextCompat.getDrawable(activity, R.drawable.bg_border_grey)
            }

            // Load date
            val file = item.fileCurrentPath?.let { File(it) }
            binding.date.text = file?.let { it.lastModified().getDate(activity) }

            // Load icon and set file name based on file type
            if (item.isApkPackage) {
                binding.firstline.text = item.name ?: item.file.name
                // Glide is given the File here, instead of the path string used by the list row.
                Glide.with(activity)
                    .load(item.file)
                    .placeholder(R.drawable.ic_android_white_24dp)
                    .into(binding.pictureIcon)
            } else {
                binding.firstline.text = item.file.name
                Glide.with(activity)
                    .load(activity.getFileIcon(item))
                    .placeholder(R.drawable.ic_file_generic)
                    .into(binding.pictureIcon)
            }

            // Set click listener for selection and normal click
            binding.second.setOnClickListener { view ->

                if (isSelectionMode) {
                    // Handle selection mode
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
                        // Restores the border drawable so that a deselected cell looks the same as
                        // an unselected one from bind.
                        binding.second.background =
                            ContextCompat.getDrawable(activity, R.drawable.bg_border_grey)
                        if (mSelectedFiles.size == 0) {
                            isSelectionMode = false
                            mSelectedFiles.clear()
                        }
                    }
                    iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                } else {
                    // Handle regular item click
                    iItemClickListener?.OnItemClickListener(item, view, absoluteAdapterPosition)
                }

                // Update UI based on selection size
                if (mSelectedFiles.size == 2) {
                    // Same rule as the list row: two selected items hide all properties buttons,
                    // and one shows them again.
                    isPropertyHidden = true
                    notifyDataSetChanged()
                } else if (mSelectedFiles.size == 1) {
                    isPropertyHidden = false
                    notifyDataSetChanged()
                }
            }

            // Enable selection mode with long click
            binding.second.setOnLongClickListener {
                // APK entries ignore the long-press here too.
                if (!item.isApkPackage) {
                    if (!isSelectionMode) isSelectionMode = true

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
                        binding.second.background =
                            ContextCompat.getDrawable(activity, R.drawable.bg_border_grey)
                        if (mSelectedFiles.size == 0) {
                            isSelectionMode = false
                            mSelectedFiles.clear()
                        }
                    }
                    iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                }
                // Consumes the long-press, as in the list row.
                true
            }

            // Set up click listener for the properties button
            binding.properties.setOnClickListener { view ->
                menuClick(view, item)
            }

            // Set visibility of properties button based on isPropertyHidden
            binding.properties.visibility =
                if (isPropertyHidden) View.GONE else View.VISIBLE
        }
    }

    companion object
}
