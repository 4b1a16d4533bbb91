/*
 * Hosts the unlock-category screen: setupLayout reads the pass, fail, percent and category values
 * from the launching intent and passes them to UnlockCategoryFragment, while the banner ad uses
 * the container layout's ad slot. finishWithResult refreshes banner visibility and then returns
 * RESULT_OK before closing.
 */
package com.valmetor.mydmv.android.ui.paywall.unlock

import android.app.Activity
import android.widget.FrameLayout
import app.ui.replaceFragment
import app.binding.viewBinding
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnlockCategoryActivity : BaseStatisticResultActivity() {
  private val binding: ActivityContainerBinding by viewBinding(ActivityContainerBinding::inflate)

  override fun getBannerContainer(): FrameLayout = binding.viewAds

  /**
   * A missing integer extra defaults to 0 and a missing category to null, and the fragment draws a
   * 0 percent as a full progress bar.
   */
  override fun setupLayout() {
    val percentComplete = intent.getIntExtra(EXTRA_PERCENT_COMPLETE, 0)
    val numberFail = intent.getIntExtra(EXTRA_NUMBER_FAIL, 0)
    val numberPass = intent.getIntExtra(EXTRA_NUMBER_PASS, 0)
    val categoryCondition = intent.getStringExtra(EXTRA_CATEGORY_CONDITION)
    replaceFragmentSimple(percentComplete, numberPass, numberFail, categoryCondition)
  }

  private fun replaceFragmentSimple(percentComplete: Int, numberPass: Int, numberFail: Int, categoryCondition: String?) {
    val fragment = UnlockCategoryFragment.newInstance(percentComplete, numberPass, numberFail, categoryCondition)
    replaceFragment(this, fragment)
  }

  override fun finishWithResult() {
    updateBannerVisibility()
    setResult(Activity.RESULT_OK)
    finish()
  }

  /**
   * These keys name both the intent extras and the fragment's argument bundle entries, so renaming
   * one side breaks the other.
   */
  companion object {
    const val EXTRA_NUMBER_PASS = "number_pass"
    const val EXTRA_NUMBER_FAIL = "number_fail"
    const val EXTRA_CATEGORY_CONDITION = "category_condition"
    const val EXTRA_PERCENT_COMPLETE = "percent_complete"
  }
}
