/*
 * Connects one observer to an ObserverRegistry by reacting to a lifecycle source's events. An
 * event that arrives at the given state attaches the observer, ON_DESTROY detaches it, and the
 * event returned by Lifecycle.Event.a(state) removes it from observers and runs onChanged.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateObserver(
    val owner: ObserverRegistry,
    val state: Lifecycle.State,
    val observer: LifecycleObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only CREATED, STARTED and RESUMED have an arriving event; for example, state STARTED
        // with ON_START attaches. Any other state never attaches.
        val isArriving = when (state) {
            Lifecycle.State.CREATED -> event == Lifecycle.Event.ON_CREATE
            Lifecycle.State.STARTED -> event == Lifecycle.Event.ON_START
            Lifecycle.State.RESUMED -> event == Lifecycle.Event.ON_RESUME
            else -> false
        }
        when {
            isArriving -> owner.attach(observer)
            event == Lifecycle.Event.ON_DESTROY -> owner.detach(observer)
            event == Lifecycle.Event.a(state) -> {
                owner.observers.remove(observer)
                owner.onChanged.run()
            }
        }
    }
}
