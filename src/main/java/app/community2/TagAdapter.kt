/*
 * Lists tag strings as a single-choice list and marks the tag at selectedPosition with the primary
 * color, bold type and a check icon at the end. A tap stores its position in selectedPosition and
 * then calls onTagSelected with it. The adapter does not request a redraw itself, so the new style
 * only appears at the next bind. A selectedPosition of -1 marks no row.
 */
package app.community2

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.SnackbarUtils
import app.ui.binding.ItemTheoryFilterTagBinding
import com.valmetor.mydmv.android.R

class TagAdapter(val tags: ArrayList<String>, var selectedPosition: Int) :
    RecyclerView.Adapter<TagAdapter.TagHolder>() {
    var onTagSelected: (Int) -> Unit = {}

    inner class TagHolder(val binding: ItemTheoryFilterTagBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            SnackbarUtils.setOnDebouncedClickListener(binding.getRoot()) {
                // Set before the callback, so a handler that rebinds the list sees the new choice.
                selectedPosition = getBindingAdapterPosition()
                onTagSelected(getBindingAdapterPosition())
            }
        }
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tagText = tags[position]
        holder.binding.tagText.setText(tagText)
        val context = holder.itemView.context
        // Example: with tags [A, B, C] and selectedPosition 1, B is styled as chosen and A and C
        // are styled plainly.
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            holder.binding.tagText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
            )
            holder.binding.tagText.setTypeface(Typeface.DEFAULT_BOLD)
            holder.binding.tagText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(
                    context, R.drawable.ic_checked_blue
                ), null
            )
        } else {
            // Every style is reset here because a recycled holder may still carry the chosen look
            // from another tag.
            holder.binding.tagText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.neutral_1
                )
            )
            holder.binding.tagText.setTypeface(Typeface.DEFAULT)
            holder.binding.tagText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        return TagHolder(
            ItemTheoryFilterTagBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    override fun getItemCount(): Int {
        return tags.size
    }
}
