/*
 * Supplies view model creation extras on demand, reading them from the lazily resolved store owner
 * each time it is invoked.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    val owner: Lazy<ViewModelStoreOwner>,
) : Function0<Any> {
    /**
     * The result is typed as Any, so callers must cast it back to CreationExtras.
     */
    override fun invoke(): Any {
        // Owners without default extras get empty ones
        return owner.value.let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
