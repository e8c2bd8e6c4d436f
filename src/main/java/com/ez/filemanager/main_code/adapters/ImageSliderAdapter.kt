/*
 * Shows a list of image paths as pages, loading each path into a photo view with Glide and calling
 * one shared callback when any image is tapped. The list is held by ListAdapter. removeItem copies
 * the list, drops one entry and resubmits it, and the diff callback, which compares path strings,
 * works out the change.
 */
package com.ez.filemanager.main_code.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ez.filemanager.databinding.ItemImageSliderBinding

class ImageSliderAdapter(
    private val activity: Activity,
    val onClick: () -> Unit
) : ListAdapter<String, ImageSliderAdapter.ImageSliderViewHolder>(ImageSliderDiffCallback) {

    inner class ImageSliderViewHolder(private val binding: ItemImageSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imagePath: String) {
            // Glide.with(activity) ties the load to that activity's lifecycle.
            Glide.with(activity)
                .load(imagePath)
                .into(binding.photoView)

            binding.photoView.setOnClickListener {
                onClick()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSliderViewHolder {
        val binding =
            ItemImageSliderBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ImageSliderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageSliderViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    /**
     * position must lie in 0 until currentList.size, or removeAt throws IndexOutOfBoundsException.
     * The copy is needed because currentList is read-only. Example: removing position 1 from [a,
     * b, c] submits [a, c].
     */
    fun removeItem(position: Int) {
        val currentList = currentList.toMutableList()
        currentList.removeAt(position)
        submitList(currentList)
    }

    /**
     * A path string is both the identity and the content, so two equal paths count as the same
     * unchanged item.
     */
    object ImageSliderDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
