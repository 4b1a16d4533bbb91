/*
 * Produces the view model factory on demand. Reading ownerLazy.value forces the owner to resolve
 * on the first call, not when this object is built.
 */
package com.valmetor.mydmv.android.ui.theory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the owner's default factory, falling back to the fragment's own default factory. */
class FactoryGetter(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // The as? cast yields null when the owner lacks a default factory, and that null selects
        // the fragment's own factory.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
