/*
 * Gives the FAQ fragment a repository that it calls directly.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.frequently

import app.ui.paywall.BaseViewModel
import app.network.flows.NetworkRepository

class FrequentlyAskViewModel(val repository: NetworkRepository) : BaseViewModel()
