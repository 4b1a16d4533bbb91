/*
 * Shows a question's answers as a list with at most one selected row. A tap stores the row's
 * position in selectedPosition and passes it to onItemClick. It then rebinds every row, so
 * onBindViewHolder marks only the row whose position matches. Each row's text comes from
 * selectLocalized on the answer's two content fields.
 */
package app.testexam

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Answer
import app.ui.binding.ItemAnswerTestExamBinding
import app.ui.selectLocalized
import app.ui.setOnDebouncedClickListener

internal class AnswerAdapter(val items: List<Answer>) : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    /**
     * Starts as NO_POSITION, so no row is marked until the first tap.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    var onItemClick: (Int) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    inner class AnswerViewHolder(val binding: ItemAnswerTestExamBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                selectedPosition = adapterPosition
                onItemClick(adapterPosition)
                // A full rebind is needed so the row that was selected before also loses its
                // selected state.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = ItemAnswerTestExamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AnswerViewHolder,
        position: Int
    ) {
        val item = items[position]
        // The radio button and the container are both driven by the same position match, so they
        // always agree.
        holder.binding.radioButton.isSelected = holder.adapterPosition == selectedPosition
        holder.binding.answerContainer.isSelected = holder.adapterPosition == selectedPosition
        holder.binding.answerText.text = selectLocalized(item.content, item.esContent)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so a holder is never reused for
        // another position.
        return position
    }
}
