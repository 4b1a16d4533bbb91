package com.valmetor.mydmv.android.ui.theory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Returns the owner's default creation extras, or empty extras when it provides none. */
class OwnerStateGetter(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    /**
     * Owners without a default factory contribute no extras, so creation falls back to
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
