/*
 * Shows a single-choice list of tag names. The row at selectedPosition is drawn in the primary
 * colour and bold type with a check icon, and every other row is drawn plain. A click stores the
 * row's position as the selection and passes it to onTagSelected.
 */
package app.theory.hilt

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTheoryFilterTagBinding
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R

/**
 * A selectedPosition of -1, such as indexOfFirst returns when nothing matches, highlights no row.
 */
class TagAdapter(private val tags: ArrayList<String>, private var selectedPosition: Int) :
    RecyclerView.Adapter<TagAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return tags.size
    }



    var onTagSelected: (position: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTheoryFilterTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags[position]
        val tagText = holder.binding.tagText
        tagText.text = tag

        // While a row is being bound, bindingAdapterPosition equals the position argument.
        if (selectedPosition == holder.bindingAdapterPosition) {
            tagText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
            tagText.typeface = Typeface.DEFAULT_BOLD
            tagText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_checked_blue),
                null
            )
        } else {
            tagText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.neutral_1))
            tagText.typeface = Typeface.DEFAULT
            // Clearing the drawables matters because a recycled holder may still carry the check
            // icon from a row that was selected.
            tagText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    inner class ViewHolder(val binding: ItemTheoryFilterTagBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                // The selection is stored before the callback runs, so a later rebind draws the
                // new choice.
                selectedPosition = bindingAdapterPosition
                onTagSelected.invoke(bindingAdapterPosition)
            }
        }
    }
}
