/*
 * Runs one timed exam screen: it loads questions according to the "id_type_exam" argument, pages
 * through them and times the attempt. On submit it stores the attempt and its mission questions,
 * then opens the result screen. Questions come from the hosting activity's list, from stored
 * mission questions or from a remote request, and every source ends in showQuestions, which sets
 * the shared questions list that submitExam and updateNavButtons read. Stress exams use a
 * thirty-minute countdown that submits by itself at zero, while simulator, past and missed exams
 * run the count-up timer.
 */
package com.valmetor.mydmv.android.ui.test.detail

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentTestExamDetailParentBinding
import app.binding.viewBinding
import app.ui.TextUtils2
import app.ui.collectFlow
import app.ui.onError
import app.ui.onSuccess
import app.ui.setOnDebouncedClickListener
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import api.response.PastTestResponse
import app.data.models.ExamTest
import app.data.models.ExamType2
import app.data.models.Question
import app.testexam.ExamResultNavigation
import app.testexam.HiltTestExamParentFragment
import app.testexam.QuestionPageChangeListener
import app.testexam.QuestionShuffleCoroutine
import app.testexam.QuestionStressErrorCoroutine
import app.testexam.TestExamCancelDialog
import app.testexam.TestExamPagerAdapter
import app.dialog.ElapsedTimeCounter
import app.ui.paywall.BaseViewModel
import app.remote.ApiError
import java.time.Instant
import java.util.Date

class TestExamDetailParentFragment : HiltTestExamParentFragment() {
	val testViewModel by viewModels<TestExamDetailViewModel>()
	
	val binding by viewBinding(FragmentTestExamDetailParentBinding::bind)
	
	// Countdown used by the stress test; shows the remaining time as minutes:seconds
	val examTimer = object : CountDownTimer(30 * 60 * 1000L, 1000) {
		// Each tick splits the time left into minutes and seconds without padding: 125000 ms gives
		// 125 seconds, so elapsedSeconds is 5, elapsedMinutes is 2 and the text shows 2:5.
		override fun onTick(millisUntilFinished: Long) {
			val seconds = millisUntilFinished / 1000
			elapsedSeconds = seconds % 60
			elapsedMinutes = millisUntilFinished / 60000 % 60
			binding.tvElapsed.text = getString(R.string.elapsed_time, "$elapsedMinutes:$elapsedSeconds")
		}
		
		override fun onFinish() {
			// At zero the exam is submitted with whatever answers were given, and the elapsed
			// fields keep the last tick's values.
			submitExam()
		}
	}
	
	fun submitExam() {
		// A submitted test stops its clock, so the countdown cannot submit it again and a retake starts one afresh.
		examTimer.cancel()
		emptyTimer.cancel()
		// Questions are updated in place before saving; an unanswered question has a null
		// positionAnswer, skips the check below and keeps whatever isMission it already had.
		questions.forEach {
			// A question answered wrongly becomes a mission
			it.positionAnswer?.toInt()?.let { position ->
				it.isMission = it.answers?.get(position)?.isCorrect == false
			}
			
			// The category id and the localized name are copied onto the question so the saved
			// test carries them; a null category leaves the id null.
			it.idCategory = it.category?.id
			it.nameCategory = TextUtils2.selectLocalized(it.category?.name, it.category?.esName)
			
			it.isPastTest = arguments?.getInt("id_type_exam") == ExamType2.PAST_TEST.id
		}
		
		// For a missed test the list given to insertListMission holds the questions not marked as
		// missions, such as those now answered correctly; every other type passes the missed ones.
		val mList = if (arguments?.getInt("id_type_exam") == ExamType2.MISSED_TEST.id) {
			questions.filter { !it.isMission }
		} else {
			questions.filter { it.isMission }
		}
		
		// The saved test gets its own copy of the question list, the type or 0 when arguments are
		// null, and the state name as text, which becomes "null" when no state is stored.
		testViewModel.let {
			// The elapsed values stored with the test are the remaining time last shown by the
			// stress countdown, not the time spent; the other exam types store the time their
			// elapsed timer counted up.
			it.insertTest(ExamTest(0,
				arguments?.getInt("id_type_exam") ?: 0, Date.from(Instant.now()).toString(), elapsedMinutes.toString(), elapsedSeconds.toString(),
				ArrayList(questions), it.localRepository.getState()?.name.toString(), it.localRepository.getVehicle().toString()))
		}
		
		// The result screen opens only from the mission insert's callback, not right after the
		// calls are made.
		testViewModel.let { vm ->
			vm.insertListMission(mList) { ExamResultNavigation(this).invoke() }
		}
	}
	
	/**
	 * Only the countdown's ticks write these, so they stay 0 for exam types that never run it.
	 */
	@JvmField var elapsedMinutes: Long = 0
	@JvmField var elapsedSeconds: Long = 0
	
	var timeUp = false
	
	/**
	 * Started in startExamTimer for simulator, past and missed exams, and cancelled on submit and
	 * in onDestroyView.
	 */
	val emptyTimer = ExamTimer(this)
	
	/** Counts the time spent upward for the exam types without a limit. */
	class ExamTimer(@JvmField val fragment: TestExamDetailParentFragment) : ElapsedTimeCounter() {
		override fun onFinish() {
		
		}
	}
	
