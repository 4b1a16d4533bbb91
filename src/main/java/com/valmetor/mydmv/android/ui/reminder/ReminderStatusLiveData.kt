package com.valmetor.mydmv.android.ui.reminder

import androidx.lifecycle.LiveData

/**
 * The private constructor means the only instance comes from getInstance, so every observer shares
 * one reminder status.
 */
class ReminderStatusLiveData private constructor() : LiveData<Boolean>() {
    companion object {

        private var instance: ReminderStatusLiveData? = null

        /**
         * The instance is created on the first call and reused after that.
         */
        fun getInstance(): ReminderStatusLiveData {
            if (instance == null) {
                instance = ReminderStatusLiveData()
            }
            return instance as ReminderStatusLiveData
        }
    }


}
