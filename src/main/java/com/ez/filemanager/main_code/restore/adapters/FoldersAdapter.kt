/*
 * Shows FolderModel rows in a RecyclerView, each with its name, its file count and an icon picked
 * from the CategoryType passed in at construction. ListAdapter diffs each submitted list through
 * FoldersDiffCallback. Rows are matched by id, and a matched row is redrawn only when data-class
 * equality says its data changed. A tap on a row hands that row's model to onFolderClick.
 */
package com.ez.filemanager.main_code.restore.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ez.filemanager.databinding.ItemFolderBinding
import com.ez.filemanager.main_code.restore.models.FolderModel
import com.ez.filemanager.main_code.restore.utils.CategoryType
import com.calverel.file.manager.explorer.R

class FoldersAdapter(
    private val type: CategoryType,
    private val onFolderClick: (FolderModel) -> Unit
) : ListAdapter<FolderModel, FoldersAdapter.ViewHolder>(FoldersDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: FolderModel?) {
            model ?: return
            binding.tvFolderName.text = model.name
            // This shows how many files the folder holds, not a byte size. A null list prints
            // "null", because the safe call gives null and Kotlin's nullable toString turns that
            // into "null".
            binding.tvFolderSize.text = model.files?.size.toString()
            binding.ivIcon.setImageResource(
                when (type) {
                    CategoryType.DEEP_SCAN,
                    CategoryType.IMAGE -> R.drawable.ic_image

                    CategoryType.VIDEO -> R.drawable.ic_video
                    CategoryType.AUDIO -> R.drawable.ic_audio_restore
                    CategoryType.FILE -> R.drawable.ic_doc
                    CategoryType.RECOVER -> R.drawable.ic_restore
                }
            )
            // The listener is set again on each bind, so a recycled holder reports the model it
            // shows now, not the one it held before.
            binding.root.setOnClickListener {
                onFolderClick(model)
            }
        }
    }

    object FoldersDiffCallback : DiffUtil.ItemCallback<FolderModel>() {
        override fun areItemsTheSame(oldItem: FolderModel, newItem: FolderModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FolderModel, newItem: FolderModel): Boolean {
            // Data-class equality also compares the files lists element by element, so a change to
            // any FileModel field, including isSelected, counts as changed content.
            return oldItem == newItem
        }
    }
}
