/*
 * Gives the view-model store of a lazily resolved owner, resolving the owner on the first call.
 */
package com.valmetor.mydmv.android.ui.test.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
