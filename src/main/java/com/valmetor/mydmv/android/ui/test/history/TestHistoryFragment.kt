/*
 * Shows the user's test history in a list under a course progress bar, and closes the hosting
 * activity, optionally with an OK result. On view creation it wires the back and first-test
 * buttons, registers a fragment result listener, observes the view model's missions and history
 * records, and starts jobs that request tested and question data. Course categories are then
 * fetched with the user id and cached token, and each success goes to a new CourseProgressJob.
 * That job shares two IntRef holders with the fragment.
 */
package com.valmetor.mydmv.android.ui.test.history

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.databinding.FragmentTestHistoryBinding
import app.ui.finishWithSlideOut
import app.ui.getAndroidId
import app.ui.onSuccess
import app.ui.setOnDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.reminder.listeners.ReminderSettingsObserver
import app.testhistory.TestHistoryBaseFragment as BaseFragment
import app.testhistory.CourseProgressJob
import app.testhistory.InitObserverJob
import app.testhistory.ListUpdateCallback
import app.testhistory.ResultItemClickFunction
import app.data.models.Category
import app.data.models.ExamTest
import app.data.models.Question
import app.testhistory.ReplaceListCallback
import app.testhistory.RequestQuestionsJob
import app.testhistory.RequestTestedJob
import app.testhistory.TestHistoryAdapter
import app.binding.viewBinding
import app.viewmodel.bindCommonError
import app.viewmodel.bindLoading

class TestHistoryFragment : BaseFragment() {

    val binding by viewBinding(FragmentTestHistoryBinding::bind)
    val historyViewModel: TestHistoryViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = historyViewModel
    @JvmField var selectedIndex: Int = 0
    /**
     * TestHistoryAdapter is built on this list when the view is created.
     */
    @JvmField val historyItems = ArrayList<ExamTest>()
    val testItems = ArrayList<Question>()
    val resultItems = ArrayList<Category>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.setOnDebouncedClickListener {
            finishWithResult(false)
        }
        binding.btnTakeFirstTest.setOnDebouncedClickListener {
            finishWithResult(true)
        }

        // Because the listener is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "REQUEST_KEY_TEST_EXAM",
            viewLifecycleOwner,
            ReminderSettingsObserver(this@TestHistoryFragment)
        )
        historyViewModel.missions.observe(viewLifecycleOwner, Observer(ReplaceListCallback(this@TestHistoryFragment)))
        historyViewModel.historyRecords.observe(viewLifecycleOwner, Observer(ListUpdateCallback(this@TestHistoryFragment)))
        viewLifecycleOwner.lifecycleScope.launch { InitObserverJob(this@TestHistoryFragment).run() }
        val rv = binding.recyclerViewTestHistory
        val adapter = TestHistoryAdapter(historyItems).apply {
            this.onPositionSelected = { ResultItemClickFunction(this@TestHistoryFragment).invoke(it) }
        }
        rv.adapter = adapter
        // viewModelScope outlives the view, so this request keeps running through view recreation
        // and is launched again on every onViewCreated.
        historyViewModel.viewModelScope.launch { RequestTestedJob(historyViewModel).run() }

        // Mutable holders shared with the progress job
        val types = Ref.IntRef()
        // Both holders start at 0 and are created once per view. Every CourseProgressJob built for
        // a later emission gets the same two objects, so values it stores carry over between
        // emissions.
        val listOfType = Ref.IntRef()
        historyViewModel.viewModelScope.launch { RequestQuestionsJob(historyViewModel).run() }

        // If the application is not MyDMVApp, userId and token are null here. The job then
        // receives "" for each, and a missing Android id also becomes "".
        val userId = (activity?.application as? MyDMVApp)?.appComponent?.id
        val token = (activity?.application as? MyDMVApp)?.cachedToken
        historyViewModel.repository.getCourseCategory(userId, token,
            activity?.getAndroidId() ?: "")
            .bindCommonError(historyViewModel)
            .bindLoading(historyViewModel)
            .onSuccess { CourseProgressJob(this@TestHistoryFragment, types, listOfType, userId ?: "", token ?: "").run(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun finishWithResult(success: Boolean) {
        // A false argument leaves the result unset. The back press and the slide-out finish still
        // run.
        if (success) activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressedDispatcher?.onBackPressed()
        activity?.finishWithSlideOut()
    }

    /** Header progress: the questions done of all the state's and licence's course questions. */
    fun showTotalRes(total: Int, done: Int) {
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, total 40 and done 12 shows 12 of 40.
        binding.progressBar.max = total
        binding.progressBar.progress = done
    }

    companion object {
        fun newInstance() = TestHistoryFragment()
    }
}
