/*
 * Shows audio FileModel entries in a RecyclerView, grouped under header rows by day, by first
 * letter of the name, or by size bucket, and lets the user select several entries. Data comes in
 * through submitOriginalData, which keeps the raw list. sortBy then orders it, and submitData
 * builds the header-plus-item rows on a background coroutine before handing them to the
 * ListAdapter on the main thread. Item rows and header rows share the mutable isSelected flag on
 * the FileModel objects in currentList. Clicks flip those flags and send an "updateSelection"
 * payload, so only the check marks are redrawn, and afterwards the affected group and header flags
 * are brought back in line. sortType, set by sortBy, decides how rows are grouped and also how
 * headers are labelled and matched to their items.
 */
package com.ez.filemanager.main_code.restore.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ez.filemanager.databinding.ItemDateSelectionBinding
import com.ez.filemanager.databinding.ItemFilesBinding
import com.ez.filemanager.main_code.browser.utils.extesnions.convertBytes
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.utils.Sort
import com.calverel.file.manager.explorer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onSelection is called with true when selection mode turns on. onAllSelection gets whether every
 * row is selected. onSort gets true when a sort starts and false once the grouped rows are
 * submitted. onOpen gets a tapped item when selection mode is off.
 */
class AudiosAdapter(
    private val fromRecovery:Boolean=false,
    private val onSelection: (Boolean) -> Unit,
    private val onAllSelection: (Boolean) -> Unit,
    private val onSort: (Boolean) -> Unit,
    private val onOpen: (FileModel) -> Unit
) : ListAdapter<FileModel, RecyclerView.ViewHolder>(AudiosDiffCallback) {

    /**
     * Once true, taps toggle selection instead of opening. It is set by a long press or by a
     * header's select-all click, and nothing in this class sets it back to false.
     */
    var selectionAvailability = false
    /**
     * Holds the list last given to submitOriginalData. filteredList starts as a copy of it and is
     * the list that sortBy orders.
     */
    private val originalList = mutableListOf<FileModel>()
    private val filteredList = mutableListOf<FileModel>()
    /**
     * Holds one of "date", "name" or "size". It picks the grouping in submitData and the header
     * label and group matching in the view holders; a submitData before any sortBy groups by day.
     */
    private var sortType = "date"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a header row and any other value an item row, matching getItemViewType.
        return if (viewType == 0) {
            val binding = ItemDateSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderSelectionViewHolder(binding)
        } else {
            val binding = ItemFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is HeaderSelectionViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * With a payload, only the selection indicator is refreshed and the rest of the row is left as
     * it is. An empty payload list falls back to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (holder is ViewHolder) {
            holder.updateSelection(getItem(position))
        } else if (holder is HeaderSelectionViewHolder) {
            holder.updateSelection(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only rows whose viewType is "header" become type 0; every other row, including one with
        // a null viewType, is type 1.
        return if (getItem(position).viewType == "header") 0 else 1
    }


    /**
     * Every row is set, headers included, so each header checkbox matches its items. The payload
     * limits the rebind to the selection indicator.
     */
    fun selectAll(condition: Boolean) {
        currentList.forEach {
            it.isSelected = condition
        }
        notifyItemRangeChanged(0, currentList.size, "updateSelection")
    }

    fun sortBy(sort: Sort) {
        // onSort(true) is sent before the synchronous sort. The matching onSort(false) comes later
        // from the grouping coroutine, after its submitList.
        onSort(true)
        sortType = when (sort) {
            Sort.NAME_UP, Sort.NAME_DOWN -> "name"
            Sort.SIZE_UP, Sort.SIZE_DOWN -> "size"
            Sort.DATE_UP, Sort.DATE_DOWN -> "date"
        }

        val sortedList = when (sort) {
            // Orders only by the lowercased first character, so names sharing a first letter keep
            // their order from filteredList, because sortedBy is stable. A null name gives a null
            // key, which sorts first.
            Sort.NAME_UP -> filteredList.sortedBy {
                it.name?.get(0)?.toString()?.lowercase()
            }
            Sort.NAME_DOWN -> filteredList.sortedByDescending {
                it.name?.get(0)?.toString()?.lowercase()
            }
            Sort.SIZE_UP -> filteredList.sortedBy {
                it.size
            }
            Sort.SIZE_DOWN -> filteredList.sortedByDescending {
                it.size
            }
            Sort.DATE_UP -> filteredList.sortedBy {
                it.date
            }
            Sort.DATE_DOWN -> filteredList.sortedByDescending {
                it.date
            }
        }
        // Grouping depends on this order: each group method opens a new header whenever the key
        // changes from the previous item.
        submitData(sortedList)
    }

    /**
     * Replaces both backing lists and then sorts, because submitData only groups rows and never
     * reorders them.
     */
    fun submitOriginalData(list: List<FileModel>, sort: Sort) {
        originalList.clear()
        filteredList.clear()
        originalList.addAll(list)
        filteredList.addAll(originalList)
        sortBy(sort)
    }

    /**
     * The list must already be ordered for the current sortType. Any other sortType value submits
     * nothing.
     */
    @SuppressLint("SimpleDateFormat")
    fun submitData(list: List<FileModel>) {
        when (sortType) {
            "date" -> {
                dateSort(list)
            }
            "name" -> {
                nameSort(list)
            }
            "size" -> {
                sizeSort(list)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sizeSort(list: List<FileModel>) {
        // Upper bounds in bytes of the size groups
        val splitList = listOf<Long>(512000,
            1048576,
            5242880,
            10485760,
            52428800,
            524288000,
            1073741824,
            1099511627776)

        // Rows are built on Dispatchers.Default and joined, then submitList, the notify call and
        // onSort(false) run back on Main. Each call launches in a new scope that is not tied to a
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            val rows = mutableListOf<FileModel>()
            val job3 = CoroutineScope(Dispatchers.Default).launch {
                var header = 0L
                for (item in list) {
                    // Picks the smallest bound at or above the size, with a null size counted as
                    // 0. For example, 700000 bytes falls under 1048576, and 2 GiB under the last
                    // bound, 1 TiB.
                    val splitValue = splitList.firstOrNull {
                        (item.size ?: 0L) <= it
                    }

                    // Only sizes up to 1099511627776 bytes find a bound. Larger ones get null here
                    // and are not added to rows.
                    splitValue?.let { value ->
                        if (header != value) {
                            header = value
                            // The header row stores the bound itself as its size. formatSize later
                            // labels the header from this number.
                            rows.add(
                                FileModel(
                                    size = header.toLong(),
                                    viewType = "header",
                                    isSelected = false
                                )
                            )
                        }
                        rows.add(item)
                    }
                }
            }
            job3.join()
            submitList(rows)
            // submitList gets a new list each time. The full refresh redraws the rows anyway.
            notifyDataSetChanged()
            onSort(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun nameSort(list: List<FileModel>) {

        CoroutineScope(Dispatchers.Main).launch {
            val rows = mutableListOf<FileModel>()
            val job3 = CoroutineScope(Dispatchers.Default).launch {
                // header starts empty, so the first non-null name always opens a group.
                var header = ""
                for (item in list) {
                    // A header is added for the first non-null name and whenever a non-null name
                    // does not start with the current header. Null names never open a group.
                    if (item.name?.lowercase()?.let { header.isEmpty() || !it.startsWith(header) } == true) {
                        // The header is the lowercased first letter: "Beat.mp3" gives "b", and a
                        // following "bass.mp3" stays in that group because it starts with "b".
                        header = item.name?.substring(0, 1)?.lowercase() ?: header
                        rows.add(
                            FileModel(
                                name = header,
                                viewType = "header",
                                isSelected = false
                            ))
                    }
                    rows.add(item)
                }

            }
            job3.join()
            submitList(rows)
            notifyDataSetChanged()
            onSort(false)
        }
    }

    @SuppressLint("SimpleDateFormat", "NotifyDataSetChanged")
    private fun dateSort(list: List<FileModel>) {
        CoroutineScope(Dispatchers.Main).launch {
            val rows = mutableListOf<FileModel>()
            val job3 = CoroutineScope(Dispatchers.Default).launch {
                // dd/MM/yyyy keeps only the calendar day, so items from the same day share a
                // header whatever their time.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                var header = ""

                for (item in list) {
                    val date = item.date
                    val dateString = simpleDateFormat.format(date)
                    // header starts empty and a formatted date is never empty, so the first item
                    // always opens a group.
                    if (header != dateString) {
                        header = dateString
                        // The header keeps the timestamp of the first item of its day. formatDate
                        // turns that timestamp into the label.
                        rows.add(
                            FileModel(
                                date = date,
                                viewType = "header",
                                isSelected = false
                            ))
                    }
                    rows.add(item)
                }
            }
            job3.join()
            submitList(rows)
            notifyDataSetChanged()
            onSort(false)
        }
    }

    object AudiosDiffCallback : DiffUtil.ItemCallback<FileModel>() {
        override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            // Rows are matched by path, and their contents are compared with FileModel equality.
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ItemFilesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(audio: FileModel) {
            updateSelection(audio)
            // On item rows the tvDate view shows the converted size; a null size leaves it blank.
            binding.tvDate.text = audio.size?.convertBytes() ?: ""
            binding.tvTitle.text = audio.name
            binding.tvFileType.text = "Audio"

            binding.ivFile.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_audio_restore))

            // A long press turns on selection mode, reporting it only the first time, and toggles
            // this row in the same gesture.
            binding.root.setOnLongClickListener {
                if (!selectionAvailability) {
                    selectionAvailability = true
                    onSelection(selectionAvailability)
                }
                audio.isSelected = !audio.isSelected
                // adapterPosition is read when the click happens, not when the row was bound.
                notifyItemChanged(adapterPosition, "updateSelection")
                // After the toggle, the header of this item's group is recomputed so that its
                // checkbox shows whether the whole group is selected.
                when (sortType) {
                    "size" -> {
                        checkSubListBySize(audio)
                    }
                    "name" -> {
                        checkSubListByName(audio)
                    }
                    "date" -> {
                        checkSubListByDate(audio)
                    }
                }
                // Header rows count as well, so every row must be selected for true. An empty list
                // gives true.
                onAllSelection(currentList.all { it.isSelected })
                return@setOnLongClickListener true
            }

            binding.root.setOnClickListener {
                if (selectionAvailability) {
                    audio.isSelected = !audio.isSelected
                    notifyItemChanged(adapterPosition, "updateSelection")
                    when (sortType) {
                        "size" -> {
                            checkSubListBySize(audio)
                        }
                        "name" -> {
                            checkSubListByName(audio)
                        }
                        "date" -> {
                            checkSubListByDate(audio)
                        }
                    }
                    // Same group update as the long press, but a plain click only toggles once
                    // selection mode is on; otherwise it opens the item.
                    onAllSelection(currentList.all { it.isSelected })
                } else {
                    onOpen(audio)
                }
            }
        }

        /**
         * A row is in the group when its smallest bound at or above its size is the same as the
         * audio's. For example, a 3000000-byte audio has bound 5242880, so the header with size
         * 5242880 and items of 1048577 to 5242880 bytes match, with a null size counted as 0.
         */
        private fun checkSubListBySize(audio: FileModel) {
            val splitList = listOf<Long>(512000,
                1048576,
                5242880,
                10485760,
                52428800,
                524288000,
                1073741824,
                1099511627776)
            val audioSize = audio.size ?: 0L
            val subList = currentList.filter {
               return@filter splitList.firstOrNull {size->
                    (it.size ?: 0L)<=size
                } == splitList.firstOrNull { size -> audioSize<=size }
            }
            // The group header is the entry without a name
            val lastItem = subList.firstOrNull { it.name == null }


            // Header rows are skipped because their name is null. The first unselected item row in
            // the group clears the header and ends the check.
            for (item in subList) {
                if (item.name != null) {
                    // Both sizes share the same smallest bound, so this test holds for every row
                    // in subList.
                    if (splitList.any {size->
                            audioSize<=size && (item.size ?: 0L)<=size
                        }) {
                        if (!item.isSelected) {
                            lastItem?.isSelected = false
                            notifyItemChanged(currentList.indexOf(lastItem), "updateSelection")
                            return
                        }
                    }
                }
            }
            // Reached only when every item row in the group is selected, so the header is marked
            // selected.
            lastItem?.isSelected = true
            notifyItemChanged(currentList.indexOf(lastItem), "updateSelection")

        }

        private fun checkSubListByName(audio: FileModel) {
            // The group key is the lowercased first letter. Header rows hold exactly that letter
            // as their name, so they fall into subList too.
            val char = audio.name?.substring(0, 1)?.lowercase()
            val subList = currentList.filter {
                it.name?.substring(0, 1)?.lowercase() == char
            }
            val lastItem = subList.firstOrNull { it.viewType == "header" }

            // The first unselected letter-mate clears the group's header row. If none
            // is found, that row is marked selected.
            for (item in subList) {
                if (item.viewType != "header") {
                    if (item.name?.substring(0, 1)?.lowercase() == char && !item.isSelected) {
                        lastItem?.isSelected = false
                        notifyItemChanged(currentList.indexOf(lastItem), "updateSelection")
                        return
                    }
                }
            }
            lastItem?.isSelected = true
            notifyItemChanged(currentList.indexOf(lastItem), "updateSelection")

        }

        @SuppressLint("SimpleDateFormat")
        private fun checkSubListByDate(audio: FileModel) {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            // Uses the same day string as dateSort, so the group here matches the rows under one
            // date header.
            val audioDate = simpleDateFormat.format(audio.date)
            val subList = currentList.filter {
                simpleDateFormat.format(it.date) == audioDate
            }
            // The day's header row is the entry in subList with a null name.
            val lastItem = subList.firstOrNull { it.name == null }


            for (item in subList) {
                if (item.name != null) {
                    // This repeats the subList filter, so it holds for every row checked.
                    if (simpleDateFormat.format(item.date) == audioDate) {
                        if (!item.isSelected) {
                            lastItem?.isSelected = false
                            notifyItemChanged(currentList.indexOf(lastItem), "updateSelection")
                            return
                        }
                    }
                }
            }

            // Reached when every item row of that day is selected, or when the day has only its
            // header.
            lastItem?.isSelected = true
            notifyItemChanged(currentList.indexOf(lastItem), "updateSelection")
        }

        fun updateSelection(photos: FileModel) {
            // Only the check icon's visibility changes; hidden uses GONE.
            binding.ivCheck.visibility = if (photos.isSelected) View.VISIBLE else View.GONE
        }
    }

    inner class HeaderSelectionViewHolder(private val binding: ItemDateSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SimpleDateFormat")
        fun bind(photos: FileModel) {
            updateSelection(photos)
            // The label follows sortType: a size-bucket text, the first letter, or a day label.
            // Any other value shows an empty string.
            binding.tvDate.text = when (sortType) {
                "size" -> formatSize(photos.size)
                "name" -> photos.name?.substring(0, 1)
                "date" -> formatDate(photos.date )
                else -> ""
            }

            binding.ivSelectAll.setOnClickListener handler@{
                handleSelectAllClick(photos)
            }


        }

        /**
         * Compares the yyyyMMdd form of the timestamp with that of today and of yesterday in the
         * default time zone. Calendar.add rolls the year back, so on January 1 yesterday is
         * December 31. Other days use the "EEE, dd MMM, yy" pattern in the default locale.
         */
        fun formatDate( dateLong: Long?): String {
            val today = Calendar.getInstance().time
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -1)
            val yesterday: Date = cal.time
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val dt = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

            val date = if (sdf.format(dateLong) == dt.format(today)) {
                "Today"
            } else if (sdf.format(dateLong) == dt.format(yesterday)) {
                "Yesterday"
            } else {
                val formatter = SimpleDateFormat("EEE, dd MMM, yy", Locale.getDefault())
                formatter.format(dateLong)
            }
            return date
        }
        /**
         * Clicking a header always turns on selection mode and reports it each time. It then flips
         * the header and copies the header's new state to every row in its group.
         */
        private fun handleSelectAllClick(item: FileModel) {
            selectionAvailability = true
            onSelection(selectionAvailability)
            item.isSelected = !item.isSelected
            notifyItemChanged(adapterPosition, "updateSelection")
            when (sortType) {
                "size" -> bySize(item)
                "name" -> byName(item)
                "date" -> byDate(item)
            }
            onAllSelection(currentList.all { it.isSelected })
        }

        private fun formatSize(size: Long?): String {
            // The sizes use integer division. 5242880 gives kb 5120, mb 5 and gb 0, so the label
            // is less_than_mb with "5". 512000 gives kb 500 and mb 0, so it uses less_than_kb with
            // "500". 1073741824 gives gb 1.
            val kb = (size ?: 0L) / 1024
            val mb = kb / 1024
            val gb = mb / 1024
            val date = if (gb > 0) {
                binding.tvDate.context.getString(R.string.less_than_gb, "$gb")
            } else if (mb > 0) {
                binding.tvDate.context.getString(R.string.less_than_mb, "$mb")
            } else {
                binding.tvDate.context.getString(R.string.less_than_kb, "$kb")
            }
            return date
        }

        private fun bySize(item: FileModel) {
            val splitList = listOf<Long>(512000,
                1048576,
                5242880,
                10485760,
                52428800,
                524288000,
                1073741824,
                1099511627776)

            // A header's size is its own bound, so value is that header's bound. A header for the
            // last bound covers up to 1 TiB.
            val value = splitList.firstOrNull {
                (item.size ?: 0L) <= it
            }
            value?.let { header ->

                for (lItem in currentList) {
                    val size = lItem.size ?: 0L
                    // The bound is the group's upper limit; the lower limit is worked out below.
                    if (size <= header) {
                        // A row belongs to the group when its size is above the previous bound and
                        // at most this one. For example, header 5242880 covers 1048577 to 5242880.
                        // For the first bound, getOrNull(-1) gives null, so the lower limit is 0,
                        // and zero or missing sizes also belong to that group.
                        val previousSize = (splitList.getOrNull(splitList.indexOf(header) - 1) ?: 0).toLong()
                        if (size > previousSize || header == splitList.first()) {
                            // The header itself passes the test, since its size equals the bound,
                            // and gets its own value back.
                            lItem.isSelected = item.isSelected
                            notifyItemChanged(currentList.indexOf(lItem), "updateSelection")
                        }
                    }
                }
            }
        }

        private fun byName(item: FileModel) {
            for (lItem in currentList) {
                // Every row whose lowercased first letter matches the header's name gets the
                // header's state, the header included.
                if (lItem.name?.substring(0, 1)?.lowercase() == item.name?.substring(0, 1)?.lowercase()) {
                    lItem.isSelected = item.isSelected
                    notifyItemChanged(currentList.indexOf(lItem), "updateSelection")
                }
            }
        }

        @SuppressLint("SimpleDateFormat")
        private fun byDate(item: FileModel) {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            for (lItem in currentList) {
                // Every row on the same dd/MM/yyyy day as the header's stored date gets the
                // header's state, the header included.
                if (simpleDateFormat.format(lItem.date) == simpleDateFormat.format(item.date)) {
                    lItem.isSelected = item.isSelected
                    notifyItemChanged(currentList.indexOf(lItem), "updateSelection")
                }
            }
        }

        fun updateSelection(photos: FileModel?) {
            // A null or unselected model shows the unchecked box, and a selected one the blue
            // checkbox.
            binding.ivSelectAll.setImageResource(if (photos?.isSelected == true) R.drawable.ic_checkbox_blue else R.drawable.ic_checkbox_unchecked)
        }
    }
}
