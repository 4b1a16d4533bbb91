/*
 * Integer division truncates, so 1 wrong out of 3 gives 33, and 2 out of 3 gives 66.
 */
package app.review.ui

import app.data.models.Question

/**
 * Share of the answers to a question (or, for a lesson row, to a category) that were wrong, in
 * whole percent; 0 before the first answer.
 */
val Question.percentIncorrect: Int
    get() = if (numberOfTime == 0) 0 else numberIncorrectOfTime * 100 / numberOfTime

// Orders questions by their share of wrong answers, highest first
class PercentIncorrectComparator : Comparator<Question> {
    /**
     * The arguments are swapped to sort in descending order; ties compare as 0, so the stable
     * sortedWith keeps stored order.
     */
    override fun compare(first: Question, second: Question): Int =
        compareValues(second.percentIncorrect, first.percentIncorrect)
}
