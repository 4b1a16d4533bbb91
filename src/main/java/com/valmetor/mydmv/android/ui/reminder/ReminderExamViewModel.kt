/*
 * Writes reminder settings straight to the repository's shared preferences and reads the stored
 * test time back through the repository.
 */
package com.valmetor.mydmv.android.ui.reminder

import app.network.flows.LocalRepository
import app.ui.paywall.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReminderExamViewModel @Inject constructor(val localRepository: LocalRepository) : BaseViewModel() {
  fun setReminderEnabled(value: Boolean) {
    // commit writes synchronously, so the value is stored when this returns.
    localRepository.prefs.edit().putBoolean("KEY_SHOW_ALERT", value).commit()
  }

  fun setReminderTime(value: Long?) {
    // A null time stores the current clock time in milliseconds.
    localRepository.prefs.edit().putLong("KEY_TEST_REMINDER", value ?: System.currentTimeMillis()).commit()
  }

  fun getTestReminderTime(): Long = localRepository.getTestReminderTime()
}
