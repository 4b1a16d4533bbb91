/*
 * Picks a view model factory when invoked, resolving the lazy owner first and falling back to the
 * host fragment's default factory.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * An owner that is not a HasDefaultViewModelProviderFactory yields null, which the elvis operator
 * replaces with the host's factory.
 */
class ViewModelFactoryGetter(
    val host: Fragment,
    val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    // Prefers the owner's default factory, else the fragment's
    override fun invoke(): ViewModelProvider.Factory =
        owner.value.let { storeOwner ->
            when (storeOwner) {
                is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelProviderFactory

                else -> null
            }
        } ?: host.defaultViewModelProviderFactory
}
