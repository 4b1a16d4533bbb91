/*
 * Premium page of the paywall pager. Once its view exists, it fills a review list with four fixed
 * entries, each a title and a description string resource, spaced by the default spacing
 * dimension. It supplies no view model, and it reaches its views through the binding delegate.
 */
package app.paywall

import android.os.Bundle
import android.view.View
import app.binding.viewBinding
import app.data.models.Review
import app.dialog.ListSpacingDecoration
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentPremiumBinding

class PremiumFragment : PremiumFragmentBase() {

    override fun getViewModel(): BaseViewModel? = null
    private val reviews = mutableListOf(
        Review(R.string.review_title_1, R.string.review_description_1),
        Review(R.string.review_title_2, R.string.review_description_2),
        Review(R.string.review_title_3, R.string.review_description_3),
        Review(R.string.review_title_4, R.string.review_description_4)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so the base class finishes its view setup before the list is filled.
        super.onViewCreated(view, savedInstanceState)
        val mAdapter = ReviewsAdapter(reviews)
        val spaceTiny = resources.getDimensionPixelSize(R.dimen.space_default)
        binding.recyclerViewUserReviews.addItemDecoration(ListSpacingDecoration(spaceTiny))
        // The adapter is set after the decoration, so the first layout already includes the
        // spacing.
        binding.recyclerViewUserReviews.adapter = mAdapter
    }

    private val binding by viewBinding(fragment = this, viewBindingFactory = FragmentPremiumBinding::bind)

    companion object {
        // This no-argument factory is what the pager adapter calls for null items.
        fun newInstance() = PremiumFragment()
    }
}
