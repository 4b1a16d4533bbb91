/*
 * Filters the exam questions shown in the result detail by tab. Each selection clears the
 * fragment's allQuestions list and refills it from examList, then calls notifyDataSetChanged on
 * the recycler view's adapter. Tab 0 shows all questions, tab 1 the correctly answered ones, and
 * tab 2 the wrong or unanswered ones. Any other position returns without refreshing.
 */
package app.result.listeners

import android.annotation.SuppressLint
import com.valmetor.mydmv.android.databinding.FragmentTestExamResultDetailBinding
import com.valmetor.mydmv.android.ui.result.TestExamResultDetailFragment
import com.google.android.material.tabs.TabLayout

class ResultTabListener (
    val fragment: TestExamResultDetailFragment,
    val binding: FragmentTestExamResultDetailBinding
) : TabLayout.OnTabSelectedListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                // test all question
                fragment.allQuestions.clear()
                fragment.allQuestions.addAll(fragment.examList?: listOf())
            }

            1 -> {
                // filter question right
                fragment.allQuestions.clear()
                fragment.allQuestions.addAll(fragment.examList?.filter {
                    it.positionAnswer?.let { position ->
                        it.answers?.getOrNull(position.toInt())?.isCorrect == true
                    } ?: false
                }?: listOf())
            }

            2 -> {
                // filter question wrong or not answered
                fragment.allQuestions.clear()
                fragment.allQuestions.addAll(fragment.examList?.filter {
                    it.positionAnswer == null || (it.answers?.getOrNull(it.positionAnswer?:-1)?.isCorrect == false)
                }?: listOf())
            }

            else -> return
        }
        binding.recyclerViewResult.adapter?.notifyDataSetChanged()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
