/*
 * Provides an activity view-binding property delegate that builds the binding once and installs it
 * as the content view. The delegate registers itself as a lifecycle observer when it is
 * constructed. On ON_CREATE it inflates the binding, runs the pre-content hook, sets the root as
 * the content view, unregisters itself, then calls setupLayout. Reads through getValue use the
 * same binding field, so the layout is inflated at most once per delegate.
 */
package app.binding

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.valmetor.mydmv.android.ui.base.BaseActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the activity's view binding and sets it as the content view when the activity is created.
 */
internal class ActivityViewBindingDelegate<T : ViewBinding>(
    private val activity: BaseActivity,
    private val viewBinder: (LayoutInflater) -> T,
    private val beforeSetContent: () -> Unit
) : ReadOnlyProperty<BaseActivity, T>, LifecycleObserver {
    /**
     * Null until the first inflateBinding call and never reset afterwards, so every read returns
     * the same instance.
     */
    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createBinding() {
        // If getValue was read before ON_CREATE, this reuses that binding, so the content view is
        // the instance callers already hold.
        inflateBinding()
        beforeSetContent()
        activity.setContentView(binding?.root)
        activity.lifecycle.removeObserver(this)
        activity.setupLayout()
    }

    override fun getValue(thisRef: BaseActivity, property: KProperty<*>): T {
        inflateBinding()
        // Non-null here because inflateBinding has just assigned the value returned by viewBinder.
        return binding!!
    }

    fun inflateBinding() {
        if (binding == null) {
            binding = viewBinder(activity.layoutInflater)
        }
    }
}

/**
 * The activity's binding, inflated and set as content view on ON_CREATE, which then runs
 * [BaseActivity.setupLayout].
 */
fun <T : ViewBinding> BaseActivity.viewBinding(viewBindingFactory: (LayoutInflater) -> T): ReadOnlyProperty<BaseActivity, T> =
    ActivityViewBindingDelegate(this, viewBindingFactory) {}

fun <T : ViewBinding> BaseActivity.activityViewBinding(viewBindingFactory: (LayoutInflater) -> T): ReadOnlyProperty<BaseActivity, T> =
    viewBinding(viewBindingFactory)
