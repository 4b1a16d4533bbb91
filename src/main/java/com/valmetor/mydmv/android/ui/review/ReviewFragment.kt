/*
 * Shows tough lessons and tough questions in two tabs that share one adapter list.
 * updateReviewList refills that list in place from lessonItems, sorted by
 * PercentIncorrectComparator, or from questionItems in stored order. It then toggles the empty
 * message, sets the adapter's icon flag and redraws the rows. The data observer and the tab, back,
 * exam-detail and upgrade handlers each receive this fragment. The upgrade banner is hidden at
 * start unless the paywall limit condition is on and the remote flag is not ready.
 */
package com.valmetor.mydmv.android.ui.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentReviewBinding
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import app.binding.viewBinding
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import kotlinx.coroutines.launch
import app.data.models.ConditionPaywallConfig
import app.data.models.Question
import app.prefs.PrefKey
import app.review.ui.BackPressClickHandler
import app.review.ui.ExamDetailClickHandler
import app.review.ui.HiltReviewFragment
import app.review.ui.ObserveLocalDataCoroutine
import app.review.ui.PercentIncorrectComparator
import app.review.ui.QuestionClickReference
import app.review.ui.ReviewPaywallClickHandler
import app.review.ui.ReviewQuestionsAdapter
import app.review.ui.ReviewTabListener

class ReviewFragment : HiltReviewFragment() {
	val binding by viewBinding(FragmentReviewBinding::bind)
	val viewModel: ReviewViewModel by viewModels()
	
	var isLessonTab = true
	
	/**
	 * Handed to the adapter at creation; updateReviewList changes it only through clear and addAll
	 * and never reassigns it.
	 */
	var visibleItems = ArrayList<Question>()
	var questionItems = ArrayList<Question>()
	var lessonItems = ArrayList<Question>()
	
	override fun getBaseViewModel(): BaseViewModel? = null
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		binding.tabReview.apply {
			addTab(
				newTab().apply {
					text = getString(R.string.tab_tough_lesson)
				}
			)
			addTab(
				newTab().apply {
					text = getString(R.string.tab_tough_question)
				}
			)
		}
		
		// isLessonTab is read only once here; later tab changes reach the adapter through
		// isIconFlag in updateReviewList.
		val adapter = ReviewQuestionsAdapter(visibleItems, isLessonTab).also {
			it.onItemClick = QuestionClickReference(this)
		}
		binding.recyclerViewReview.adapter = adapter
		
		// Finds the stored config entry named by the LIMIT condition; a missing config, entry or
		// value gives false, which hides the banner.
		val limit =
			getPrefs().get(PrefKey.CONDITION_SHOW_PAYWALL, ConditionPaywallConfig::class.java)?.let { config ->
				config.data?.find { it.name == PaywallLauncher.Condition.LIMIT.value }?.value
			} ?: false
		val remote = PaywallFlags.holder.get()
		// The upgrade banner only shows while the limit condition is on and the flag is not set
		if (remote?.ready == true || !limit) {
			// Example: ready true hides the banner even when limit is on, while ready false or
			// null with limit true keeps it visible.
			binding.groupUpgrade.setGone()
		}

		lifecycleScope.launch(block = ObserveLocalDataCoroutine(this))
		
		binding.tabReview.addOnTabSelectedListener(ReviewTabListener(this, binding))
		
		binding.imgBack.setOnDebouncedClickListener(BackPressClickHandler(this))
		binding.viewReview.setOnDebouncedClickListener(ExamDetailClickHandler(this))
		binding.btnUpgrade.setOnDebouncedClickListener(ReviewPaywallClickHandler(this))
	}
	
	/**
	 * Each branch clears visibleItems first, so rows from the other tab never remain. sortedWith
	 * returns a new list, so lessonItems keeps its own order.
	 */
	fun updateReviewList() {
		val groupReviewMess = binding.groupReviewMess
		
		if (isLessonTab) {
			if (lessonItems.isNotEmpty()) {
				groupReviewMess.setGone()
				visibleItems.clear()
				visibleItems.addAll(
					lessonItems
						.sortedWith(
							PercentIncorrectComparator()
						)
				)
			} else {
				// An empty tab shows the message and clears visibleItems before the adapter
				// refresh.
				groupReviewMess.setVisible()
				visibleItems.clear()
			}
		} else {
			if (questionItems.isNotEmpty()) {
				groupReviewMess.setGone()
				visibleItems.clear()
				visibleItems.addAll(questionItems)
			} else {
				groupReviewMess.setVisible()
				visibleItems.clear()
			}
		}
		
		binding.recyclerViewReview.adapter?.let {
			if (it is ReviewQuestionsAdapter) {
				it.isIconFlag = isLessonTab
				// A full data-set refresh is used because the whole list and the icon flag can
				// change together.
				it.notifyDataSetChanged()
			}
		}
	}
}
