/*
 * Lists saved questions in a RecyclerView, showing each row's category (or a fixed past-exam
 * title) and its question text in the selected language, plus an optional bookmark icon.
 * onBindViewHolder fills a row from items by position, and each holder's debounced click passes
 * the Question at its current position to onItemClick.
 */
package app.questions.saved

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Question
import app.ui.SnackbarUtils
import app.ui.TextUtils2
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.ItemQuestionSavedBinding

class SavedQuestionAdapter(
    val items: List<Question>
) : RecyclerView.Adapter<SavedQuestionAdapter.QuestionViewHolder>() {

    var onItemClick: (Question) -> Unit = {}
    /**
     * This is read on each bind, so changing it only affects rows bound afterwards.
     */
    var showBookmarks = true

    /**
     * Returning the position gives every row its own view type, so a holder created for one
     * position is never recycled into another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionViewHolder {
        val binding = ItemQuestionSavedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val q = items[position]
        val binding = holder.binding

        binding.tvCategory.text =
            if (q.isPastTest) {
                holder.itemView.resources.getString(R.string.title_past_exam)
            } else {
                TextUtils2.selectLocalized(q.nameCategory, q.esNameCategory)
            }


        if (showBookmarks)
            SnackbarUtils.setVisible(binding.imgBookmark)
        else
            SnackbarUtils.setGone(binding.imgBookmark)

        binding.tvQuestion.text =
            TextUtils2.selectLocalized(
                q.content,
                q.esContent
            )
    }

    override fun getItemCount(): Int = items.size

    inner class QuestionViewHolder(
        val binding: ItemQuestionSavedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            SnackbarUtils.setOnDebouncedClickListener(itemView) {
                // The position is read when the click happens rather than captured at bind time,
                // so it follows moved rows. A click that gets NO_POSITION, such as during removal,
                // is ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick(items[pos])
              }
        }
    }
}
