/*
 * Adapts an untyped supplier into a store-owner supplier.
 */
package com.valmetor.mydmv.android.ui.test.detail

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(private val supplier: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast is unchecked, so a result that is not an owner throws ClassCastException.
        return supplier() as ViewModelStoreOwner
    }
}
