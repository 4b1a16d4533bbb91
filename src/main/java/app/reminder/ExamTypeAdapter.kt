/*
 * Shows each ExamType as a rounded card in a RecyclerView and reports taps back as adapter
 * positions through two callbacks. Cards are filled at bind time from the type's image and string
 * resource ids. The click listeners are attached once per holder, so rebinding only changes the
 * card's contents.
 */
package app.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.setOnDebouncedClickListener as safeClick
import app.data.models.ExamType
import app.ui.binding.RoundedCardBinding

class ExamTypeAdapter(
    val items: Array<ExamType>
) : RecyclerView.Adapter<ExamTypeAdapter.ExamTypeViewHolder>() {

    /**
     * Callbacks default to no-ops and are read only when a tap happens, so assigning them after
     * the adapter is attached still takes effect.
     */
    var onItemClick: ((Int) -> Unit) = {}
    var onNextClick: ((Int) -> Unit) = {}

    override fun getItemCount(): Int = items.size

    /**
     * Every position gets its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamTypeViewHolder {
        val binding = RoundedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExamTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExamTypeViewHolder, position: Int) {
        val type = items[position]
        with(holder.binding) {
            imgIconTest.setImageResource(type.srcIconExam)
            imgTest.setImageResource(type.srcImgExam)
            tvDescriptionTest.text = holder.itemView.resources.getString(type.description)
            tvTitleTest.text = holder.itemView.resources.getString(type.titleExam)
        }
    }

    inner class ExamTypeViewHolder(
        val binding: RoundedCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // bindingAdapterPosition is read at tap time, so the reported index follows later item
            // moves rather than the position it was first bound at.
            binding.imgNext.safeClick { onItemClick(bindingAdapterPosition) }
            binding.viewRoot.safeClick { onNextClick(bindingAdapterPosition) }
        }
    }
}
