/*
 * Shows photo files in a RecyclerView, grouped under header rows by day, by first letter of the
 * name or by size range, and tracks a multi-selection over them. submitOriginalData stores the
 * list, sortBy sorts a copy and records sortType, and submitData rebuilds the shown list on a
 * background coroutine with header FileModels (viewType "header") placed before each group.
 * Headers and photos are both FileModel objects whose isSelected is changed in place; an
 * "updateSelection" payload then redraws only their checkboxes. The shared sortType decides the
 * grouping, the header label and which group-sync helper runs after a tap. onSort brackets each
 * regrouping with true then false, while onSelection, onAllSelection and onOpen report selection
 * mode, full selection and plain taps.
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
import com.ez.filemanager.databinding.ItemPhotosBinding
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.utils.Sort
import com.calverel.file.manager.explorer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotosAdapter(
    val onSelection: (Boolean) -> Unit,
    val onAllSelection: (Boolean) -> Unit,
    val onOpen: (FileModel) -> Unit,
    val onSort: (Boolean) -> Unit
) : ListAdapter<FileModel, RecyclerView.ViewHolder>(PhotosDiffUtil) {

    /**
     * Turned on by the first long-press on a photo or the first tap on a header checkbox; this
     * class never sets it back to false. While it is true, a tap on a photo toggles its selection
     * instead of calling onOpen.
     */
    var selectionAvailability = false

    object PhotosDiffUtil : DiffUtil.ItemCallback<FileModel>() {
        override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            // Rows match by path, so a header (built without a path) and a photo never match each
            // other, and two headers are matched through their equal paths.
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds the list exactly as last given to submitOriginalData; filteredList starts as a copy of
     * it and is what sortBy reads.
     */
    private val originalList = mutableListOf<FileModel>()
    private val filteredList = mutableListOf<FileModel>()

    /**
     * Only ever "date", "name" or "size". It is read after sorting, by the grouping step and when
     * a header is bound, so it must be set before submitData runs.
     */
    private var sortType = "date"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 (header) gets the checkbox-and-label row and any other type gets the photo
        // row, matching getItemViewType.
        return if (viewType == 0) {
            val binding = ItemDateSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderSelectionViewHolder(binding)
        } else {
            val binding =
                ItemPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(getItem(position))
            is HeaderSelectionViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload comes from the "updateSelection" notifications in this class, so
        // only the checkbox is refreshed and the Glide load and click listeners are skipped.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder) {
                is ViewHolder -> holder.updateSelection(getItem(position))
                is HeaderSelectionViewHolder -> {
                    holder.updateSelection(getItem(position))

                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any viewType other than "header", null included, is treated as a photo row.
        return if (getItem(position).viewType != "header") 1
        else 0
    }

    fun selectAll(select: Boolean) {
        // Headers are in currentList too, so they get the same flag and their checkboxes match the
        // photos.
        currentList.forEach {
            it.isSelected = select
        }
        notifyItemRangeChanged(0, currentList.size, "updateSelection")
    }

    fun sortBy(sort: Sort) {
        // Tells the host that regrouping has started; the matching false comes from the grouping
        // coroutine once the new list is submitted.
        onSort.invoke(true)
        when (sort) {
            Sort.NAME_UP, Sort.NAME_DOWN -> sortType = "name"
            Sort.SIZE_UP, Sort.SIZE_DOWN -> sortType = "size"
            Sort.DATE_UP, Sort.DATE_DOWN -> sortType = "date"
        }
        val list = when (sort) {
            // Name order looks only at the lowercased first character, and sortedBy is stable, so
            // names with the same initial keep their order from filteredList. Example: "beta",
            // "Apple", "avocado" becomes "Apple", "avocado", "beta".
            Sort.NAME_UP -> filteredList.sortedBy { it.name?.get(0)?.lowercase() }
            Sort.NAME_DOWN -> filteredList.sortedByDescending { it.name?.get(0)?.lowercase() }
            Sort.SIZE_UP -> filteredList.sortedBy { it.size }
            Sort.SIZE_DOWN -> filteredList.sortedByDescending { it.size }
            Sort.DATE_UP -> filteredList.sortedBy { it.date }
            Sort.DATE_DOWN -> filteredList.sortedByDescending { it.date }
        }

        // The sorted list is flat; submitData inserts the group headers, and every header pass
        // relies on items of one group being next to each other.
        submitData(list)
    }

    fun submitOriginalData(list: List<FileModel>, sort: Sort) {
        originalList.clear()
        filteredList.clear()
        originalList.addAll(list)
        filteredList.addAll(originalList)
        sortBy(sort)
    }

    @SuppressLint("SimpleDateFormat")
    fun submitData(list: List<FileModel>) {
        // Any other value would submit nothing, but sortBy only writes these three.
        when (sortType) {
            "date" -> dateSort(list)
            "name" -> nameSort(list)
            "size" -> sizeSort(list)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sizeSort(list: List<FileModel>) {
        val sizeRanges = listOf<Long>(
            500 * 1024,         // 500 KB
            1024 * 1024,        // 1 MB
            5 * 1024 * 1024,    // 5 MB
            10 * 1024 * 1024,   // 10 MB
            50 * 1024 * 1024,   // 50 MB
            500 * 1024 * 1024,  // 500 MB
            1024 * 1024 * 1024,  // 1 GB
            1024L * 1024 * 1024 * 1024  // 1 TB
        )
        // The grouped list is built on Dispatchers.Default and joined before submitList so the
        // adapter is only updated on the main thread. A new scope is created on every call, so
        // nothing here cancels an earlier regrouping that is still running.
        CoroutineScope(Dispatchers.Main).launch {
            val updateList = mutableListOf<FileModel>()

            val job1 = CoroutineScope(Dispatchers.Default).launch {

                var currentRange = 0L

                for (item in list) {
                    // If the file size exceeds the largest range, skip it

                    // Find the matching range for this file size
                    val range =
                        sizeRanges.firstOrNull { item.size ?: 0 <= it } ?: continue

                    // Add a header when the range changes
                    if (currentRange != range) {
                        // The header stores the range's upper bound as its size, which formatSize
                        // later turns into its label. A list sorted by size gives one header per
                        // range, but a list in any other order can repeat a range once it comes
                        // back to it.
                        currentRange = range
                        updateList.add(
                            FileModel(
                                size = currentRange.toLong(),
                                viewType = "header",
                                isSelected = false
                            )
                        )
                    }

                    // Add the file item
                    updateList.add(item)
                }

            }

            job1.join()

            submitList(updateList)
            // updateList is a new instance on every call; this full refresh redraws the rows at
            // once.
            notifyDataSetChanged()
            // Sent only after submitList, so the host's busy state covers the whole regroup.
            onSort.invoke(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun nameSort(list: List<FileModel>) {
        CoroutineScope(Dispatchers.Main).launch {
            val updateList = mutableListOf<FileModel>()

            val job1 = CoroutineScope(Dispatchers.Default).launch {

                // Starts empty, so the first named item at the top of the list always opens a
                // header of its own.
                var currentChar = ""

                for (item in list) {
                    val char = item.name?.lowercase()

                    // Add a header when the first letter changes
                    if (char != null && (currentChar.isEmpty() || !char.startsWith(currentChar))) {
                        // The header's name is the lowercase first letter, which byName and
                        // checkSubListByName later compare against.
                        item.name?.substring(0, 1)?.lowercase()?.let { currentChar = it }
                        updateList.add(
                            FileModel(
                                name = currentChar,
                                viewType = "header",
                                isSelected = false
                            )
                        )
                    }

                    // Add the file item
                    updateList.add(item)
                }

            }

            job1.join()

            submitList(updateList)
            notifyDataSetChanged()
            onSort.invoke(false)
        }
    }

    @SuppressLint("SimpleDateFormat", "NotifyDataSetChanged")
    private fun dateSort(list: List<FileModel>) {
        CoroutineScope(Dispatchers.Main).launch {
            val updateList = mutableListOf<FileModel>()

            val job1 = CoroutineScope(Dispatchers.Default).launch {


                var dateKey = ""
                // The day key uses the device's default time zone, so two files are in one group
                // when they fall on the same local calendar day.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                list.forEach { item ->

                    val date = simpleDateFormat.format(item.date)
                    if (dateKey != date) {
                        dateKey = date
                        // The header takes the first item's date, which is enough for formatDate
                        // and for the day comparisons in byDate and checkSubListByDate.
                        updateList.add(
                            FileModel(
                                date = item.date,
                                viewType = "header",
                                isSelected = false
                            )
                        )
                    }
                    updateList.add(item)
                }

            }

            job1.join()

            submitList(updateList)
            notifyDataSetChanged()
            onSort.invoke(false)
        }
    }

    inner class HeaderSelectionViewHolder(private val binding: ItemDateSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SimpleDateFormat")
        fun bind(photos: FileModel) {
            updateSelection(photos)
            // The label depends on sortType at bind time, so a header is only labelled correctly
            // for the grouping that created it.
            binding.tvDate.text = when (sortType) {
                "date" -> formatDate(photos.date)

                "name" -> photos.name?.substring(0, 1)

                "size" -> formatSize(photos.size)

                else -> ""
            }

            // The listener is set again on every bind so it always acts on the FileModel now in
            // this row.
            binding.ivSelectAll.setOnClickListener {
                handleSelectAllClick(photos)
            }
        }

        /**
         * Today and yesterday are found by comparing yyyyMMdd strings in the default locale, so
         * only the calendar day matters, not the time. Any other day is shown in the "EEE, dd MMM,
         * yy" pattern.
         */
        fun formatDate(date: Long?): String {
            val today = Calendar.getInstance().time
            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }.time

            return when (SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date)) {
                SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.getDefault()
                ).format(today) -> "Today"

                SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.getDefault()
                ).format(yesterday) -> "Yesterday"

                else -> SimpleDateFormat(
                    "EEE, dd MMM, yy",
                    Locale.getDefault()
                ).format(date)
            }
        }

        private fun handleSelectAllClick(photos: FileModel) {
            // A header tap also turns on selection mode, so later photo taps toggle selection
            // instead of opening.
            selectionAvailability = true
            onSelection.invoke(selectionAvailability)
            photos.isSelected = !photos.isSelected
            notifyItemChanged(adapterPosition, "updateSelection")
            // The header's new state is pushed down to every entry of its group; the group is
            // matched again by value, not found by position.
            when (sortType) {
                "size" -> bySize(photos)
                "name" -> byName(photos)
                "date" -> byDate(photos)
            }
            // The check covers headers as well as photos, so it is true only when every group
            // header is also checked.
            onAllSelection.invoke(currentList.all { it.isSelected })
        }

        private fun formatSize(size: Long?): String {
            val sizeInBytes = size ?: 0
            // Integer division truncates at each step, and the largest nonzero unit wins.
            // Examples: the 500 KB header (512000) gives KB 500 and MB 0, so less_than_kb with
            // "500". The 5 MB header (5242880) gives less_than_mb with "5", and the 1 TB header
            // gives less_than_gb with "1024".
            val sizeInKB = sizeInBytes / 1024
            val sizeInMB = sizeInKB / 1024
            val sizeInGB = sizeInMB / 1024
            val context = binding.tvDate.context
            return when {
                sizeInGB > 0 -> context.getString(R.string.less_than_gb, sizeInGB.toString())
                sizeInMB > 0 -> context.getString(R.string.less_than_mb, sizeInMB.toString())
                else -> context.getString(R.string.less_than_kb, sizeInKB.toString())
            }
        }

        private fun bySize(photos: FileModel) {

            // Apply the header's selection to every item in its size range
            val sizeRanges = listOf<Long>(
                500 * 1024,         // 500 KB
                1024 * 1024,        // 1 MB
                5 * 1024 * 1024,    // 5 MB
                10 * 1024 * 1024,   // 10 MB
                50 * 1024 * 1024,   // 50 MB
                500 * 1024 * 1024,  // 500 MB
                1024 * 1024 * 1024,  // 1 GB
                1024L * 1024 * 1024 * 1024  // 1 TB
            )

            // A header's size is its range's upper bound, so this finds that same range again. A
            // size above every bound gives null and nothing changes.
            val range = sizeRanges.firstOrNull {
                (photos.size ?: 0) <= it
            }

            range?.let { item ->
                currentList.forEach {
                    // Entries belong to the range when their size is no more than the bound and
                    // above the previous bound, or above 0 for the lowest range. The header
                    // matches too, since its size equals the bound.
                    if ((it.size ?: 0) <= item && (it.size
                            ?: 0) > (sizeRanges.getOrNull(sizeRanges.indexOf(item) - 1) ?: 0)
                    ) {
                        it.isSelected = photos.isSelected
                        notifyItemChanged(currentList.indexOf(it), "updateSelection")
                    }
                }
            }

        }


        private fun byName(photos: FileModel) {
            // Apply the header's selection to every item with the same first letter
            currentList.forEach {
                // The header's name is already a single lowercase letter, so this selects every
                // entry, the header included, whose name starts with that letter in either case.
                if (it.name?.substring(0, 1)
                        ?.lowercase() == photos.name?.substring(0, 1)?.lowercase()
                ) {
                    it.isSelected = photos.isSelected
                    notifyItemChanged(currentList.indexOf(it), "updateSelection")
                }
            }

        }


        @SuppressLint("SimpleDateFormat")
        private fun byDate(photos: FileModel) {
            // Apply the header's selection to every item of the same day
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            currentList.forEach {
                // Entries are grouped by their dd/MM/yyyy text, so any time on the same day
                // matches, the header included.
                if (simpleDateFormat.format(it.date).toString() == simpleDateFormat.format(
                        photos.date
                    ).toString()
                ) {
                    it.isSelected = photos.isSelected
                    notifyItemChanged(currentList.indexOf(it), "updateSelection")
                }
            }
        }

        /**
         * Takes a nullable model, and anything other than isSelected == true shows the unchecked
         * box.
         */
        fun updateSelection(model: FileModel?) {
            binding.ivSelectAll.setImageResource(
                if (model?.isSelected == true) R.drawable.ic_checkbox_blue
                else R.drawable.ic_checkbox_unchecked
            )
        }
    }

    inner class ViewHolder(private val binding: ItemPhotosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(photos: FileModel) {
            updateSelection(photos)
            // sizeMultiplier(0.5f) makes Glide load the image at half the target size; the gallery
            // icon shows until it is ready.
            Glide.with(binding.root)
                .load(photos.path)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(binding.ivPhoto)

            binding.tvName.text = photos.name
            binding.root.setOnLongClickListener {
                handleLongClick(photos)
            }
            binding.root.setOnClickListener {
                handleClick(photos)
            }
        }

        /**
         * Only the first long-press calls onSelection(true); later ones just toggle. Returning
         * true consumes the event, so no click follows the long-press.
         */
        private fun handleLongClick(photos: FileModel): Boolean {
            if (!selectionAvailability) {
                selectionAvailability = true
                onSelection.invoke(true)
            }
            photos.isSelected = !photos.isSelected
            notifyItemChanged(adapterPosition, "updateSelection")
            when (sortType) {
                "size" -> checkSubListBySize(photos)
                "name" -> checkSubListByName(photos)
                "date" -> checkSubListByDate(photos)
            }
            onAllSelection.invoke(currentList.all { it.isSelected })
            return true
        }

        /**
         * Outside selection mode a tap only calls onOpen and changes nothing here.
         */
        private fun handleClick(photos: FileModel) {
            if (selectionAvailability) {
                photos.isSelected = !photos.isSelected
                notifyItemChanged(adapterPosition, "updateSelection")
                when (sortType) {
                    "size" -> checkSubListBySize(photos)
                    "name" -> checkSubListByName(photos)
                    "date" -> checkSubListByDate(photos)
                }
                onAllSelection.invoke(currentList.all { it.isSelected })
            } else {
                onOpen(photos)
            }
        }

        private fun checkSubListBySize(photos: FileModel) {
            // get selection header status of selected item when sort by size
            val sizeRanges = listOf<Long>(
                500 * 1024,         // 500 KB
                1024 * 1024,        // 1 MB
                5 * 1024 * 1024,    // 5 MB
                10 * 1024 * 1024,   // 10 MB
                50 * 1024 * 1024,   // 50 MB
                500 * 1024 * 1024,  // 500 MB
                1024 * 1024 * 1024,  // 1 GB
                1024L * 1024 * 1024 * 1024  // 1 TB
            )

            // If the size is above every bound, indexOfFirst gives -1, range is null, and the
            // filter below matches nothing.
            val index = sizeRanges.indexOfFirst { (photos.size ?: 0) <= it }
            val range = sizeRanges.getOrNull(index)
            // A lower bound of -1 for the first range keeps files with size 0 (or null) in the 500
            // KB group.
            val lower = sizeRanges.getOrNull(index - 1) ?: -1
            val mainList = currentList.filter { item ->
                range != null && (item.size ?: 0) <= range && (item.size ?: 0) > lower
            }

            // The header is taken to be the group's entry with a null name, and the photos are
            // those with a name.
            val header = mainList.firstOrNull { it.name == null }

            // On the first unselected photo the header is unchecked and the method returns early;
            // it is checked only when every named entry in the range is selected.
            mainList.forEach {
                if (it.name != null && !it.isSelected) {
                    header?.isSelected = false
                    notifyItemChanged(currentList.indexOf(header), "updateSelection")
                    return
                }
            }
            header?.isSelected = true
            notifyItemChanged(currentList.indexOf(header), "updateSelection")

        }

        private fun checkSubListByName(photos: FileModel) {
            // get selection header status of selected item when sort by name

            val mainList = currentList.filter {
                // The header's name is the letter itself, so it is part of mainList and is later
                // found by viewType.
                it.name?.substring(0, 1)?.lowercase() == photos.name?.substring(
                    0,
                    1
                )?.lowercase()
            }

            val header = mainList.firstOrNull { it.viewType == "header" }

            mainList.forEach {
                if (it.viewType != "header" && !it.isSelected) {
                    header?.isSelected = false
                    notifyItemChanged(currentList.indexOf(header), "updateSelection")
                    return
                }
            }
            header?.isSelected = true
            notifyItemChanged(currentList.indexOf(header), "updateSelection")

        }

        @SuppressLint("SimpleDateFormat")
        private fun checkSubListByDate(photos: FileModel) {
            // get selection header status of selected item when sort by date
            val mainList = currentList.filter {
                SimpleDateFormat("dd/MM/yyyy").format(it.date)
                    .toString() == SimpleDateFormat("dd/MM/yyyy").format(photos.date).toString()
            }

            // As in checkSubListBySize, the header is taken to be the entry of that day with a
            // null name.
            val header = mainList.firstOrNull { it.name == null }

            mainList.forEach {
                if (it.name != null && !it.isSelected) {
                    header?.isSelected = false
                    notifyItemChanged(currentList.indexOf(header), "updateSelection")
                    return
                }
            }
            header?.isSelected = true
            notifyItemChanged(currentList.indexOf(header), "updateSelection")

        }


        fun updateSelection(photos: FileModel) {
            // An unselected photo hides the overlay with GONE.
            binding.ivSelect.visibility = if (photos.isSelected) View.VISIBLE else View.GONE
        }
    }
}
