/*
 * Lists languages and marks one as chosen, keeping that choice in the adapter's own selected
 * field. A tap changes the field and reports true to onLanguageSelect. It then sends two
 * item-change payloads, so only the check icon and background of the old and new rows are redrawn
 * instead of a full bind. getSelectedLanguage hands the current choice back to the caller.
 */
package com.ez.filemanager.main_code.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ez.filemanager.databinding.ItemLanguageBinding
import com.ez.filemanager.main_code.entities.Language
import com.calverel.file.manager.explorer.R

class LanguageAdapter(
    private var selected: Language?,
    private val onLanguageSelect: (Boolean) -> Unit
) : ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(LanguageDiffCallback) {

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(language: Language) {
            // Selection is compared with Language equality, so every full bind, including a bind
            // of a recycled row, draws the row from the current field.
            if (selected == language) updateSelection() else removeSelection()
            binding.tvLanguageName.setText(language.name)
            binding.ivFlag.setImageResource(language.image)
            binding.root.setOnClickListener {
                onLanguageSelected(language)
            }
        }

        /**
         * Positions are looked up before and after selected is reassigned. Tapping the row that is
         * already selected gives equal positions, so nothing is reported or redrawn. Example:
         * moving from row 2 to row 5 sends "removeSelection" to 2 and "updateSelection" to 5.
         */
        private fun onLanguageSelected(language: Language) {
            val previousSelectedPosition = currentList.indexOfFirst { it == selected }
            selected = language
            val currentSelectedPosition = currentList.indexOfFirst { it == selected }

            if (previousSelectedPosition != currentSelectedPosition) {
                onLanguageSelect(true)

                notifyItemChanged(previousSelectedPosition, "removeSelection")
                notifyItemChanged(currentSelectedPosition, "updateSelection")
            }
        }

        fun updateSelection() {
            binding.ivCbSelected.setImageResource(R.drawable.ic_language_checked)
            binding.root.setBackgroundResource(R.drawable.bg_layout_language)
        }

        fun removeSelection() {
            binding.ivCbSelected.setImageResource(R.drawable.ic_language_uncheck)
            // Passing resource 0 clears the background.
            binding.root.setBackgroundResource(0)
        }
    }

    /**
     * Throws NullPointerException if no language was passed in and none has been tapped yet.
     */
    fun getSelectedLanguage(): Language {
        return selected!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the latest payload is read. With no payload, super falls through to the two-argument
        // overload for a full bind.
        if (payloads.isNotEmpty()) {
            when (payloads.last()) {
                "updateSelection" -> holder.updateSelection()
                "removeSelection" -> holder.removeSelection()
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Rows match by id. If another field changes under the same id, that row is rebound.
     */
    object LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {
        override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem == newItem
        }
    }
}
