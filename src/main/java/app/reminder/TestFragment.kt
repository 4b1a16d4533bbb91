/*
 * Shows the list of exam types, a countdown to the stored exam date, and sends a chosen exam type
 * to the exam detail screen. onViewCreated wires the clicks, calls updateReminder and sets an
 * adapter whose item clicks both end in selectExamType. selectExamType routes by type id: it
 * either opens the detail screen at once, reads the stored questions first, or fetches past tests
 * from the network. The countdown timer is kept in reminderTimer and writes into the view binding
 * on each tick, so it is cancelled when the view is destroyed.
 */
package app.reminder

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.data.models.ExamType2
import app.data.models.Question
import app.ui.collectFlow
import app.ui.hourPart
import app.ui.minutePart
import app.ui.onError
import app.ui.onSuccess
import app.ui.secondPart
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.ui.startActivitySimple
import app.ui.openActivity
import api.response.PastTestResponse
import app.binding.viewBinding
import app.viewmodel.bindCommonError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentTestBinding
import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity
import com.valmetor.mydmv.android.ui.reminder.ReminderStatusLiveData
import com.valmetor.mydmv.android.ui.test.TestViewModel
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import com.valmetor.mydmv.android.ui.test.history.TestHistoryActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.take

class TestFragment : HiltLayoutFragmentBase() {
    private val binding by viewBinding(FragmentTestBinding::bind)
    private val testViewModel: TestViewModel by viewModels()
    /**
     * Set by updateReminder and read by onDestroyView, which cancels it.
     */
    @JvmField var reminderTimer: ReminderCountDownTimer? = null

    override fun getViewModel() = testViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops ticks that would otherwise write into the binding of a destroyed view.
        reminderTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvChangeExam.setOnDebouncedClickListener {
            activity?.openActivity(ReminderExamActivity::class.java) {
                putBoolean("EXTRA_OPEN_FROM_ONBOARDING", false)
            }
        }
        binding.btnHistory.setOnDebouncedClickListener {
            activity?.startActivitySimple(TestHistoryActivity::class.java)
        }
        updateReminder()
        // The adapter reads the view model's examItems; onItemClick receives a type id, while
        // onNextClick receives a position that is mapped to its idExamType here.
        binding.recyclerViewTest.adapter = ExamTypeAdapter(testViewModel.examItems).apply {
            onItemClick = {
                selectExamType(it)
            }
            onNextClick = {
                selectExamType(testViewModel.examItems[it].idExamType)
            }
        }
        // A change in reminder status (a new exam date) stops the running countdown and starts it
        // again from the stored date.
        ReminderStatusLiveData.getInstance().observe(viewLifecycleOwner, Observer {
            TimerCancelAction(this).invoke(it)
        })
    }

    fun selectExamType(typeId: Int) {
        analyticsTracker?.let { analytics ->
            val testName = ExamType2.values().lastOrNull { examType -> examType.id == typeId }?.valueTracking ?: ""
            analytics.logEventWithParam("DMV_test_select", "test_condition", testName)
        }
        // Simulator and stress open the detail screen without a list, missed test reads stored
        // questions, and past test fetches from the network; any other id only logs the analytics
        // event.
        if (typeId == ExamType2.SIMULATOR.id || typeId == ExamType2.STRESS.id) {
            openExamDetail(typeId, null)
        } else if (typeId == ExamType2.MISSED_TEST.id) {
            // Loading shows while the stored questions are read once.
            setLoading(true)
            // take(1) ends collection after the first emission, so later changes to the stored
            // questions do not open the screen again; loading is cleared before the screen opens.
            collectFlow(testViewModel.localRepository.getQuestions().take(1)) { setLoading(false); openExamDetail(typeId, it) }
        } else if (typeId == ExamType2.PAST_TEST.id) {
            // Both values are null when the application is not a MyDMVApp, and they are passed on
            // as they are.
            val apiId = (activity?.application as? MyDMVApp)?.appComponent?.id
            val apiToken = (activity?.application as? MyDMVApp)?.cachedToken
            // Nothing is collected until launchIn, and collection runs in the fragment's
            // lifecycleScope; loading and common errors are reported through the view model, and
            // the onError handler adds nothing more.
            testViewModel.repository.getPastTests(apiId, apiToken)
                .bindLoading(testViewModel)
                .bindCommonError(testViewModel)
                .onSuccess(PastTestRequestCoroutine(this, typeId, null) as suspend (PastTestResponse) -> Unit)
                .onError(commonAction = { })
                .launchIn(lifecycleScope)
        }
    }

    fun updateReminder() {
        // A stored time at or before now hides the countdown group; otherwise the remaining
        // milliseconds start a timer, so a time 90,061,000 ms ahead counts down from 1 day, 1
        // hour, 1 minute and 1 second.
        if (testViewModel.localRepository.getTestReminderTime() <= System.currentTimeMillis()) {
            binding.grReminder.setGone()
            binding.tvChangeExam.text = getString(R.string.reminder_set_exam_date)
        } else {
            binding.grReminder.setVisible()
            binding.tvChangeExam.text = getString(R.string.reminder_change_date)
            reminderTimer = ReminderCountDownTimer(
                millisInFuture = testViewModel.localRepository.getTestReminderTime() - System.currentTimeMillis(),
                fragment = this
            )
        }
        reminderTimer?.start()
    }

    /**
     * Opens the exam detail screen; the question list is passed along when one is given.
     */
    fun openExamDetail(typeId: Int, list: List<Question>?) {
        // With a list, it is put in the extras only when it is an ArrayList, because the cast
        // yields null otherwise; without a list only the type id is sent.
        list
            ?.let { list ->
                activity?.openActivity(TestExamDetailActivity::class.java) {
                    putInt("id_type_exam", typeId)
                    putParcelableArrayList("list_exam", list as? ArrayList<Question>)
                }
            } ?: activity?.openActivity(TestExamDetailActivity::class.java) {
            putInt("id_type_exam", typeId)
        }
    }

    /**
     * Ticks once every 1000 ms until millisInFuture has passed, then hides the countdown group.
     */
    class ReminderCountDownTimer(millisInFuture: Long, val fragment: TestFragment) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            fragment.binding.grReminder.setGone()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Days are whole 86,400,000 ms periods, so 90,061,000 ms shows "01".
            fragment.binding.tvDayCountDown.text = String.format("%02d", millisUntilFinished / 86400000L)
            fragment.binding.tvHourCountDown.text = String.format("%02d", millisUntilFinished.hourPart())
            fragment.binding.tvMinCountDown.text = String.format("%02d", millisUntilFinished.minutePart())
            fragment.binding.tvSecCountDown.text = String.format("%02d", millisUntilFinished.secondPart())
        }
    }

    companion object {
        fun newInstance() = TestFragment()
    }
}
