/*
 * Exposes a local and a network repository to the courses screen, adding nothing to BaseViewModel.
 */
package com.valmetor.mydmv.android.ui.courses

import app.ui.paywall.BaseViewModel
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

class CoursesViewModel(
    val localRepository: LocalRepository,
    val repository: NetworkRepository
) : BaseViewModel() {

}
