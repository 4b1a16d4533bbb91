package com.valmetor.mydmv.android.ui.saved

import app.network.flows.LocalRepository
import app.ui.paywall.BaseViewModel

/**
 * Exposes the local repository only; adds no state or behaviour of its own over the base view
 * model.
 */
class SavedViewModel(
    val localRepository: LocalRepository
) : BaseViewModel()
