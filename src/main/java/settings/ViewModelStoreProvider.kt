package settings

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner lazily on each call, so the store is read only when first needed, not at
 * construction.
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
        val viewModelStoreOwner = owner.value
        return viewModelStoreOwner.viewModelStore
    }
}
