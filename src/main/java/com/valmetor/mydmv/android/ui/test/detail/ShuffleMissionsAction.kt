package com.valmetor.mydmv.android.ui.test.detail

import app.data.models.Question

/** Keeps only the mission entries of the received list and shows them in random order. */
class ShuffleMissionsAction(
    private val fragment: TestExamDetailParentFragment,
) : suspend (List<Question>) -> Unit {
    override suspend fun invoke(questions: List<Question>) {
        // An empty list or one with no missions still reaches showQuestions, as an empty list;
        // order differs on every call.
        fragment.showQuestions(
            questions.filter { it.isMission }.shuffled()
        )
    }
}
