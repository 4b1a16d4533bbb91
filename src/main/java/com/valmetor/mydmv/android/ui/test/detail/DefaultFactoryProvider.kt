/*
 * Supplies a view-model factory chosen only when invoked, so the lazy owner is read at that point
 * rather than at construction.
 */
package com.valmetor.mydmv.android.ui.test.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the owner's default factory, falling back to the fragment's own. */
class DefaultFactoryProvider(
    private val hostFragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazy.value resolves the owner on the first call; an owner without a default
        // factory gets the host fragment's factory.
        return (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: hostFragment.defaultViewModelProviderFactory
    }
}
