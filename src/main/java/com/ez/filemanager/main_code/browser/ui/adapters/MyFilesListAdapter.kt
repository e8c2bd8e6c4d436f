/*
 * Feeds a RecyclerView with MyFile rows in a list or grid layout, loading each row's modified date
 * off the main thread and its icon through Glide, and tracks a multi-selection. Both holder types
 * share the adapter's isSelectionMode, isPropertyHidden and mSelectedFiles. A long press enters
 * selection mode, later taps toggle rows, and each change is pushed to the selection listener with
 * the current map. filteredFiles is what gets bound: it aliases itemList until filter or
 * filterAppManager assigns a filtered list, and updateList or a blank query points it back. Taps
 * outside selection mode go to the click listener, and the overflow button goes to menuClick.
 */
package com.ez.filemanager.main_code.browser.ui.adapters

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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * viewGridOrList picks the row layout for every holder: exactly "LIST" gives the list row, and any
 * other value gives the grid row.
 */
class MyFilesListAdapter(
    val activity: Activity,
    private var itemList: ArrayList<MyFile>,
    private val iFileOperationsListeners: IFileOperationsListeners,
    private val viewGridOrList: String,
    private val isCategoryPath:Boolean,
    private val menuClick: (View,MyFile) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While true, taps on a row toggle its selection instead of reaching iItemClickListener. It
     * turns on with a long press or selectAll, and off once the selection empties.
     */
    var isSelectionMode: Boolean = false
    /**
     * Read by every bind to hide the overflow button. It is set when a tap leaves exactly two rows
     * selected or on selectAll, and cleared when a tap leaves one.
     */
    var isPropertyHidden: Boolean = false
    private var iItemClickListener: IItemClickListener? = null
    private var iItemSelectionListener: IItemSelectionListener? = null

    // Selected items, keyed by their adapter position
    private val mSelectedFiles = HashMap<Int, MyFile>()
    companion object {
        const val PATH_TYPE: Int = 0
        const val ITEM_TYPE: Int = 1
    }
    /**
     * Starts as the same list object as itemList, so edits through one show in the other until a
     * filter assigns a separate list.
     */
    private var filteredFiles: ArrayList<MyFile> = itemList


    /**
     * Example: "LIST" gives ItemRowViewHolder, while "GRID" or any other string gives
     * ItemRowViewHolderGrid; viewType plays no part in the choice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewGridOrList == "LIST") {
            val binding = ItemMyRowlayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemRowViewHolder(binding)
        } else {
            val binding = ItemMyRowlayoutGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemRowViewHolderGrid(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes filteredFiles, so it must be below getItemCount at bind time.
        val item : MyFile = filteredFiles[position]
        when (holder) {
            is ItemRowViewHolderGrid -> holder.bind(item)
            is ItemRowViewHolder -> holder.bind(item)
        }
    }

    inner class ItemRowViewHolder(private val binding: ItemMyRowlayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        private var dateJob: Job? = null
        fun bind(item: MyFile) {
            // Render the selection status of items
            if (!item.isSelected)
                binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_white)) //white
            else
                binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_blue)) //blue

            // A recycled holder may still have a date lookup running for its previous item;
            // cancelling it stops that older result from overwriting the date of the item now
            // bound.
            dateJob?.cancel()
            // lastModified reads the file system, so it runs on the IO dispatcher, and only the
            // text update hops back to Main.
            dateJob = CoroutineScope(Dispatchers.IO).launch {
                val date = item.file.lastModified().getDate(activity)

                withContext(Dispatchers.Main) {
                    binding.date.text = date
                }
            }

            // APK entries show their stored name when present, else the file name, and Glide loads
            // from the file path with an Android placeholder; other files get the icon resolved by
            // getFileIcon.
            if (item.isApkPackage) {
                binding.firstline.text = item.name ?: item.file.name
                Glide.with(activity).load(item.file.path).placeholder(R.drawable.ic_android_white_24dp).into(binding.pictureIcon)
            }else{
                binding.firstline.text = item.file.name
                Glide.with(activity).load(activity.getFileIcon(item.file)).placeholder(R.drawable.ic_file_generic).into(binding.pictureIcon)
            }

            // Handle item click events
            binding.second.setOnClickListener { view ->
                if (isSelectionMode) {
                    // The map is keyed by absoluteAdapterPosition read at tap time, so the key
                    // follows where the row sits now, not where it sat at bind.
                    if (!mSelectedFiles.containsKey(absoluteAdapterPosition)) {
                        item.isSelected = true
                        mSelectedFiles[absoluteAdapterPosition] = item
                        binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_blue))
                    } else {
                        item.isSelected  = false
                        mSelectedFiles.remove(absoluteAdapterPosition)
                        binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_white)) //white
                        // Deselecting the last row leaves selection mode, so the next tap opens
                        // the item again.
                        if (mSelectedFiles.isEmpty()) {
                            isSelectionMode = false
                            mSelectedFiles.clear()
                        }
                    }
                    // The listener receives the live map rather than a copy, plus the row just
                    // toggled.
                    iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                } else {
                    iItemClickListener?.OnItemClickListener(item, view,absoluteAdapterPosition)
                }
                when {
                    // Example: selecting a second row makes the size 2, which hides every overflow
                    // button and rebinds all rows; dropping back to one row shows them again.
                    // Sizes of 0, or of 3 and more, change nothing here.
                    mSelectedFiles.size == 2 -> {
                        isPropertyHidden = true
                        notifyDataSetChanged()
                    }
                    mSelectedFiles.size == 1 -> {
                        isPropertyHidden = false
                        notifyDataSetChanged()
                    }
                }
            }

            // Handle long click events
            binding.second.setOnLongClickListener { view ->
                if (item.isApkPackage)
                    // APK rows never enter selection; returning true still consumes the long
                    // press.
                    return@setOnLongClickListener true

                if (!isSelectionMode) {
                    // A long press turns selection mode on and then toggles the row, so
                    // long-pressing an already selected row deselects it.
                    isSelectionMode = true
                }

                if (!mSelectedFiles.containsKey(absoluteAdapterPosition)) {
                    item.isSelected = true
                    mSelectedFiles[absoluteAdapterPosition] = item
                    binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_blue))
                } else {
                    item.isSelected  = false
                    mSelectedFiles.remove(absoluteAdapterPosition)
                    binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_white)) //white
                    if (mSelectedFiles.isEmpty()) {
                        isSelectionMode = false
                        mSelectedFiles.clear()
                    }
                }
                // Unlike the tap handler, this path leaves isPropertyHidden alone and does not
                // rebind other rows.
                iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                true
            }

            // Handle overflow click events
            binding.properties.setOnClickListener { view ->
                menuClick(view, item)
            }

            // Visual processing
            binding.properties.visibility =  if (isPropertyHidden) View.GONE else View.VISIBLE
        }
    }

    /**
     * Follows the same flow as ItemRowViewHolder for the grid tile; an unselected tile gets the
     * grey border drawable instead of a plain colour.
     */
    inner class ItemRowViewHolderGrid(private val binding: ItemMyRowlayoutGridBinding) : RecyclerView.ViewHolder(binding.root) {
        private var dateJob: Job? = null
        fun bind(item: MyFile) {
            // Render the selection status of items
            if (!item.isSelected)
                binding.second.background = ContextCompat.getDrawable(activity, R.drawable.bg_border_grey)
            else
                binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_blue)) //dim_blue

            // Same cancel-then-launch as the list row, so a recycled tile never shows the date of
            // its earlier item.
            dateJob?.cancel()
            dateJob = CoroutineScope(Dispatchers.IO).launch {
                val date = item.file.lastModified().getDate(activity)

                withContext(Dispatchers.Main) {
                    binding.date.text = date
                }
            }

            if (item.isApkPackage){
                binding.firstline.text = item.name ?: item.file.name
                Glide.with(activity).load(item.file.path).placeholder(R.drawable.ic_android_white_24dp).into(binding.pictureIcon)
            }else{
                binding.firstline.text = item.file.name
                Glide.with(activity).load(activity.getFileIcon(item.file)).placeholder(R.drawable.ic_file_generic).into(binding.pictureIcon)
            }

            // Handle item click events
            binding.second.setOnClickListener { view ->
                if (isSelectionMode) {
                    if (!mSelectedFiles.containsKey(absoluteAdapterPosition)) {
                        item.isSelected = true
                        mSelectedFiles[absoluteAdapterPosition] = item
                        binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_blue)) //dim_blue
                    } else {
                        item.isSelected  = false
                        mSelectedFiles.remove(absoluteAdapterPosition)
                        binding.second.background = ContextCompat.getDrawable(activity, R.drawable.bg_border_grey)
                        if (mSelectedFiles.isEmpty()) {
                            isSelectionMode = false
                            mSelectedFiles.clear()
                        }
                    }
                    iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                } else {
                    iItemClickListener?.OnItemClickListener(item, view,absoluteAdapterPosition)
                }
                when {
                    // Same two-and-one rule as the list row: two selected rows hide every overflow
                    // button, and one shows them.
                    mSelectedFiles.size == 2 -> {
                        isPropertyHidden = true
                        notifyDataSetChanged()
                    }
                    mSelectedFiles.size == 1 -> {
                        isPropertyHidden = false
                        notifyDataSetChanged()
                    }
                }
            }



            // Handle long click events
            binding.second.setOnLongClickListener { view ->
                if (item.isApkPackage)
                    return@setOnLongClickListener true

                if (!isSelectionMode) {
                    isSelectionMode = true
                }
                if (!mSelectedFiles.containsKey(absoluteAdapterPosition)) {
                    item.isSelected = true
                    mSelectedFiles[absoluteAdapterPosition] = item
                    binding.second.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_blue))
                } else {
                    item.isSelected  = false
                    mSelectedFiles.remove(absoluteAdapterPosition)
                    binding.second.background = ContextCompat.getDrawable(activity, R.drawable.bg_border_grey)
                    if (mSelectedFiles.isEmpty()) {
                        isSelectionMode = false
                        mSelectedFiles.clear()
                    }
                }
                iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, item)
                true
            }

            // Handle overflow click events
            binding.properties.setOnClickListener { view ->
                menuClick(view, item)
            }

            // Visual processing
            binding.properties.visibility =  if (isPropertyHidden) View.GONE else View.VISIBLE
        }
    }

    /**
     * Marks position 0, and each non-directory directly after a directory, as PATH_TYPE. Example:
     * [dirA, dirB, file1, file2] yields PATH, ITEM, PATH, ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            PATH_TYPE
        } else if (filteredFiles[position - 1].isDirectory && !filteredFiles[position].isDirectory) {
            PATH_TYPE
        } else {
            ITEM_TYPE
        }
    }

    override fun getItemCount(): Int {
        return filteredFiles.size
    }

    /**
     * resetItems decides whether the selected rows' isSelected flags are cleared; keys outside the
     * current list size are skipped because those positions may no longer exist. With an empty map
     * nothing happens, not even a listener call.
     */
    fun clearSelection(resetItems: Boolean) {
        if (mSelectedFiles.isNotEmpty()) {
            if (resetItems) {
                mSelectedFiles.forEach{ item->
                    if (item.key in 0..<filteredFiles.size)
                        filteredFiles[item.key].isSelected = false
                }
            }
            isPropertyHidden = false
            isSelectionMode = false
            mSelectedFiles.clear()
            // Passes null as the item, as selectAll and deselectAll do, since no single row
            // changed.
            iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, null)
            // Rebinds every row so backgrounds and overflow buttons match the cleared state.
            notifyItemRangeChanged(0, filteredFiles.size)
        }
    }


    /**
     * itemList is cleared and refilled in place, so the list object given to the constructor
     * changes too, and any active filter is dropped. Selection state is left as it was.
     */
    fun updateList(newList: List<MyFile>) {
        itemList.clear()
        itemList.addAll(newList)
        filteredFiles = itemList
        notifyDataSetChanged() // Inform the list that all data has changed
    }

    /**
     * Matches file names case-insensitively: for "doc", both "Doc1.txt" and "mydoc.pdf" stay. A
     * blank query such as "  " restores the full itemList.
     */
    fun filter(query: String) {
        filteredFiles = if (query.isBlank()) {
            itemList // Returns the full list when the query is blank
        } else {
            itemList.filter {
                val fileName = it.file.name
                fileName.contains(query, ignoreCase = true) // Match search input
            } as ArrayList<MyFile>
        }
        notifyDataSetChanged() // Notifies that all data has been refreshed
    }

    /**
     * Works like filter but matches the display name, falling back to the file name. Any exception
     * is reported to Crashlytics, and filteredFiles then keeps its previous list.
     */
    fun filterAppManager(query: String) {
        try {
            filteredFiles = if (query.isBlank()) {
                itemList // Returns the full list when the query is blank
            } else {
                itemList.filter {
                    // A null name falls back to the file name, as the row shows.
                    val fileName = it.name ?: it.file.name
                    fileName.contains(query, ignoreCase = true) // Match search input
                } as ArrayList<MyFile>
            }
            notifyDataSetChanged() // Notifies that all data has been refreshed
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Keys are indices in filteredFiles, matching the adapter positions used by the tap handlers.
     * Existing entries at those indices are overwritten, so the map ends with one entry per shown
     * row.
     */
    fun selectAll() {
        filteredFiles.forEachIndexed { index, myFile ->
            myFile.isSelected = true
            mSelectedFiles[index] = myFile
        }
        isSelectionMode = true
        // Many rows are selected, so the overflow button is hidden just as the two-row tap rule
        // does.
        isPropertyHidden = true
        iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, null)
        notifyDataSetChanged()
    }

    fun deselectAll() {
        // Rows in the current list are unmarked, and the whole selection is cleared.
        filteredFiles.forEach { myFile -> myFile.isSelected = false }
        mSelectedFiles.clear()
        isSelectionMode = false
        isPropertyHidden = false
        iItemSelectionListener?.OnItemSelectionListener(mSelectedFiles, null)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions are only logged. With no filter active, filteredFiles is itemList, so
     * removeAt already updated both; otherwise the same object is also removed from itemList so
     * that clearing the filter does not bring it back.
     */
    fun removeItem(position: Int) {
        if (position >= 0 && position < filteredFiles.size) {
            val removed = filteredFiles.removeAt(position)
            if (filteredFiles !== itemList) itemList.remove(removed)
            notifyItemRemoved(position) // Notify the adapter that an item has been removed.
        } else {
            Log.e("DiffCallback", "Invalid indices - old: $position")
        }

    }

    /**
     * Ids equal positions, so a row's id changes whenever rows above it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnIItemClickListener(iItemClickListener: IItemClickListener) {
        this.iItemClickListener = iItemClickListener
    }

    fun setOnItemSelectionListener(iItemSelectionListener: IItemSelectionListener) {
        this.iItemSelectionListener = iItemSelectionListener
    }



}
