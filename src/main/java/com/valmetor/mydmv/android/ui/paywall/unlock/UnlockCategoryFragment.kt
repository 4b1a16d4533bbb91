/*
 * Shows a category result summary with a progress bar, a percent label and pass and fail counts,
 * all read from the arguments bundle that newInstance fills. It also wires the back, unlock and
 * missed-question views to listener classes that each receive this fragment, and it gives the
 * paywall base no view model.
 */
package com.valmetor.mydmv.android.ui.paywall.unlock

import android.os.Bundle
import android.view.View
import app.ui.paywall.BaseViewModel
import app.ui.paywall.PaywallBaseFragment
import app.ui.setOnDebouncedClickListener
import app.binding.fragmentViewBinding
import com.valmetor.mydmv.android.R
import app.ui.binding.FragmentUnlockCategoryBinding
import unlockdialog.ImgBackClickListener
import unlockdialog.MissedQuestionClickListener
import unlockdialog.UnlockClickListener

class UnlockCategoryFragment : PaywallBaseFragment(R.layout.fragment_unlock_category) {
  private val binding: FragmentUnlockCategoryBinding by fragmentViewBinding(FragmentUnlockCategoryBinding::bind)

  override fun getViewModel(): BaseViewModel? {
    return null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      // Bundle.getInt returns 0 for an absent key, so value is null only when the arguments bundle
      // itself is null.
      val value = arguments?.getInt(UnlockCategoryActivity.EXTRA_PERCENT_COMPLETE)
      // Zero and null both fill the bar to 100. For example, 45 sets progress to 45, but 0 draws a
      // full bar while the label below still reads 0%.
      if(value == null || value == 0) {
        progressResult.progress = 100
      }else {
        progressResult.progress = value
      }
      tvPercentProgress.text = "${arguments?.getInt(UnlockCategoryActivity.EXTRA_PERCENT_COMPLETE) ?: 0}%"
      tvPass.text = "${arguments?.getInt(UnlockCategoryActivity.EXTRA_NUMBER_PASS) ?: 0}"
      tvFail.text = "${arguments?.getInt(UnlockCategoryActivity.EXTRA_NUMBER_FAIL) ?: 0}"
      imgBack.setOnDebouncedClickListener(ImgBackClickListener(this@UnlockCategoryFragment))
      btnUnlock.setOnDebouncedClickListener(UnlockClickListener(this@UnlockCategoryFragment))
      tvMissedQuestion.setOnDebouncedClickListener(MissedQuestionClickListener(this@UnlockCategoryFragment))
    }
  }

  companion object {
    /**
     * The keys are UnlockCategoryActivity's constants, which onViewCreated reads back, and
     * categoryCondition may be null.
     */
    fun newInstance(percentComplete: Int, numberPass: Int, numberFail: Int, categoryCondition: String?): UnlockCategoryFragment {
      val fragment = UnlockCategoryFragment()
      val args = Bundle()
      args.putInt(UnlockCategoryActivity.EXTRA_PERCENT_COMPLETE, percentComplete)
      args.putInt(UnlockCategoryActivity.EXTRA_NUMBER_PASS, numberPass)
      args.putInt(UnlockCategoryActivity.EXTRA_NUMBER_FAIL, numberFail)
      args.putString(UnlockCategoryActivity.EXTRA_CATEGORY_CONDITION, categoryCondition)
      fragment.arguments = args
      return fragment
    }
  }
}
