/*
 * Runs when the question pager settles on a page: it scrolls that page to the top, sets the
 * localized handbook text, which stays hidden, and resets the bookmark icon. It may also show a
 * rating dialog, but only when the stored rating config is enabled, the page index equals its
 * question number, and a counter in local prefs is below its limit. The counter goes up before the
 * dialog shows, and the dialog's fragment result calls RequestInAppReview.
 */
package courses.detail.callbacks

import androidx.core.content.edit
import androidx.viewpager.widget.ViewPager
import com.valmetor.mydmv.android.R
import app.data.models.RatingDefaultConfig
import app.prefs.PrefKey
import com.valmetor.mydmv.android.databinding.FragmentCourseDetailBinding
import app.ui.setGone
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import com.valmetor.mydmv.android.ui.courses.detail.EnjoyLearningDialogFragment
import app.ui.TextUtils2 as TextUtils

class CoursePageChangeListener(
    private val fragment: CourseDetailFragment2,
    private val binding: FragmentCourseDetailBinding,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun onPageSelected(position: Int) {
        val view = fragment.pageView(position)
        view?.binding?.scrollContent?.scrollTo(0, 0)

        // The list is indexed directly, so position must fall inside the list the adapter was
        // built from.
        val questionPager = fragment.questions[position]
        binding.tvDescriptionInstructor.text = TextUtils.selectLocalized(
            questionPager.handbook,
            questionPager.esHandbook
        )
        // The icon resets to unselected on every page, whatever that question's isBookmark is.
        binding.imgBookmark
            .setImageResource(R.drawable.ic_bookmark)

        binding.tvDescriptionInstructor.setGone()

        // With no stored config, the rating check is skipped completely.
        val config = fragment.appPrefs.get(
            PrefKey.RATING_DEFAULT_CONFIG, RatingDefaultConfig::class.java
        ) ?: return

        val localRepository = fragment.courseDetailViewModel.localRepository
        val hasShowedRating = localRepository.prefs.getInt("KEY_NUMBER_SHOW_RATING", 0)

        // Example: with numberQuestion 4 and limitShowRating 2, reaching index 4 shows the dialog
        // the first two times and never after.
        if (config.hasShowRating &&
            config.numberQuestion == position &&
            hasShowedRating < config.limitShowRating
        ) {
            // commit = true writes synchronously, so the new count is stored before the dialog is
            // shown.
            localRepository.prefs.edit(commit = true) {
                putInt(
                    "KEY_NUMBER_SHOW_RATING",
                    localRepository.prefs.getInt("KEY_NUMBER_SHOW_RATING", 0) + 1
                )
            }

            // This is registered before show so that the result keyed request_has_show_rating_app
            // reaches RequestInAppReview, and it is bound to the view lifecycle.
            fragment.childFragmentManager.setFragmentResultListener(
                "request_has_show_rating_app",
                fragment.viewLifecycleOwner
            ) { _, _ ->
                RequestInAppReview(fragment)()
            }

            EnjoyLearningDialogFragment().show(
                fragment.childFragmentManager,
                EnjoyLearningDialogFragment::class.java.simpleName
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) { }
}
