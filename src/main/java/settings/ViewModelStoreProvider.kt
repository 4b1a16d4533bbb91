/*
 * Returns the view-model store of a lazily resolved owner, resolving that owner on the first call.
 */
package settings

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStoreOwner = owner.value
        return viewModelStoreOwner.viewModelStore
    }
}
