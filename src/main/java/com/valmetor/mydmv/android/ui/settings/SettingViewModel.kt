/*
 * Gives the settings screen the local and network repositories and reads the stored test reminder
 * time through the local one.
 */
package com.valmetor.mydmv.android.ui.settings

import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.paywall.BaseViewModel

class SettingViewModel(
    val localRepository: LocalRepository,
    val repository: NetworkRepository
) : BaseViewModel() {

    fun getStoredTimestamp(): Long
        = localRepository.getTestReminderTime()

}
