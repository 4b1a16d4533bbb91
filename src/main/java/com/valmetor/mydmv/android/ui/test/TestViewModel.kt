/*
 * Provides the four exam types that the test screen can show. Each entry links an ExamType2 id to
 * its image, icon, title and description resources. The injected network and local repositories
 * are exposed for callers to use.
 */
package com.valmetor.mydmv.android.ui.test

import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.models.ExamType2
import app.data.models.ExamType
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

@HiltViewModel
class TestViewModel @Inject constructor(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
): BaseViewModel() {

    @JvmField
    val examItems = arrayOf(
        ExamType(
            idExamType = ExamType2.SIMULATOR.id,
            srcImgExam = R.drawable.img_test_semulator,
            srcIconExam = R.drawable.ic_semulator_test,
            titleExam = R.string.title_simulator_exam,
            description = R.string.description_simulator_exam
        ),
        ExamType(
            idExamType = ExamType2.STRESS.id,
            srcImgExam = R.drawable.img_stress_test,
            srcIconExam = R.drawable.ic_stress_test,
            titleExam = R.string.title_stress_exam,
            description = R.string.description_stress_exam
        ),
        ExamType(
            idExamType = ExamType2.PAST_TEST.id,
            srcImgExam = R.drawable.img_past_test,
            srcIconExam = R.drawable.ic_passed_test,
            titleExam = R.string.title_past_exam,
            description = R.string.description_past_exam
        ),
        ExamType(
            idExamType = ExamType2.MISSED_TEST.id,
            srcImgExam = R.drawable.img_missed_test,
            srcIconExam = R.drawable.ic_missed_test,
            titleExam = R.string.title_missed_exam,
            description = R.string.description_missed_exam
        ),
    )
}
