/*
 * Records one answer to a question and keeps its mission stats in the local repository. When a
 * stored question is given, its counters and flags are changed in place and written by id;
 * otherwise the answered question itself is counted and saved. onComplete then runs on the main
 * thread.
 */
package courses.detail.callbacks

import app.data.models.Question
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertQuestionsMissionCoroutine(
    private val question: Question?,
    private val answeredQuestion: Question,
    private val viewModel: CourseDetailViewModel,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (question != null) {
            // A stored question stays a mission once it has been one
            if (!question.isMission) {
                // For example, positionAnswer 2 with answers[2].isCorrect false makes it a
                // mission; a null position, an out-of-range index or a null isCorrect leaves it
                // false.
                question.isMission = answeredQuestion.positionAnswer?.let {
                    answeredQuestion.answers?.getOrNull(it)?.isCorrect == false
                } ?: false
            }
            // numberOfTime counts every answer, right or wrong.
            question.numberOfTime++
            question.number = answeredQuestion.number
            // The wrong-answer count rises only when the chosen answer is marked isCorrect false,
            // the same test that sets isMission.
            answeredQuestion.positionAnswer?.let {
                if (answeredQuestion.answers?.getOrNull(it)?.isCorrect == false) {
                    question.numberIncorrectOfTime++
                }
            }
            viewModel.localRepository.run {
                updateQuestionsMission(
                    id = question.id,
                    number = question.number ?: 0,
                    numberOfTime = question.numberOfTime,
                    numberIncorrectOfTime = question.numberIncorrectOfTime,
                    isMission = question.isMission
                )
            }
        } else {
            // A first-time answer starts the counts: numberOfTime rises by one, and a wrong answer
            // also marks it a mission and raises numberIncorrectOfTime.
            answeredQuestion.apply {
                numberOfTime++
                isMission =
                    positionAnswer?.let { answers?.getOrNull(it)?.isCorrect?.not() } ?: false
                if (isMission)
                    numberIncorrectOfTime++
                viewModel.localRepository.saveQuestion(this)
            }
        }
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
