/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner; any other value throws
 * ClassCastException.
 */
package settings

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val provider: Function0<Any>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
