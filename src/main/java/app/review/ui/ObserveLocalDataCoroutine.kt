/*
 * Rebuilds both review lists each time the stored questions are emitted, then asks the fragment to
 * redraw. invoke returns only when the question flow completes or the calling scope is cancelled.
 */
package app.review.ui

import app.data.models.Question
import com.valmetor.mydmv.android.ui.review.ReviewFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the stored questions: the missed ones become the tough questions, highest share of
 * wrong answers first, and each category with a missed question becomes one tough lesson row
 * that sums its questions' answers.
 */
class ObserveLocalDataCoroutine(
    private val fragment: ReviewFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.localRepository.getQuestions().collect { stored ->
            val missed = stored.filter { it.numberIncorrectOfTime > 0 }
            // Both lists are cleared and refilled on every emission, so they mirror the latest
            // stored set instead of growing.
            fragment.questionItems.clear()
            fragment.questionItems.addAll(missed.sortedWith(PercentIncorrectComparator()))
            fragment.lessonItems.clear()
            // Grouping runs over all stored questions, so a lesson row counts every answer in its
            // category, not only the missed ones: a category with one question at 4 answers and 2
            // wrong and another at 6 and 0 gives a row of 10 answers and 2 wrong, which is 20%.
            // Rows are not sorted; they follow each category's first appearance.
            stored.groupBy { it.idCategory }.values
                .filter { questions -> questions.any { it.numberIncorrectOfTime > 0 } }
                .forEach { questions ->
                    fragment.lessonItems.add(
                        Question(
                            idCategory = questions[0].idCategory,
                            nameCategory = questions[0].nameCategory,
                            esNameCategory = questions[0].esNameCategory,
                            numberOfTime = questions.sumOf { it.numberOfTime },
                            numberIncorrectOfTime = questions.sumOf { it.numberIncorrectOfTime },
                        )
                    )
                }
            // Runs once per emission after both lists are rebuilt; the fragment's current tab
            // decides which list is shown.
            fragment.updateReviewList()
        }
    }
}
