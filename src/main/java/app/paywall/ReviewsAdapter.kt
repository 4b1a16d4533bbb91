/*
 * Lists user reviews as cards whose title and description come from each review's string
 * resources. Each view holder sets its card width once, when it is created, so a recycled holder
 * keeps that width on every later bind.
 */
package app.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Review
import app.ui.getScreenWidth
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.ItemUserReviewBinding

class ReviewsAdapter(
    val reviews: List<Review>
) : RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReviewViewHolder(
            ItemUserReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class ReviewViewHolder(val binding: ItemUserReviewBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            val element = binding.root
            // Card spans the screen width minus the default spacing on both sides
            val cardWidth = (getScreenWidth(element.context) - element.context.resources.getDimension(R.dimen.space_default) * 2).toInt()
            binding.contentLayout.layoutParams.width = cardWidth
        }
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val review = reviews[position]
        // Both resource ids must name existing string resources, otherwise getString throws.
        holder.binding.tvTitle.text = holder.itemView.context.getString(review.titleResource)
        holder.binding.tvDescription.text = holder.itemView.context.getString(review.descriptionResource)
    }

    override fun getItemCount(): Int = reviews.size
}
