/*
 * Shows each question as a row with a category label, a percent-incorrect text and a progress bar.
 * Row taps go to onItemClick unless isIconFlag is set.
 */
package app.review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressTextBinding2
import app.ui.selectLocalized
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R
import app.data.models.Question

/**
 * Questions Adapter:
 * show list of item
 * */
class ReviewQuestionsAdapter(
    private val itemsQuestions: List<Question>,
    var isIconFlag: Boolean
) : RecyclerView.Adapter<ReviewQuestionsAdapter.ReviewQuestionViewHolder>() {

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns it.
     */
    var onItemClick: (Question) -> Unit = {}

    inner class ReviewQuestionViewHolder(internal val binding: ProgressTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at tap time, so the question matches the row's current place.
            binding.root.setOnDebouncedClickListener { if (!isIconFlag) onItemClick(itemsQuestions[bindingAdapterPosition]) }
        }
    }


        override fun onBindViewHolder(holder: ReviewQuestionViewHolder, position: Int) {
            val item: Question = itemsQuestions[position]
            val s = holder.binding

            // With isIconFlag only the localized category shows; otherwise the category and number
            // are formatted together, with a null number shown as 0.
            if (isIconFlag) s.bodyText.text = selectLocalized(item.nameCategory, item.esNameCategory) else s.bodyText.text = holder.itemView.resources.getString(R.string.title_item_review_question,
                selectLocalized(item.nameCategory, item.esNameCategory),
                item.number ?: 0
            )
            // The same value drives text and bar: 35 shows "35%" and fills the bar to 35.
            s.titleText.text = "${item.percentIncorrect}%"
            s.progressBar.progress = item.percentIncorrect
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewQuestionViewHolder =
            ReviewQuestionViewHolder(ProgressTextBinding2.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_review_question, parent, false)))

        override fun getItemCount(): Int = itemsQuestions.size

        /**
         * Each position gets its own view type, so a row's holder is reused only for that same
         * position.
         */
        override fun getItemViewType(position: Int): Int = position
}
