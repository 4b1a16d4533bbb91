package com.valmetor.mydmv.android.ui.discussion.community

import app.ui.paywall.BaseViewModel
import network.NetworkRepository

/**
 * Exposes networkRepository publicly so callers reach the repository directly.
 */
class CommunityViewModel(val networkRepository: NetworkRepository) : BaseViewModel()
