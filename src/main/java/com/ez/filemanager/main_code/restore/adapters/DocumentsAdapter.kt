/*
 * Shows documents in a RecyclerView, grouped under generated header rows by day, first letter or
 * size bucket to match the current sort. submitOriginalData stores the list and sortBy orders it,
 * reporting progress through onSort. submitData then rebuilds the rows with headers in a
 * background coroutine and submits them on the main thread. A long press starts selection mode,
 * after which taps toggle files and a header's checkbox toggles its whole group. Selection lives
 * in each model's isSelected flag, is redrawn through the "updateSelection" payload, and
 * onAllSelection hears whether every row is selected.
 */
package com.ez.filemanager.main_code.restore.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ez.filemanager.databinding.ItemDateSelectionBinding
import com.ez.filemanager.databinding.ItemFilesBinding
import com.ez.filemanager.main_code.browser.utils.extesnions.filePlaceholderDrawables
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.utils.Sort
import com.ez.filemanager.main_code.vault.utils.getFileExtensionFromPath
import com.calverel.file.manager.explorer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onSelection gets true when selection mode starts; onSort gets true before a resort and false
 * once the grouped rows are submitted; onOpen gets a file tapped outside selection mode.
 */
class DocumentsAdapter(
    private val fromRecovery: Boolean = false,
    private val onSelection: (Boolean) -> Unit,
    private val onAllSelection: (Boolean) -> Unit,
    private val onSort: (Boolean) -> Unit,
    private val onOpen: (model:FileModel) -> Unit
) : ListAdapter<FileModel, RecyclerView.ViewHolder>(DocumentsDiffUtil) {
    /**
     * Selection mode flag. This class only ever sets it to true, on a long press or a header
     * checkbox tap, so the owner has to reset it.
     */
    var selectionAvailability = false
    /**
     * Both lists are filled in submitOriginalData and hold the same model instances as the shown
     * rows, so isSelected flags survive a resort; only the header rows are rebuilt, unselected.
     */
    private val originalList = mutableListOf<FileModel>()
    private val filteredList = mutableListOf<FileModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ):RecyclerView.ViewHolder {
        return if (viewType==0){
            val view =ItemDateSelectionBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            )
            HeaderSelectionViewHolder(view)
        } else {
            val view =
                ItemFilesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ViewHolder(view)
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ViewHolder)
            holder.bind(getItem(position))
        else if (holder is HeaderSelectionViewHolder){
            holder.bind(getItem(position))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // With no payload the base class falls through to the two-argument bind for a full bind;
        // any payload only refreshes the checkmark or checkbox, leaving text and icons untouched.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else{
            if (holder is ViewHolder){
                holder.updateSelection(getItem(position))
            }else if (holder is HeaderSelectionViewHolder){
                holder.updateSelection(getItem(position))
            }
        }

    }

    // Header rows use view type 0, file rows use 1
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).viewType == "header") 0 else 1
    }

    inner class ViewHolder(private val binding: ItemFilesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(document: FileModel) {
            updateSelection(document)
            // The pattern uses the device default locale for the month name.
            binding.tvDate.text = SimpleDateFormat("dd MMM yyyy").format(document.date)
            binding.tvTitle.text = document.name
            binding.tvFileType.text = "${document.type} document"
            // The icon is looked up by file extension; an extension with no entry gives no
            // drawable.
            binding.ivFile.setImageDrawable(filePlaceholderDrawables[document.path?.getFileExtensionFromPath()])
            binding.root.setOnLongClickListener {
                handleLongClick(document)
                true
            }

            binding.root.setOnClickListener {
                handleClick(document)
            }
        }

        /**
         * The first long press turns on selection mode and tells the owner; every long press then
         * toggles the row just like a tap in selection mode.
         */
        private fun handleLongClick(model: FileModel) {
            if (!selectionAvailability) {
                selectionAvailability = true
                onSelection(true)
            }
            model.isSelected = !model.isSelected
            notifyItemChanged(adapterPosition, "updateSelection")
            // After the row flips, the header of its group is rechecked using the grouping that
            // matches the current sort.
            when(sortType){
                "date" -> {
                    checkSubListByDate(model)
                }
                "name" -> {
                    checkSubListByName(model)
                }
                "size" -> {
                    checkSubListBySize(model)
                }
            }
            // Header rows are in currentList too, so this is true only when every header is
            // checked as well.
            onAllSelection.invoke(currentList.all { it.isSelected })
        }
        /**
         * Outside selection mode a tap opens the file; inside it, the tap only toggles selection.
         */
        private fun handleClick(model: FileModel) {
            if (selectionAvailability) {
                model.isSelected = !model.isSelected
                notifyItemChanged(adapterPosition, "updateSelection")
                when(sortType){
                    "date" -> {
                        checkSubListByDate(model)
                    }
                    "name" -> {
                        checkSubListByName(model)
                    }
                    "size" -> {
                        checkSubListBySize(model)
                    }
                }
                onAllSelection.invoke(currentList.all { it.isSelected })
            }else{
                onOpen(model)
            }
        }
        /**
         * Finds the tapped row's size bucket, e.g. 3 MiB: the first bound not below it is 5 MiB
         * and the previous bound is 1 MiB, so the group is (1 MiB, 5 MiB]. A size header stores
         * its bucket bound as its size, so it lands in the same group.
         */
        private fun checkSubListBySize(model: FileModel) {
            val sizeRanges = listOf<Long>(500 * 1024, 1 * 1024 * 1024, 5 * 1024 * 1024, 10 * 1024 * 1024, 50 * 1024 * 1024, 500 * 1024 * 1024, 1024 * 1024 * 1024, 1024L * 1024 * 1024 * 1024)

            val modelSize = model.size ?: 0L
            val mediaList = currentList
            // Sizes above the largest bound match no bucket, and no header is touched.
            val targetSizeRange = sizeRanges.firstOrNull { modelSize <= it } ?: return
            val lowerBound = sizeRanges.getOrNull(sizeRanges.indexOf(targetSizeRange) - 1)

            val list1 = mediaList.filter {
                val size = it.size ?: 0L
                // Rows in the same bucket as the tapped row: above the previous bound and up to
                // its own bound.
                size <= targetSizeRange && (lowerBound == null || size > lowerBound)
            }
            // Header rows are the items marked with the header view type
            val header = list1.find { it.viewType == "header" }
            // One unselected file in the group clears the header; only a fully selected group
            // checks it.
            for (item in list1) {
                if (item.viewType != "header") {
                    if (!item.isSelected) {
                        header?.isSelected = false
                        notifyItemChanged(currentList.indexOf(header), "updateSelection")
                        return
                    }
                }
            }
            header?.isSelected = true
            notifyItemChanged(currentList.indexOf(header), "updateSelection")
        }
        /**
         * Groups rows by the lowercase first letter of the name. A name header's name is that
         * letter, so it falls in the same group and is then picked out by view type.
         */
        private fun checkSubListByName(model: FileModel) {
            val modelLetter = model.name?.substring(0, 1)?.lowercase()
            val mediaList = currentList
            val list1 = mediaList.filter {
                it.name?.substring(0, 1)?.lowercase() == modelLetter
            }
            // Header rows are the items marked with the header view type
            val header = list1.find { it.viewType == "header" }
            for (item in list1) {
                if (item.viewType != "header" && item.name?.substring(0, 1)?.lowercase() == modelLetter && !item.isSelected) {
                    header?.isSelected = false
                    notifyItemChanged(currentList.indexOf(header), "updateSelection")
                    return
                }
            }
            header?.isSelected = true
            notifyItemChanged(currentList.indexOf(header), "updateSelection")
        }
        /**
         * Groups rows by calendar day, using the formatted dd/MM/yyyy string so the time of day is
         * ignored.
         */
        @SuppressLint("SimpleDateFormat")
        private fun checkSubListByDate(model: FileModel) {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val modelDate = dateFormat.format(model.date)
            val mediaList = currentList
            val list1 = mediaList.filter {
                dateFormat.format(it.date) == modelDate
            }
            // Header rows are the items without a name
            val header = list1.find { it.name == null }
            for (item in list1) {
                if (item.name != null && dateFormat.format(item.date) == modelDate && !item.isSelected) {
                    header?.isSelected = false
                    notifyItemChanged(currentList.indexOf(header), "updateSelection")
                    return
                }
            }
            header?.isSelected = true
            notifyItemChanged(currentList.indexOf(header), "updateSelection")
        }
        /**
         * Only the checkmark visibility changes, which keeps payload binds cheap.
         */
        fun updateSelection(photos: FileModel) {
            binding.ivCheck.visibility = if (photos.isSelected) View.VISIBLE else View.GONE
        }

    }
    /**
     * Binds a group header row: a label built for the current sort and a checkbox that selects or
     * clears the whole group.
     */
    inner class HeaderSelectionViewHolder(private val binding: ItemDateSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SimpleDateFormat")
        fun bind(photos: FileModel) {
            updateSelection(photos)
            // The label follows sortType at bind time, so a full rebind is needed after the sort
            // type changes.
            binding.tvDate.text = when(sortType){
                "date" -> {
                    formatDate(photos.date)
                }

                "name" -> {
                    photos.name?.substring(0,1)
                }

                "size" -> {
                    formatSize(photos.size)
                }

                else -> {
                    ""
                }
            }
            binding.ivSelectAll.setOnClickListener {
               handleSelectAllClick(photos)
            }
        }

        /**
         * Compares yyyyMMdd strings of the date with now and with now minus one day. If today is
         * the 10th, a date on the 9th gives "Yesterday" and one on the 8th gives the weekday, day,
         * month and two-digit year.
         */
        fun formatDate(date: Long?): String {
            val todayDate = Calendar.getInstance().time
            val finalDate = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }.time
            return if (SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date) == SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.getDefault()
                ).format(todayDate)
            )
                "Today"
            else if (SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date) == SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.getDefault()
                ).format(finalDate)
            ) "Yesterday" else SimpleDateFormat(
                "EEE, dd MMM, yy",
                Locale.getDefault()
            ).format(date)
        }

        /**
         * Unlike a long press on a file, this sets selection mode and notifies the owner on every
         * tap. It then toggles the header and copies its new state onto each row of its group.
         */
        private fun handleSelectAllClick(model: FileModel) {
            selectionAvailability = true
            onSelection.invoke(selectionAvailability)
            model.isSelected = !model.isSelected
            notifyItemChanged(adapterPosition, "updateSelection")
            when(sortType){
                "date" -> {
                    byDate(model)
                }
                "name" -> {
                    byName(model)
                }
                "size" -> {
                    bySize(model)
                }
            }
            onAllSelection.invoke(currentList.all { it.isSelected })
        }

        /**
         * Integer division truncates at each step. A 5 MiB header bound (5242880 bytes) gives 5120
         * KB, 5 MB and 0 GB, so the MB string is used with "5". The 500 KiB bound gives 0 MB and
         * uses the KB string with "500".
         */
        private fun formatSize(size: Long?) : String{
            var (sizeInKB, sizeInMB, sizeInGB) = listOf(0L, 0L, 0L)
            if (size != null) sizeInKB = size / 1024
            sizeInMB = sizeInKB / 1024
            sizeInGB = sizeInMB / 1024
            return if (sizeInGB > 0) {
                binding.tvDate.context.getString(R.string.less_than_gb,sizeInGB.toString())
            } else if (sizeInMB > 0) {
                binding.tvDate.context.getString(R.string.less_than_mb,sizeInMB.toString())
            } else {
                binding.tvDate.context.getString(R.string.less_than_kb,sizeInKB.toString())

            }

        }
        /**
         * Uses the same bounds as sizeSort, so the rows it selects are the ones sizeSort grouped
         * under this header, whose size is its bucket bound.
         */
        private fun bySize(model: FileModel) {
            val sizeRanges = listOf<Long>(500 * 1024, 1 * 1024 * 1024, 5 * 1024 * 1024, 10 * 1024 * 1024, 50 * 1024 * 1024, 500 * 1024 * 1024, 1024 * 1024 * 1024, 1024L * 1024 * 1024 * 1024)

            val modelSize = model.size ?: 0L
            val targetSizeRange = sizeRanges.firstOrNull { modelSize <= it }

            if (targetSizeRange != null) {
                val mediaList = currentList
                mediaList.forEach { documentModel ->
                    val size = documentModel.size ?: 0L
                    // For a 5 MiB header the previous bound is 1 MiB, so sizes in (1 MiB, 5 MiB]
                    // are set. In the first bucket the lower bound falls back to 0.
                    if (size <= targetSizeRange && size > (sizeRanges.getOrNull(sizeRanges.indexOf(targetSizeRange) - 1) ?: 0)) {
                        documentModel.isSelected = model.isSelected
                        notifyItemChanged(currentList.indexOf(documentModel), "updateSelection")
                    }
                }
            }
        }
        /**
         * Every row whose first letter matches the header's letter takes the header's state, the
         * header included.
         */
        private fun byName(model: FileModel) {
            val mediaList = currentList
            mediaList.forEach {
                val modelLetter = it.name?.substring(0,1)?.lowercase()
                val currentLetter = model.name?.substring(0,1)?.lowercase()
                if (modelLetter == currentLetter) {
                    it.isSelected = model.isSelected
                    notifyItemChanged(currentList.indexOf(it), "updateSelection")
                }
            }
        }
        /**
         * Every row on the header's calendar day takes the header's state; the header carries that
         * day's date, so it matches itself.
         */
        @SuppressLint("SimpleDateFormat")
        private fun byDate(model: FileModel) {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val mediaList = currentList
            mediaList.forEach {
                if (dateFormat.format(it.date) == dateFormat.format(model.date)) {
                    it.isSelected = model.isSelected
                    notifyItemChanged(currentList.indexOf(it), "updateSelection")
                }
            }
        }
        /**
         * A null model shows the unchecked box.
         */
        fun updateSelection(model: FileModel?) {
            binding.ivSelectAll.setImageResource(if (model!=null && model.isSelected) R.drawable.ic_checkbox_blue else R.drawable.ic_checkbox_unchecked)
        }

    }
    /**
     * One of "date", "name" or "size". submitData and both view holders read it to pick the
     * grouping, and it defaults to "date".
     */
    private var sortType = "date"
    /**
     * Headers are set as well, so onAllSelection's all-selected check stays consistent after a
     * bulk change.
     */
    fun selectAll(selected:Boolean) {
        currentList.forEach { it.isSelected = selected }
        notifyItemRangeChanged(0, currentList.size,"updateSelection")
    }
    /**
     * sortType must be set before submitData, because submitData dispatches on it. Name sorting
     * keys only on the lowercase first character, and the stable sort keeps filteredList order
     * within a letter. Null keys come first in ascending order.
     */
    fun sortBy(sort: Sort) {
        onSort.invoke(true)
        sortType = when (sort) {
            Sort.NAME_UP, Sort.NAME_DOWN -> "name"
            Sort.SIZE_UP, Sort.SIZE_DOWN -> "size"
            Sort.DATE_UP, Sort.DATE_DOWN -> "date"
        }
        val list:List<FileModel> = when (sort) {
            Sort.NAME_UP -> filteredList.sortedBy { it.name?.get(0)?.lowercase() }
            Sort.NAME_DOWN -> filteredList.sortedByDescending { it.name?.get(0)?.lowercase() }
            Sort.SIZE_UP -> filteredList.sortedBy { it.size }
            Sort.SIZE_DOWN -> filteredList.sortedByDescending { it.size }
            Sort.DATE_UP -> filteredList.sortedBy { it.date }
            Sort.DATE_DOWN -> filteredList.sortedByDescending { it.date }
        }
        submitData(list)
    }
    /**
     * Replaces both backing lists with the new data and then sorts and groups it.
     */
    fun submitOriginalData(list: List<FileModel>, sort: Sort) {
        originalList.clear()
        filteredList.clear()
        originalList.addAll(list)
        filteredList.addAll(originalList)
        sortBy(sort)
    }
    @SuppressLint("SimpleDateFormat")
    fun submitData(list: List<FileModel>) {
        when(sortType){
            "date" -> this.dateSort(list)
            "name" -> this.nameSort(list)
            "size" -> this.sizeSort(list)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sizeSort(list: List<FileModel>) {
        val ranges = listOf<Long>(500 * 1024, 1 * 1024 * 1024, 5 * 1024 * 1024, 10 * 1024 * 1024, 50 * 1024 * 1024, 500 * 1024 * 1024, 1024 * 1024 * 1024, 1024L * 1024 * 1024 * 1024)
        // The rows are built on Default and submitted on Main only after join, so updateList is
        // read only after the builder job has finished.
        CoroutineScope(Dispatchers.Main).launch {
            val updateList = mutableListOf<FileModel>()
            val sorted = CoroutineScope(Dispatchers.Default).launch {
                var lastRange = 0L
                for (model in list) {
                    val size = model.size ?: 0L
                    val range = ranges.find { size <= it }

                    if (range!=null && lastRange != range){
                        lastRange = range
                        updateList.add(FileModel(size = lastRange.toLong(), viewType = "header", isSelected = false))
                    }
                    // Rows above 1 GiB fall under the 1 TiB bound.
                    range?.let { updateList.add(model) }
                }
            }
            sorted.join()
            submitList(updateList)
            // Forces a full rebind after the submit so header labels reflect the new sortType.
            notifyDataSetChanged()
            onSort.invoke(false)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun nameSort(list:List<FileModel>) {
        CoroutineScope(Dispatchers.Main).launch {
            val updateList = mutableListOf<FileModel>()
            val sorted = CoroutineScope(Dispatchers.Default).launch {
                var startWith = "a"
                for (model in list) {
                    // For "apple", "avocado" and "Berry", the first row adds an "a" header because
                    // none exists yet. "avocado" matches, and "Berry" lowercases to "b" and adds a
                    // "b" header.
                    if (model.name?.lowercase()?.startsWith(startWith) == false || (model.name != null && updateList.none { it.viewType == "header" })){
                        startWith = model.name?.substring(0,1)?.lowercase() ?: startWith
                        updateList.add(FileModel(name = startWith, viewType = "header", isSelected = false))
                    }
                    updateList.add(model)
                }
            }
            sorted.join()
            submitList(updateList)
            notifyDataSetChanged()
            onSort.invoke(false)
        }
    }
    @SuppressLint("SimpleDateFormat", "NotifyDataSetChanged")
    private fun dateSort(list: List<FileModel>) {
        CoroutineScope(Dispatchers.Main).launch {

            val updateList = mutableListOf<FileModel>()
            val sorted = CoroutineScope(Dispatchers.Default).launch {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                var startWith = ""
                for (model in list) {
                    if (startWith != dateFormat.format(model.date)) {
                        updateList.add(FileModel(date = model.date, viewType = "header", isSelected = false))
                        startWith = dateFormat.format(model.date)
                    }
                    updateList.add(model)
                }
            }
            sorted.join()
            submitList(updateList)
            notifyDataSetChanged()
            onSort.invoke(false)
        }
    }
    /**
     * Row identity is the path; contents use the model's equals.
     */
    object DocumentsDiffUtil : DiffUtil.ItemCallback<FileModel>() {
        override fun areItemsTheSame(
            oldItem: FileModel,
            newItem: FileModel
        ): Boolean {
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(
            oldItem: FileModel,
            newItem: FileModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
