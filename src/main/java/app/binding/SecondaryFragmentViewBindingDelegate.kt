/*
 * Provides the same view-scoped binding delegate as FragmentViewBindingDelegate, but public and
 * typed to PaywallBaseFragment. Each view lifecycle the fragment publishes gets this delegate as
 * an observer. The first read binds requireView and caches it, and the view's ON_DESTROY passes
 * the binding to disposeEvents before clearing it.
 */
package app.binding

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import app.ui.paywall.PaywallBaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SecondaryFragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: PaywallBaseFragment,
    private val viewBinder: (View) -> T,
    private val disposeEvents: (T) -> Unit
) : ReadOnlyProperty<PaywallBaseFragment, T>, LifecycleObserver {
    /**
     * Cached binding for the current view only; null before the first read and after each view
     * ON_DESTROY.
     */
    private var binding: T? = null

    init {
        // Observe every view lifecycle so the binding is released when the view is destroyed
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                        it.lifecycle.addObserver(this@SecondaryFragmentViewBindingDelegate)
                    }
                }
            }
        )
    }

    override fun getValue(thisRef: PaywallBaseFragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Fragment views are destroyed.")
        }

        return viewBinder(thisRef.requireView()).also { this.binding = it }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeBinding() {
        // Dispose runs before the field is cleared, so the callback still receives the binding of
        // the view being destroyed.
        binding?.let { disposeEvents(it) }
        binding = null
    }
}
