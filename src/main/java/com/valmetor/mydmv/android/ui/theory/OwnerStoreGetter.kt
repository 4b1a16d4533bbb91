package com.valmetor.mydmv.android.ui.theory

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the view model store of the lazily resolved owner. */
class OwnerStoreGetter(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    /**
     * Reading the lazy value here resolves the owner on first use, not at construction.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
