package app.community2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.QuestionDiscussion
import app.ui.selectLocalized
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.ui.toAbsoluteUrlOrNull
import app.ui.binding.ItemQuestionDiscussionBinding
import com.valmetor.mydmv.android.R
import com.bumptech.glide.Glide
import app.core.ImageOptions

class QuestionAdapter(val questions: ArrayList<QuestionDiscussion>) :
    RecyclerView.Adapter<QuestionAdapter.QuestionHolder>() {
    var onItemClick: (Int) -> Unit = {}

    inner class QuestionHolder(val binding: ItemQuestionDiscussionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnDebouncedClickListener {
                // The position is read at click time, so it can be RecyclerView.NO_POSITION if the
                // item was removed before the debounced click fired.
                onItemClick(getBindingAdapterPosition())
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val item = questions[position]
        val binding = holder.binding
        // The localized choice between content and esContent is left to
        // TextUtils2.selectLocalized.
        binding.tvContentDiscussion.setText(selectLocalized(item.content, item.esContent))
        binding.tvLikeCount.setText(item.likes.toString())
        binding.tvCommentCount.setText(item.comments.toString())
        val image = item.image
        val src = image?.src
        // A null image, a null src or an empty src all hide the thumbnail, so recycled holders
        // never keep a previous image visible.
        if (src == null || src.isEmpty()) {
            binding.imgThumbnail.setGone()
        } else {
            binding.imgThumbnail.setVisible()
            // The URL is read again from item.image rather than src; toAbsoluteUrlOrNull may yield
            // null, which Glide loads as an empty model.
            Glide.with(holder.itemView.context)
                .load(toAbsoluteUrlOrNull(item.image?.src))
                .apply(ImageOptions.default)
                .into(binding.imgThumbnail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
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
