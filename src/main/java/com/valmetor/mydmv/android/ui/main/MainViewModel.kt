/*
 * Extends BaseViewModel with no members of its own, taking a LocalRepository only as a constructor
 * parameter.
 */
package com.valmetor.mydmv.android.ui.main

import app.network.flows.LocalRepository
import app.ui.paywall.BaseViewModel

class MainViewModel(
    localRepository: LocalRepository
) : BaseViewModel()
