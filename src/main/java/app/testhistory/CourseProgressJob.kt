/*
 * Sums question totals over all categories and estimates answered questions from each category's
 * last matching saved percentage, then reports both counts to the fragment.
 */
package app.testhistory

import api.response.CourseCategoryResponse as CoursesResponse
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class CourseProgressJob(
    private val fragment: TestHistoryFragment,
    private val total: Ref.IntRef,
    private val done: Ref.IntRef,
    private val state: String,
    private val vehicle: String
) {
    suspend fun run(response: CoursesResponse) {
        for (item in response.data) {
            item.totalQuestions?.let { total.element += it }

            val last = fragment.resultItems
                .filter { it.state == state && it.vehicle == vehicle }
                .lastOrNull { it.id == item.id }
            last?.percentComplete?.let { pct ->
                item.totalQuestions?.let { totalQuestions ->
                    done.element += (pct * totalQuestions / 100.0).roundToInt()
                }
            }
        }
        fragment.showTotalRes(total.element, done.element)
    }
}
