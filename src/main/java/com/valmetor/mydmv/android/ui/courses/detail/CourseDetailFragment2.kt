/*
 * Shows the questions of one category in a view pager and hands the event handling to separate
 * callback objects, each built with this fragment. onViewCreated reads the paywall preference and
 * the "category" argument. It then starts two local repository streams and a remote question load,
 * all tied to lifecycleScope so they stop with the view. Last, it attaches listeners to the
 * buttons and the pager. The mutable state below is public so that the callbacks given this
 * fragment can reach it.
 */
package com.valmetor.mydmv.android.ui.courses.detail

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.data.models.Category
import app.data.models.Question
import app.prefs.PrefKey
import app.testexam.TestExamDetailFragment
import app.ui.selectLocalized
import app.ui.onError
import app.ui.onSuccess
import app.ui.paywall.BaseViewModel
import app.ui.setOnDebouncedClickListener
import app.viewmodel.bindCommonError
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentCourseDetailBinding
import courses.detail.callbacks.AskClickListener
import courses.detail.callbacks.BackPressAction
import courses.detail.callbacks.BookmarkClickListener
import courses.detail.callbacks.CourseActivityResultCallback
import courses.detail.callbacks.CoursePageChangeListener
import courses.detail.callbacks.HiltCourseDetailFragment
import courses.detail.callbacks.LocalCourseListObserver
import courses.detail.callbacks.LocalQuestionListObserver
import courses.detail.callbacks.NextQuestionClickListener
import courses.detail.callbacks.QuestionListLoader
import courses.detail.callbacks.QuestionPagerAdapter
import courses.detail.callbacks.RequestQuestionErrorCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CourseDetailFragment2 : HiltCourseDetailFragment() {

    companion object

    val binding by viewBinding(FragmentCourseDetailBinding::bind)
    val courseDetailViewModel: CourseDetailViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = courseDetailViewModel

    /**
     * Starts empty, so a counter built from its size before any load finishes reads zero
     * questions.
     */
    var questions = listOf<Question>()
    /**
     * Without the annotation, Kotlin would name the setter of an is-prefixed property setLoading.
     * This keeps it as setIsLoading for Java callers.
     */
    @set:JvmName("setIsLoading") var isLoading = false

    var pagerAdapter: QuestionPagerAdapter? = null

    var category: Category? = null

    /**
     * Stays null until onViewCreated. A missing preference becomes 0 there, never null.
     */
    var showPaywallOnQuestions: Int? = null

    /**
     * Registered in a property initializer because an activity result launcher must be registered
     * before the fragment reaches STARTED.
     */
    var activityResultLauncher =
        registerForActivityResult(StartActivityForResult(), CourseActivityResultCallback(this))

    // Returns the question page at the given position, or null if it cannot be obtained
    fun pageView(position: Int): TestExamDetailFragment? = try {
        // instantiateItem hands back the pager's page at that position. The safe cast turns a page
        // of another type, or a missing adapter, into null as well.
        pagerAdapter?.instantiateItem(binding.viewPager, position) as? TestExamDetailFragment
    } catch (e: Exception) {
        // Any exception from instantiating the page is swallowed, so callers only ever see
        // null.
        null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // javaObjectType asks for the boxed Integer class, so a missing preference can come back
        // as null and fall to 0.
        showPaywallOnQuestions = appPrefs.get(PrefKey.SHOW_PAYWALL_ON_QUESTIONS, Int::class.javaObjectType) ?: 0
        arguments?.getParcelable<Category>("category")?.let {
            category = it
            binding.tvTitle.text = selectLocalized(it.name, it.esName)
            // The counter uses whatever questions holds at this moment.
            binding.tvNumber.text = getString(R.string.question_number, 0, questions.size)
        }
        courseDetailViewModel.localRepository.observeCourses()
            .onEach(LocalCourseListObserver(this@CourseDetailFragment2))
            .launchIn(lifecycleScope)
        courseDetailViewModel.localRepository.getQuestions()
            .onEach(LocalQuestionListObserver(this@CourseDetailFragment2))
            .launchIn(lifecycleScope)

        // Load the questions of the selected category
        arguments?.getParcelable<Category>("category")?.let { category ->
            courseDetailViewModel.repository.questionsOfCategory(category.id)
                .bindLoading(courseDetailViewModel)
                .bindCommonError(courseDetailViewModel)
                .bindError(courseDetailViewModel)
                .onSuccess(QuestionListLoader(this@CourseDetailFragment2))
                .onError(action = RequestQuestionErrorCoroutine(null))
                .launchIn(lifecycleScope)
        }

        binding.apply {
            btnNext.setOnDebouncedClickListener(NextQuestionClickListener(binding, this@CourseDetailFragment2))

            // The back-press handler is passed as a plain function, so attachAdOnClick receives it
            // with the "Course Detail" label.
            attachAdOnClick(imgClose, "Course Detail", BackPressAction(this@CourseDetailFragment2) as () -> Unit)

            imgBookmark.setOnDebouncedClickListener(BookmarkClickListener(this@CourseDetailFragment2))
            tvInstructor.setOnDebouncedClickListener(AskClickListener(this@CourseDetailFragment2))

            viewPager.addOnPageChangeListener(CoursePageChangeListener(this@CourseDetailFragment2, binding))
        }
    }

}
