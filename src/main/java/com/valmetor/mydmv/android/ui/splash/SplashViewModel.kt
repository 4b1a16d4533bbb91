/*
 * Gives SplashActivity the injected LocalRepository, which it uses to read and save the device id.
 */
package com.valmetor.mydmv.android.ui.splash

import app.ui.paywall.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.flows.LocalRepository

@HiltViewModel
class SplashViewModel @Inject constructor(
    val localRepository: LocalRepository
) : BaseViewModel()
