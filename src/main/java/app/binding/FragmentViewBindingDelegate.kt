/*
 * Provides a fragment view-binding property delegate whose binding follows the fragment's view
 * rather than the fragment itself. Once the fragment reaches ON_CREATE, the delegate subscribes to
 * each view lifecycle owner the fragment publishes. The first read binds the current view and
 * caches the result. ON_DESTROY of that view runs the dispose callback and clears the cache, so a
 * recreated view gets a fresh binding. Every top-level function here builds this delegate with a
 * no-op dispose callback.
 */
package app.binding

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.Fragment as PaywallHostFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: PaywallHostFragment,
    private val viewBinder: (View) -> T,
    private val disposeEvents: (T) -> Unit
) : ReadOnlyProperty<PaywallHostFragment, T>, LifecycleObserver {
    private var binding: T? = null

    init {
        // Observe every view lifecycle so the binding is released when the view is destroyed
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // Observing with the fragment as owner attaches the delegate to every new view
                    // lifecycle, not only the first.
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                        it.lifecycle.addObserver(this@FragmentViewBindingDelegate)
                    }
                }
            }
        )
    }

    override fun getValue(thisRef: PaywallHostFragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Every state except DESTROYED is at least INITIALIZED, so this throws only once the
        // current view lifecycle has been destroyed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Fragment views are destroyed.")
        }

        // Binds the already-created view from requireView instead of inflating one; the result is
        // cached until the view's ON_DESTROY.
        return viewBinder(thisRef.requireView()).also { this.binding = it }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeBinding() {
        binding?.let { disposeEvents(it) }
        binding = null
    }

}

/**
 * The fragment's binding, bound to its view on first read and released when the view is destroyed.
 */
@JvmName("fragmentViewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(fragment, viewBindingFactory) {}

/**
 * The JvmName on the non-extension overload keeps it from clashing with this extension, which
 * compiles to the same JVM signature.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBinding(this, viewBindingFactory)

fun <T : ViewBinding> Fragment.fragmentViewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBinding(this, viewBindingFactory)

/** A dialog fragment's binding: the same as [fragmentViewBinding], on the view it inflates. */
fun <T : ViewBinding> Fragment.dialogViewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBinding(this, viewBindingFactory)
