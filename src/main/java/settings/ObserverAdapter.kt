/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it and exposes the
 * function as its delegate.
 */
package settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Two adapters that wrap equal functions compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
