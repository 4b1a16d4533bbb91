/*
 * Creates one shared Boolean LiveData on the first getInstance call and returns that same object
 * on every later call, so all observers and writers share one value.
 */
package com.valmetor.mydmv.android.ui.paywall

import androidx.lifecycle.MutableLiveData

class PaywallRemoveAdsLiveData : MutableLiveData<Boolean>() {
    companion object {
        private var instance: PaywallRemoveAdsLiveData? = null
        fun getInstance(): PaywallRemoveAdsLiveData {
            if (instance == null) {
                instance = PaywallRemoveAdsLiveData()
            }
            return instance as PaywallRemoveAdsLiveData
        }
    }
}
