/*
 * A view model with no logic of its own; it only exposes the injected LocalRepository.
 */
package com.valmetor.mydmv.android.ui.review

import app.ui.paywall.BaseViewModel
import javax.inject.Inject
import app.network.flows.LocalRepository

class ReviewViewModel @Inject constructor(
	val localRepository: LocalRepository
) : BaseViewModel() {
}
