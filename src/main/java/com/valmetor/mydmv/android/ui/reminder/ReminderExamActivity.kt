/*
 * Picks the reminder screen from the EXTRA_OPEN_FROM_ONBOARDING flag. True shows
 * ReminderExamFragment with the banner slot hidden, and false or absent shows
 * ReminderEditExamFragment with the banner visible.
 */
package com.valmetor.mydmv.android.ui.reminder

import app.ui.replaceFragment
import app.ui.setGone
import app.ui.setVisible
import app.binding.viewBinding
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReminderExamActivity : Hilt_ReminderExamActivity() {
  val binding: ActivityContainerBinding by viewBinding(ActivityContainerBinding::inflate)

  override fun getBannerContainer() = binding.viewAds

  override fun setupLayout() {
    setTransparentStatusBar()
    // Banner visibility is set while the argument is evaluated, before the fragment is swapped in.
    replaceFragment(this, if (intent.getBooleanExtra("EXTRA_OPEN_FROM_ONBOARDING", false)) {
      binding.viewAds.setGone()
      ReminderExamFragment()
    } else {
      binding.viewAds.setVisible()
      ReminderEditExamFragment()
    })
  }
}
