/*
 * Keeps one Boolean LiveData, created on the first getInstance call and returned by every later
 * call, so every screen observing it sees the same latest value.
 */
package com.valmetor.mydmv.android.ui.paywall

import androidx.lifecycle.MutableLiveData

class PaywallStatusLiveData : MutableLiveData<Boolean>() {
    companion object {
        private var instance: PaywallStatusLiveData? = null
        fun getInstance(): PaywallStatusLiveData {
            if (instance == null) {
                instance = PaywallStatusLiveData()
            }
            return instance as PaywallStatusLiveData
        }
    }
}
