/*
 * Returns the view model store of the lazily resolved owner, typed as Any.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(
    val owner: Lazy<ViewModelStoreOwner>,
) : Function0<Any> {
    override fun invoke(): Any = owner.value.viewModelStore
}
