/*
 * Casts an untyped supplier's result to a ViewModelStoreOwner.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerGetter(
    val owner: () -> Any,
) : Function0<ViewModelStoreOwner> {
    /**
     * Any value that is not a ViewModelStoreOwner makes this cast throw ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = owner() as ViewModelStoreOwner
}
