/*
 * Chooses and shows one result screen from the launching intent's extras. If open_from_saved is
 * set, a single-question child fragment in saved mode is built from the "question" parcelable.
 * Otherwise, if open_from_missed is set, the same fragment is built in missed mode. In every other
 * case a TestExamResultFragment gets the exam list, course flag and category name copied into its
 * arguments. replaceFragment then installs whichever fragment was chosen.
 */
package com.valmetor.mydmv.android.ui.result

import android.os.Bundle
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityContainerBinding
import app.binding.viewBinding
import app.ui.replaceFragment
import app.data.models.Question

@AndroidEntryPoint
class TestExamResultActivity : Hilt_TestExamResultActivity() {
    private val binding by viewBinding(ActivityContainerBinding::inflate)
    override fun getBannerContainer(): FrameLayout = binding.viewAds

    override fun setupLayout() {
        setTransparentStatusBar()
        val isOpenSavedWords = intent.getBooleanExtra("open_from_saved", false)
        val isOpenMissedWords = intent.getBooleanExtra("open_from_missed", false)
        // Saved is tested before missed, so an intent carrying both flags opens the saved variant.
        val fragment = if (isOpenSavedWords) TestExamResultChildFragment.newInstance(
            intent.getParcelableExtra("question"), true
        )
        else if (isOpenMissedWords) TestExamResultChildFragment.newInstance(
            intent.getParcelableExtra("question"), openFromMissed = true
        )
        else {
            val listTestExam = intent.getParcelableArrayListExtra<Question>("list_test_exam")
            val nameCategory = intent.getStringExtra("category_name")
            val isOpenCourse = intent.getBooleanExtra("open_from_course", false)
            // The extras keep their intent key names in the new bundle, so the result fragment
            // reads them under the same keys.
            TestExamResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("list_test_exam", listTestExam)
                    putBoolean("open_from_course", isOpenCourse)
                    putString("category_name", nameCategory)
                }
            }
        }
        replaceFragment(fragment)
    }
}
