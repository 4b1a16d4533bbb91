/*
 * Shows a list of QuestionDiscussion items as rows with text, like and comment counts and an
 * optional thumbnail, and reports taps through onItemClick. The adapter reads the questions list
 * it was given directly, so the owner changes that list and notifies the adapter itself. Each row
 * holder sets up its debounced click once, when it is created.
 */
package app.community2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.QuestionDiscussion
import app.ui.SnackbarUtils
import app.ui.TextUtils2
import app.ui.binding.ItemQuestionDiscussionBinding
import com.valmetor.mydmv.android.R
import com.bumptech.glide.Glide
import app.core.ImageOptions

class QuestionAdapter(val questions: ArrayList<QuestionDiscussion>) :
    RecyclerView.Adapter<QuestionAdapter.QuestionHolder>() {
    /**
     * Does nothing until the owner assigns a handler, which receives the adapter position of the
     * tapped row.
     */
    var onItemClick: (Int) -> Unit = {}

    inner class QuestionHolder(val binding: ItemQuestionDiscussionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            SnackbarUtils.setOnDebouncedClickListener(binding.getRoot()) {
                // The position is read when the row is tapped, not when it is bound, so it follows
                // later inserts and moves. It can be RecyclerView.NO_POSITION (-1) and is passed
                // on unchecked.
                onItemClick(getBindingAdapterPosition())
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val item = questions[position]
        val binding = holder.binding
        binding.tvContentDiscussion.setText(TextUtils2.selectLocalized(item.content, item.esContent))
        binding.tvLikeCount.setText(item.likes.toString())
        binding.tvCommentCount.setText(item.comments.toString())
        val image = item.image
        val src = image?.src
        // Rows are recycled, so both branches set visibility. A row whose item has no image, a
        // null src or an empty src must hide a thumbnail left over from an earlier item.
        if (src == null || src.isEmpty()) {
            SnackbarUtils.setGone(binding.imgThumbnail)
        } else {
            SnackbarUtils.setVisible(binding.imgThumbnail)
            Glide.with(holder.itemView.context)
                .load(TextUtils2.toAbsoluteUrlOrNull(item.image?.src))
                .apply(ImageOptions.default)
                .into(binding.imgThumbnail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        return QuestionHolder(
            ItemQuestionDiscussionBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_question_discussion,
                    parent,
                    false
                )
            )
        )
    }

    override fun getItemCount(): Int {
        return questions.size
    }
}
