package com.valmetor.mydmv.android.ui.theory

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view model store owner from the wrapped producer. */
class CastProvider(val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invocation, so no result is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = producer()
}
