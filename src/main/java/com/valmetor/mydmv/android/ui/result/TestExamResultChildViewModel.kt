/*
 * Exposes the injected LocalRepository so TestExamResultChildFragment can collect bookmarked
 * questions; the NetworkRepository parameter is not kept as a property.
 */
package com.valmetor.mydmv.android.ui.result

import app.ui.paywall.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

@HiltViewModel
class TestExamResultChildViewModel @Inject constructor(
    repository: NetworkRepository,
    val localRepository: LocalRepository,
) : BaseViewModel()
