/*
 * Holds one lazily created, app-wide Boolean LiveData, which the code shown only ever sets to
 * true.
 */
package app.settings.auth

import androidx.lifecycle.MutableLiveData

class AccountStatusLiveData : MutableLiveData<Boolean>() {

    companion object {
        private var instance: AccountStatusLiveData? = null

        fun getInstance(): AccountStatusLiveData {
            return instance ?: AccountStatusLiveData().also { instance = it }
        }
    }

    fun emitTrue() {
        // LiveData requires this assignment to run on the main thread.
        value = true
    }
}