	/**
	 * The launcher is registered in a property initializer because the Activity Result API
	 * requires registration before the fragment is created.
	 */
	val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
	) {
		// Retake from the result screen: the answers are cleared and the exam starts again.
		if (it.resultCode == android.app.Activity.RESULT_OK) {
			questions.forEach { question -> question.positionAnswer = null }
			showQuestions(questions)
			// For simulator and other requested exams this issues a new request, and the cleared
			// list is replaced when it succeeds.
			startExamTimer()
		}
	}
	
	var questions: List<Question> = emptyList()
	
	fun startExamTimer() {
		// Both ids come from the application object, are null when it is not a MyDMVApp, and go
		// unchanged to the question requests.
		val mockExamId = (activity?.application as? MyDMVApp)?.appComponent?.id
		val charSequenceId = (activity?.application as? MyDMVApp)?.cachedToken
		when (arguments?.getInt("id_type_exam")) {
			ExamType2.SIMULATOR.id -> {
				requestQuestionSimulator(mockExamId, charSequenceId)
				emptyTimer.start()
			}
			// Stress questions arrive through QuestionShuffleCoroutine, but the countdown starts
			// at once, not when they arrive.
			ExamType2.STRESS.id -> {
				testViewModel.let {
					it.repository.getQuestionStress(mockExamId, charSequenceId, 1000, 1).bindError(it).bindLoading(it)
						.onSuccess(QuestionShuffleCoroutine(this, null) as suspend (PastTestResponse) -> Unit)
						.onError(commonAction = QuestionStressErrorCoroutine(null) as suspend (ApiError) -> Unit)
						.launchIn(lifecycleScope)
				}
				examTimer.start()
			}
			else -> if (!(arguments?.getInt("id_type_exam") == ExamType2.PAST_TEST.id || arguments?.getInt("id_type_exam") == ExamType2.MISSED_TEST.id)) {
				requestQuestionSimulator(mockExamId, charSequenceId)
			} else emptyTimer.start()
		}
	}
	
	override fun getViewModel(): BaseViewModel {
		return testViewModel
	}
	
	/**
	 * The dialog gets hasCancel under "has_cancel" and is shown in the child fragment manager,
	 * tagged with its simple class name.
	 */
	fun showExitDialog(hasCancel: Boolean) {
		TestExamCancelDialog().apply {
			arguments = Bundle().apply {
				putBoolean("has_cancel", hasCancel)
			}
			show(this@TestExamDetailParentFragment.childFragmentManager, TestExamCancelDialog::class.java.simpleName)
		}
	}
	
	/**
	 * Cancelling both timers here stops any later tick from writing to the binding and any later
	 * finish from submitting.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		examTimer.cancel()
		emptyTimer.cancel()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// This has to run before startExamTimer, because past and missed exams get their questions
		// here.
		initView()
		
		testViewModel.let { vm ->
			collectFlow(vm.localRepository.getQuestions()) {
			
			}
		}
		
		binding.imgBack.setOnDebouncedClickListener {
			showExitDialog(true)
		}
		
		binding.imgBackExam.setOnDebouncedClickListener {
			binding.viewPager.let { it.currentItem = it.currentItem - 1 }
		}
		
		binding.imgNextExam.setOnDebouncedClickListener {
			binding.viewPager.let { it.currentItem = it.currentItem + 1 }
		}
		
		binding.tvSubmit.attachAdOnClick("Submit Test") {
			submitExam()
		}
		
		binding.viewPager.registerOnPageChangeCallback(QuestionPageChangeListener(this, binding))
		
		startExamTimer()
	}
	
	fun initView() {
		binding.tvNumber.text = getString(R.string.question_number, 0, 0)
		binding.tvElapsed.text = getString(R.string.elapsed_time, "00:00")
		
		// Missed tests are built once from the stored mission questions; every other type first shows the
		// activity's exam list, if any, shuffled.
		if (arguments?.getInt("id_type_exam") == ExamType2.MISSED_TEST.id) (lifecycleScope).launch {
			testViewModel.localRepository.getQuestions().take(1).collectLatest(ShuffleMissionsAction(this@TestExamDetailParentFragment))
		} else {
			(activity as? TestExamDetailActivity)?.examList?.let { showQuestions(questions = it.shuffled()) }
		}
	}
	
	fun requestQuestionSimulator(mockExamId: String?, charSequenceId: String?) {
		// Loading and error state are sent to testViewModel; on success the data is shuffled and
		// shown, and null data shows an empty list.
		testViewModel.repository.getQuestionSimulator(mockExamId, charSequenceId, 1000, 1).bindLoading(testViewModel).bindError(testViewModel).onSuccess { response ->
			showQuestions(response.data?.shuffled() ?: emptyList())
		}.onError(commonAction = QuestionSimulatorRequestAction()).launchIn(lifecycleScope)
	}
	
	fun showQuestions(questions: List<Question>) {
		// A new adapter restarts paging at the first question, so the header is reset to 1 of the
		// new size.
		this.questions = questions
		binding.tvNumber.text = requireContext().getString(R.string.question_number,
			1, questions.size)
		binding.viewPager.adapter = TestExamPagerAdapter(this, questions)
	}
	
	fun updateNavButtons() {
		// Previous is disabled on the first page, next on the last one
		binding.imgBackExam.isEnabled = binding.viewPager.currentItem != 0
		// With one question both buttons are disabled; with five, next is disabled on item 4.
		binding.imgNextExam.isEnabled = binding.viewPager.currentItem != questions.size - 1
	}
	
	companion object
}
