/*
 * Keeps one Boolean LiveData, created on the first getInstance call, so every caller observes and
 * sets the same value.
 */
package com.valmetor.mydmv.android.ui.reminder

import androidx.lifecycle.MutableLiveData

class ReminderStatusLiveData private constructor() : MutableLiveData<Boolean>() {
    companion object {

        private var instance: ReminderStatusLiveData? = null

        fun getInstance(): ReminderStatusLiveData {
            // The private constructor makes this the only place an instance is created.
            if (instance == null) {
                instance = ReminderStatusLiveData()
            }
            return instance as ReminderStatusLiveData
        }
    }


}
