/*
 * Shows video files in a grid-like list that is split into groups, each group opened by a header
 * row, and lets the user select rows one at a time or a whole group at once. submitOriginalData
 * stores the rows and calls sortBy, which orders them and hands them to submitData; submitData
 * picks dateSort, nameSort or sizeSort to insert the header rows and submit the result. sortType
 * is shared state: it decides how headers are built, what a header shows, and which rows a
 * selection toggle spreads to. Selection changes are redrawn with the "updateSelection" payload,
 * so only checkmarks are refreshed and thumbnails are not reloaded.
 */
package com.ez.filemanager.main_code.restore.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ez.filemanager.databinding.ItemDateSelectionBinding
import com.ez.filemanager.databinding.ItemVideosBinding
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.utils.Sort
import com.calverel.file.manager.explorer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onSelection receives true when selection mode starts, onAllSelection receives whether every row
 * (headers included) is selected after a toggle, onOpen receives a tapped row outside selection
 * mode, and onSort receives true when a sort starts and false once its list has been submitted.
 */
class VideosAdapter(private val fromRecovery: Boolean = false, private val onSelection: (Boolean) -> Unit, private val onAllSelection: (Boolean) -> Unit, private val onOpen: (FileModel) -> Unit, private val onSort: ((Boolean) -> Unit)) :
    ListAdapter<FileModel, RecyclerView.ViewHolder>(VideosDiffUtil) {
    /**
     * Holds the rows last passed to submitOriginalData; its only use is to be copied into
     * filteredList.
     */
    private val originalList = mutableListOf<FileModel>()
    /**
     * The grouped list with header rows, cleared and refilled by every sort and then given to
     * submitList.
     */
    private val updateList = mutableListOf<FileModel>()
    /**
     * Source rows that sortBy orders; submitOriginalData fills it with the same rows as
     * originalList.
     */
    private val filteredList = mutableListOf<FileModel>()
    /**
     * One of "date", "name" or "size", set by sortBy; any other value would make submitData build
     * nothing and header labels blank.
     */
    private var sortType: String = "date"
    /**
     * Selection mode flag: while true a tap toggles a row instead of opening it. Nothing in this
     * class sets it back to false, but it is public so the host can.
     */
    var selectionAvailability = false

    /**
     * The view type numbers must match getItemViewType: 0 for header rows, anything else for video
     * rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemDateSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderSelectionViewHolder(binding)
        } else {
            val binding = ItemVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderSelectionViewHolder -> holder.bind(getItem(position))
            is ViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * A non-empty payload means only the selection state changed, so just the checkbox or tick is
     * redrawn; an empty one falls through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder) {
                is ViewHolder -> holder.updateSelection(getItem(position))
                is HeaderSelectionViewHolder -> holder.updateSelection(getItem(position))
            }
        }
    }

    /**
     * Only a row whose viewType is exactly "header" is drawn as a header.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.viewType != "header") 1 else 0
    }

    inner class HeaderSelectionViewHolder(private val binding: ItemDateSelectionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The header label follows sortType: the day for date grouping, the first character of the
         * header's name for name grouping, and the bucket size for size grouping.
         */
        @SuppressLint("SimpleDateFormat")
        fun bind(photos: FileModel) {
            updateSelection(photos)
            binding.tvDate.text = when (sortType) {
                "date" -> formatDate(photos.date)
                "name" -> photos.name?.substring(0, 1)
                "size" -> formatSize(photos.size)
                else -> ""
            }
            binding.ivSelectAll.setOnClickListener {
                handleSelectAllClick(photos)
            }
        }

        /**
         * Compares yyyyMMdd strings so only the calendar day matters; a date from today reads
         * "Today", one from the day before reads "Yesterday", and any other day uses the short
         * weekday, day, month and two-digit year pattern.
         */
        fun formatDate(date: Long?): String {
            val todayDate = Calendar.getInstance().time
            val yesterdayCalendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }

            val yesterdayDate = yesterdayCalendar.time

            return when {
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date) ==
                        SimpleDateFormat(
                            "yyyyMMdd",
                            Locale.getDefault()
                        ).format(todayDate) -> "Today"

                SimpleDateFormat(
                    "yyyyMMdd", Locale.getDefault()
                )
                    .format(date) ==
                        SimpleDateFormat(
                            "yyyyMMdd",
                            Locale.getDefault()
                        ).format(yesterdayDate) -> "Yesterday"

                else -> SimpleDateFormat("EEE, dd MMM, yy", Locale.getDefault()).format(date)
            }
        }

        /**
         * Toggles the header, enters selection mode, then copies the header's new state onto every
         * row of its group via the grouping matching sortType, before reporting whether the whole
         * list is selected.
         */
        private fun handleSelectAllClick(model: FileModel) {
            selectionAvailability = true
            onSelection(selectionAvailability)
            model.isSelected = !model.isSelected
            notifyItemChanged(adapterPosition, "updateSelection")
            when (sortType) {
                "date" -> byDate(model)
                "name" -> byName(model)
                "size" -> bySize(model)
            }
            onAllSelection(currentList.all { it.isSelected })
        }

        /**
         * Uses whole units from integer division. For a header of 5242880 bytes this gives 5120
         * KB, 5 MB and 0 GB, so the MB string gets "5"; for 512000 bytes it gives 500 KB and 0 MB,
         * so the KB string gets "500".
         */
        private fun formatSize(size: Long?): String {
            val sizeInKb = (size ?: 0) / 1024
            val sizeInMb = sizeInKb / 1024
            val sizeInGb = sizeInMb / 1024

            return when {
                sizeInGb > 0 -> {
                    binding.tvDate.context.getString(R.string.less_than_gb, sizeInGb.toString())
                }

                sizeInMb > 0 -> {
                    binding.tvDate.context.getString(R.string.less_than_mb, sizeInMb.toString())
                }

                else -> {
                    binding.tvDate.context.getString(R.string.less_than_kb, sizeInKb.toString())
                }
            }
        }

        /**
         * A group is the half-open range between two adjacent thresholds. For a size of 3000000
         * the first threshold at or above it is 5242880, the previous one is 1048576, so every row
         * with size in (1048576, 5242880] takes the header's state; for the first threshold the
         * lower bound is 0.
         */
        private fun bySize(model: FileModel) {
            val size = listOf<Long>(512000, 1048576, 5242880, 10485760, 52428800, 524288000, 1073741824, 1099511627776)
            val detectedSize = size.firstOrNull { (model.size ?: 0) <= it }
            detectedSize?.let { currentItemSize ->
                currentList.forEach {
                    if ((it.size ?: 0) <= currentItemSize && (it.size ?: 0) > (size.getOrNull(size.indexOf(currentItemSize) - 1) ?: 0)) {
                        it.isSelected = model.isSelected
                        notifyItemChanged(currentList.indexOf(it), "updateSelection")
                    }
                }
            }
        }

        /**
         * Matches rows whose first character equals the header's, ignoring case, which is the same
         * rule nameSort used to place the header.
         */
        private fun byName(model: FileModel) {
            currentList.forEach {
                if (it.name?.substring(0, 1)?.lowercase() == model.name?.substring(0, 1)?.lowercase()) {
                    it.isSelected = model.isSelected
                    notifyItemChanged(currentList.indexOf(it), "updateSelection")
                }
            }
        }

        /**
         * The header carries the date of the first row of its day, so comparing dd/MM/yyyy strings
         * picks out exactly that day's rows.
         */
        @SuppressLint("SimpleDateFormat")
        private fun byDate(model: FileModel) {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            currentList.forEach {
                if (simpleDateFormat.format(it.date) == simpleDateFormat.format(model.date)) {
                    it.isSelected = model.isSelected
                    notifyItemChanged(currentList.indexOf(it), "updateSelection")
                }
            }
        }

        /**
         * Takes a nullable row so a missing row shows the unchecked box.
         */
        fun updateSelection(photos: FileModel?) {
            binding.ivSelectAll.setImageResource(if (photos?.isSelected == true) R.drawable.ic_checkbox_blue else R.drawable.ic_checkbox_unchecked)
        }
    }

    inner class ViewHolder(private val binding: ItemVideosBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videos: FileModel) {
            updateSelection(videos)
            // The 0.1f thumbnail asks Glide to show a tenth-size image first while the full frame
            // loads.
            Glide.with(binding.root).load(videos.path).thumbnail(0.1f).centerCrop().placeholder(android.R.drawable.ic_menu_gallery).into(binding.ivVideos)
            // Duration is in milliseconds and shown as minutes:seconds, each padded to two digits;
            // 125000 gives "02:05", and minutes are not wrapped into hours, so 3725000 gives
            // "62:05".
            binding.tvDuration.text =
                "${((videos.duration?.toInt() ?: 0) / 1000 / 60).toString().padStart(2, '0')}:${((videos.duration?.toInt() ?: 0) / 1000 % 60).toString().padStart((2), '0')}"
            binding.root.setOnLongClickListener {
                handleLongClick(videos)
            }

            binding.root.setOnClickListener {
                handleClick(videos)
            }
        }


        /**
         * Returning true consumes the long press so the click listener does not also fire for it.
         */
        private fun handleLongClick(model: FileModel): Boolean {
            if (!selectionAvailability) {
                selectionAvailability = true
                onSelection(true)
            }
            model.isSelected = !model.isSelected
            notifyItemChanged(adapterPosition, "updateSelection")
            when (sortType) {
                "date" -> checkSubListByDate(model)
                "name" -> checkSubListByName(model)
                "size" -> checkSubListBySize(model)
            }
            onAllSelection(currentList.all { it.isSelected })
            return true
        }

        /**
         * Outside selection mode a tap opens the row; inside it the tap toggles the row and
         * refreshes its group header.
         */
        private fun handleClick(model: FileModel) {
            if (selectionAvailability) {
                model.isSelected = !model.isSelected
                notifyItemChanged(adapterPosition, "updateSelection")
                when (sortType) {
                    "date" -> checkSubListByDate(model)
                    "name" -> checkSubListByName(model)
                    "size" -> checkSubListBySize(model)
                }
                onAllSelection(currentList.all { it.isSelected })
            } else {
                onOpen(model)
            }
        }

        /**
         * Finds the row's size bucket the same way as the header's bySize, then takes the row with
         * a null name in that bucket as its header. The header is unchecked as soon as one named
         * row in the bucket is unselected, and checked only if all are selected.
         */
        private fun checkSubListBySize(model: FileModel) {
            val size = listOf<Long>(512000, 1048576, 5242880, 10485760, 52428800, 524288000, 1073741824, 1099511627776)
            val detectedSize = size.firstOrNull { (model.size ?: 0) <= it } ?: return
            val lowerSize = size.getOrNull(size.indexOf(detectedSize) - 1) ?: 0
            val modelByDate = currentList.filter { (it.size ?: 0) <= detectedSize && (it.size ?: 0) > lowerSize }
            val item1 = modelByDate.firstOrNull { it.name == null }
            for (item in modelByDate) {
                if (item.name != null) {
                    if (!item.isSelected) {
                        item1?.isSelected = false
                        notifyItemChanged(currentList.indexOf(item1), "updateSelection")
                        return
                    }
                }
            }
            item1?.isSelected = true
            notifyItemChanged(currentList.indexOf(item1), "updateSelection")
        }

        /**
         * The header's name is the group letter itself, so it passes the same first-letter filter
         * and is then found by its viewType.
         */
        private fun checkSubListByName(model: FileModel) {
            val detectedName = model.name?.substring(0, 1)?.lowercase()
            val modelByDate = currentList.filter { it.name?.substring(0, 1)?.lowercase() == detectedName }
            val item1 = modelByDate.firstOrNull { it.viewType == "header" }
            for (item in modelByDate) {
                if (item.viewType != "header") {
                    if (item.name?.substring(0, 1)?.lowercase() == detectedName && !item.isSelected) {
                        item1?.isSelected = false
                        notifyItemChanged(currentList.indexOf(item1), "updateSelection")
                        return
                    }
                }
            }
            item1?.isSelected = true
            notifyItemChanged(currentList.indexOf(item1), "updateSelection")
        }

        /**
         * Same rule as the size variant, grouped by dd/MM/yyyy day: the header ends up checked
         * only when every named row of that day is selected.
         */
        @SuppressLint("SimpleDateFormat")
        private fun checkSubListByDate(model: FileModel) {
            val detectedDate = SimpleDateFormat("dd/MM/yyyy").format(model.date)
            val modelByDate = currentList.filter {
                SimpleDateFormat("dd/MM/yyyy").format(it.date) == SimpleDateFormat("dd/MM/yyyy").format(model.date)
            }
            val item1 = modelByDate.firstOrNull { it.name == null }
            for (item in modelByDate) {
                if (item.name != null) {
                    if (SimpleDateFormat("dd/MM/yyyy").format(item.date) == detectedDate && !item.isSelected) {
                        item1?.isSelected = false
                        notifyItemChanged(currentList.indexOf(item1), "updateSelection")
                        return
                    }
                }
            }
            item1?.isSelected = true
            notifyItemChanged(currentList.indexOf(item1), "updateSelection")
        }

        /**
         * A selected video shows the tick; an unselected one hides it completely.
         */
        fun updateSelection(photos: FileModel) {
            binding.ivSelect.visibility = if (photos.isSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Marks every row, headers included, and redraws them all through the payload path so
     * thumbnails are not reloaded.
     */
    fun selectAll(isSelected: Boolean) {
        currentList.forEach { it.isSelected = isSelected }
        notifyItemRangeChanged(0, currentList.size, "updateSelection")
    }

    /**
     * Sets sortType before building the list so the grouping and header labels match the new
     * order.
     */
    fun sortBy(sort: Sort) {
        onSort(true)
        sortType = when (sort) {
            Sort.NAME_UP, Sort.NAME_DOWN -> "name"
            Sort.SIZE_UP, Sort.SIZE_DOWN -> "size"
            Sort.DATE_UP, Sort.DATE_DOWN -> "date"
        }
        val list = when (sort) {
            // Name sorting compares only the first character, lowercased; Kotlin's sortedBy is
            // stable, so rows sharing a letter keep their order from filteredList.
            Sort.NAME_UP -> filteredList.sortedBy { it.name?.get(0)?.toString()?.lowercase() }
            Sort.NAME_DOWN -> filteredList.sortedByDescending { it.name?.get(0)?.toString()?.lowercase() }
            Sort.DATE_UP -> filteredList.sortedBy { it.date }
            Sort.DATE_DOWN -> filteredList.sortedByDescending { it.date }
            Sort.SIZE_UP -> filteredList.sortedBy { it.size }
            Sort.SIZE_DOWN -> filteredList.sortedByDescending { it.size }
        }
        submitData(list)
    }

    /**
     * Replaces all stored rows and runs a full sort, so this is the entry point for new data.
     */
    fun submitOriginalData(list: List<FileModel>, sort: Sort) {
        originalList.clear()
        filteredList.clear()
        originalList.addAll(list)
        filteredList.addAll(originalList)
        sortBy(sort)
    }

    /**
     * Headers are inserted wherever the group key changes from one row to the next, so the list
     * must already be ordered by the same key as sortType.
     */
    @SuppressLint("SimpleDateFormat")
    fun submitData(list: List<FileModel>) {
        when (sortType) {
            "date" -> dateSort(list)
            "name" -> nameSort(list)
            "size" -> sizeSort(list)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sizeSort(list: List<FileModel>) {
        val desiredSizes = listOf<Long>(512000, 1048576, 5242880, 10485760, 52428800, 524288000, 1073741824, 1099511627776)
        // Headers are built on the Default dispatcher; join suspends the Main coroutine until that
        // finishes, so built is complete before it is read on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val built = mutableListOf<FileModel>()
            CoroutineScope(Dispatchers.Default).launch {
                var currentSize = 0L
                list.forEach {
                    val absoluteSize = (it.size ?: 0)
                    // Headers go in when the bucket threshold changes, so the input must already
                    // be ordered by size for each bucket to get one header. The 1 TiB threshold
                    // takes every row above 1 GiB.
                    desiredSizes.find { desiredSize -> absoluteSize <= desiredSize }?.let { index ->
                        if (currentSize != index) {
                            currentSize = index
                            built.add(FileModel(size = currentSize.toLong(), viewType = "header", isSelected = false))
                        }
                        built.add(it)
                    }
                }
            }.join()
            // The same updateList instance is refilled and submitted each time, and
            // notifyDataSetChanged then rebinds every visible row; onSort(false) only runs after
            // submission.
            updateList.clear()
            updateList.addAll(built)
            submitList(updateList)
            notifyDataSetChanged()
            onSort(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun nameSort(list: List<FileModel>) {
        CoroutineScope(Dispatchers.Main).launch {
            val built = mutableListOf<FileModel>()
            CoroutineScope(Dispatchers.Default).launch {
                var currentChar = ""
                list.forEach {
                    // A header is added for the first named row and whenever a name does not start
                    // with the current letter. For "Apple", "avocado", "Banana" this gives headers
                    // "a" and "b"; rows with a null name never start a group.
                    if (it.name != null && (currentChar.isEmpty() || it.name?.lowercase()?.startsWith(currentChar) != true)) {
                        currentChar = it.name?.substring(0, 1)?.lowercase() ?: "a"
                        built.add(FileModel(name = currentChar, viewType = "header", isSelected = false))
                    }
                    built.add(it)
                }
            }.join()
            updateList.clear()
            updateList.addAll(built)
            submitList(updateList)
            notifyDataSetChanged()
            onSort(false)
        }
    }

    @SuppressLint("SimpleDateFormat", "NotifyDataSetChanged")
    private fun dateSort(list: List<FileModel>) {
        CoroutineScope(Dispatchers.Main).launch {
            val built = mutableListOf<FileModel>()
            CoroutineScope(Dispatchers.Default).launch {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                var currentDate = ""
                list.forEach {
                    val date = simpleDateFormat.format(it.date)
                    // A header is added at each change of dd/MM/yyyy day and takes that first
                    // row's date, which formatDate later turns into its label.
                    if (currentDate != date) {
                        currentDate = date
                        built.add(FileModel(date = it.date, viewType = "header", isSelected = false))
                    }
                    built.add(it)
                }
            }.join()
            updateList.clear()
            updateList.addAll(built)
            submitList(updateList)
            notifyDataSetChanged()
            onSort(false)
        }
    }

    /**
     * Rows count as the same item when their paths are equal; contents are compared with
     * FileModel's equals.
     */
    object VideosDiffUtil : DiffUtil.ItemCallback<FileModel>() {
        override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel): Boolean =
            oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel): Boolean =
            oldItem == newItem
    }
}
