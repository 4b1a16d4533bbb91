package com.valmetor.mydmv.android.ui.test

import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import models.ExamCategory
import app.data.models.ExamType
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

@HiltViewModel
class TestViewModel @Inject constructor(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
): BaseViewModel() {

    /**
     * Fixed order of the four exam categories shown on the test screen; each entry pairs a
     * category id with its drawables and strings.
     */
    val examItems = arrayOf(
        ExamType(
            id = ExamCategory.SIMULATOR.id,
            imageBackground = R.drawable.img_test_semulator,
            imageIcon = R.drawable.ic_semulator_test,
            titleExam = R.string.title_simulator_exam,
            descExam = R.string.description_simulator_exam
        ),
        ExamType(
            id = ExamCategory.STRESS.id,
            imageBackground = R.drawable.img_stress_test,
            imageIcon = R.drawable.ic_stress_test,
            titleExam = R.string.title_stress_exam,
            descExam = R.string.description_stress_exam
        ),
        ExamType(
            id = ExamCategory.PAST_TEST.id,
            imageBackground = R.drawable.img_past_test,
            imageIcon = R.drawable.ic_passed_test,
            titleExam = R.string.title_past_exam,
            descExam = R.string.description_past_exam
        ),
        ExamType(
            id = ExamCategory.MISSED_TEST.id,
            imageBackground = R.drawable.img_missed_test,
            imageIcon = R.drawable.ic_missed_test,
            titleExam = R.string.title_missed_exam,
            descExam = R.string.description_missed_exam
        ),
    )
}
