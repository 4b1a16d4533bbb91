/*
 * Shows one question page. The "index" argument picks a question from the parent fragment's
 * questions list, and the page binds that question's image, text and answers. A tap on an answer
 * writes the chosen position back onto a question object held by the parent, then scrolls to the
 * bottom. The ad slot switches between a native ad and an inline banner, and it reloads each time
 * the paywall status LiveData emits.
 */
package app.testexam

import android.os.Bundle
import android.view.View
import app.ads.InlineAdaptiveBannerView
import app.ads.NativeAdLoader
import app.binding.viewBinding
import app.data.models.Question
import app.ui.paywall.BaseViewModel
import app.ui.binding.FragmentTestExamDetailBinding
import app.ui.selectLocalized
import app.ui.setGone
import app.ui.setVisible
import app.ui.toAbsoluteUrl
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import com.valmetor.mydmv.android.ui.paywall.PaywallStatusLiveData
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment
import com.bumptech.glide.Glide

class TestExamDetailFragment :
    HiltTestExamDetailFragment() {

    private val bindingDelegate = viewBinding(this, BindingFactory)
    val binding by bindingDelegate

    var currentQuestion: Question? = null

    private object BindingFactory : (View) -> FragmentTestExamDetailBinding {
        override fun invoke(view: View) = FragmentTestExamDetailBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives -1, which getOrNull turns into a null question.
        val index = arguments?.getInt("index") ?: -1
        // Only these two parent types supply questions; under any other parent the page shows ads
        // only.
        currentQuestion = when (val parent = parentFragment) {
            is TestExamDetailParentFragment -> parent.questions?.getOrNull(index)
            is CourseDetailFragment2 -> parent.questions?.getOrNull(index)
            else -> null
        }
        
        loadAds()
        
        currentQuestion?.let { question ->
            question.image?.src?.let {
                Glide.with(requireContext())
                    .load(it.toAbsoluteUrl())
                    .into(binding.imgTest)
                // The image view is shown only when the question has an image source.
                binding.imgTest.setVisible()
            }

            binding.tvQuestion.text = selectLocalized(question.content, question.esContent)

            // A question with null answers shows an empty list.
            val items = question.answers ?: emptyList()
            val adapter = AnswerAdapter(items)
            // position is the adapter position of the tapped answer.
            adapter.onItemClick = { position ->

                (parentFragment as? TestExamDetailParentFragment)?.let { parent ->
                    val item = parent.questions!!.findLast { it.id == question.id }
                    // findLast takes the last question with a matching id; if none matches,
                    // nothing is written.
                    item?.positionAnswer = position
                }

                (parentFragment as? CourseDetailFragment2)?.let { parent ->
                    parent.questions!!.forEachIndexed { itemIndex, candidate ->
                        if (candidate.id == question.id) {
                            // The id match only decides whether to write. The question written is
                            // the one on the pager's current page. number is the 1-based index of
                            // the match, so a match at index 2 sets number to 3.
                            val item = parent.questions!![parent.binding.viewPager.currentItem]
                            item.positionAnswer = position
                            item.number = itemIndex + 1
                            parent.isLoading = true
                        }
                    }
                }

                binding.scrollContent.post {
                    // Posting the scroll runs it after the current click handling instead of
                    // during it.
                    binding.scrollContent.fullScroll(View.FOCUS_DOWN)
                }
            }

            binding.recyclerViewAnswer.adapter = adapter
        }

        // Bound to viewLifecycleOwner, so ads reload only while this view exists.
        PaywallStatusLiveData.getInstance().observe(viewLifecycleOwner) {
            loadAds()
        }
    }

    fun loadAds() {
        binding.apply {
            // Only an explicit true counts; a null config or flag falls back to the banner.
            val isNative = appPrefs.getConfig()?.showNative == true
            val index = arguments?.getInt("index")
            // Odd-indexed questions show a native ad when enabled; the rest show the inline banner
            val showNativeAd = isNative && index != null && index % 2 != 0

            if (showNativeAd) {
                viewAdsInlineBanner.setGone()
                // Each branch hides the other ad view, so only one ad view is visible at a time.
                nativeAdView.setVisible()
                
                NativeAdLoader(requireActivity()).load(nativeAdView, true)
            } else {
                nativeAdView.setGone()
                viewAdsInlineBanner.setVisible()
                
                InlineAdaptiveBannerView.load(requireActivity(), viewAdsInlineBanner)
            }
        }
    }

    /**
     * This page has no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? = null

    companion object {
        /** A page showing the parent's question at [index]. */
        fun newInstance(index: Int) = TestExamDetailFragment().apply {
            // Both onViewCreated and loadAds read this "index" key.
            arguments = Bundle().apply { putInt("index", index) }
        }
    }
}
