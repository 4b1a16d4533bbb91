/*
 * Shows a list of AttachmentItem messages in a RecyclerView, with one layout for items whose
 * author is exactly "admin" and another for all other items. getItemViewType picks type 0 or 1.
 * onCreateViewHolder inflates the binding that matches that type. onBindViewHolder casts the
 * holder to MessageViewHolder and calls its bind, which each holder type overrides for its own
 * layout.
 */
package dorvizo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valmetor.mydmv.android.R
import com.bumptech.glide.Glide
import com.valmetor.mydmv.android.databinding.ItemAskAdminAnswerBinding
import com.valmetor.mydmv.android.databinding.ItemAskQuestionBinding
import app.core.ImageOptions
import app.data.models.AttachmentItem
import app.ui.getScreenWidth
import app.ui.setGone
import app.ui.setVisible
import app.ui.toAbsoluteUrl

class MessageAdapter(val items: List<AttachmentItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Determine item view type based on the author
    override fun getItemViewType(position: Int): Int {
        // A null author or any value other than "admin" gives type 1, the question layout.
        return if (items[position].author == "admin") 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 must stay in step with getItemViewType, and any other type falls through to
            // the question holder.
            0 -> AdminMessageHolder(ItemAskAdminAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> QuestionMessageHolder(
                ItemAskQuestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only MessageViewHolder subclasses.
        val messageHolder = holder as MessageViewHolder
        messageHolder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    abstract inner class MessageViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(message: AttachmentItem)
    }

    inner class AdminMessageHolder(binding: ItemAskAdminAnswerBinding) :

        MessageViewHolder(binding) {

        /**
         * Keeps the typed binding so bind can reach the admin layout's views, since the base class
         * exposes only ViewBinding.
         */
        val answerBinding = binding

        override fun bind(message: AttachmentItem) {
            // The answer text is shown only when non-empty and hidden otherwise, since holders are
            // recycled.
            if ((message.message?.length ?: 0) > 0) {
                answerBinding.tvAnswer.text = message.message
                answerBinding.tvAnswer.setVisible()
            } else {
                answerBinding.tvAnswer.text = null
                answerBinding.tvAnswer.setGone()
            }

            // Check if the message has an image and load it
            message.image?.src?.let {
                Glide.with(itemView.context)
                    .load(it.toAbsoluteUrl())
                    .apply(ImageOptions.default)
                    .into(answerBinding.imgMessage)
            } ?: Glide.with(itemView.context).clear(answerBinding.imgMessage)
        }
    }

    inner class QuestionMessageHolder(binding: ItemAskQuestionBinding) :

        MessageViewHolder(binding) {

        val questionBinding = binding

        /**
         * Sizing runs once when the holder is created, not on each bind.
         */
        init {
            // Calculate thumbnail size based on screen width
            val marginSize =
                itemView.context.resources.getDimension(R.dimen.space_default)
            val screenWidth = itemView.context.getScreenWidth()
            // For example, a screen 1080 wide with a margin of 32 gives (1080 - 64) * 2 / 3 =
            // 677.33, which becomes 677. The height is then 677 * 2 / 3 = 451 in integer division.
            val imageWidth = ((screenWidth - (2 * marginSize)) * 2 / 3).toInt()
            val imageHeight = imageWidth * 2 / 3 // keeps a 3:2 aspect ratio

            // Set the calculated dimensions to the image
            val params = binding.imgMessage.layoutParams
            params.width = imageWidth
            params.height = imageHeight
        }

        override fun bind(message: AttachmentItem) {
            questionBinding.tvAnswer.text = message.message
            // Each bind starts in text-only mode so a recycled holder does not keep the previous
            // item's image state.
            questionBinding.imgMessage.setGone()
            questionBinding.tvAnswer.setVisible()

            // Check if the message has an image and load it
            message.image?.src?.let {
                Glide.with(itemView.context)
                    .load(it.toAbsoluteUrl())
                    .apply(ImageOptions.default)
                    .into(questionBinding.imgMessage)
                questionBinding.imgMessage.setVisible()
                // When an image is present the text is hidden, even if the message also has text.
                questionBinding.tvAnswer.setGone()
            }
        }
    }
}
