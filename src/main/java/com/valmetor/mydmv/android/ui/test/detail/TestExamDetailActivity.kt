/*
 * Reads the question list and exam type id from the launching intent and keeps the list on the
 * activity. It then passes the type id through a Bundle to a new TestExamDetailParentFragment and
 * shows that fragment.
 */
package com.valmetor.mydmv.android.ui.test.detail

import android.os.Bundle
import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.data.models.Question
import app.ui.replaceFragment as addFragment

@AndroidEntryPoint
class TestExamDetailActivity : Hilt_TestExamDetailActivity() {

    private val binding by viewBinding(ActivityContainerBinding::inflate)
    /**
     * Stays null if the intent carries no "list_exam" extra.
     */
    var examList: ArrayList<Question>? = null

    override fun getBannerContainer(): FrameLayout = binding.viewAds

    override fun setupLayout() {
        examList = intent.getParcelableArrayListExtra("list_exam")
        // Falls back to -1 when the extra is missing, and that value is forwarded to the fragment
        // unchanged.
        val idTypeExam = intent.getIntExtra("id_type_exam", -1)
        val parentFragment = TestExamDetailParentFragment()
        val bundle = Bundle()
        bundle.putInt("id_type_exam", idTypeExam)
        parentFragment.arguments = bundle
        addFragment(this, parentFragment)
    }
}
