/*
 * Holds the repositories for the course detail screens, plus lesson and category lists that start
 * null and are assigned from outside.
 */
package com.valmetor.mydmv.android.ui.courses.detail

import app.ui.paywall.BaseViewModel
import app.data.models.Category
import app.data.models.Question
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

class CourseDetailViewModel(
    val localRepository: LocalRepository,
    val repository: NetworkRepository
) : BaseViewModel() {

    var lessons: List<Question>? = null
    var courses: List<Category>? = null

}
