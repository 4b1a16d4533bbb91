package app.ui.paywall

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models; PaywallBaseFragment collects their loading and error flows
 * (app.viewmodel.loadingFlow / errorFlow) to show the loading dialog and handle errors.
 */
open class BaseViewModel : ViewModel()
