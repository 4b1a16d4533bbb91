/*
 * Gives the saved screen its Hilt wiring. The component is built lazily, the injected flag makes
 * injection run once per instance even if the fragment is attached again, and view models come
 * from Hilt's factory over the inherited one. getViewModel calls createViewModel on every call, so
 * the subclass decides whether a new or a cached model comes back.
 */
package app.saved

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.ui.paywall.BaseViewModel
import app.ui.paywall.PaywallBaseFragment
import com.valmetor.mydmv.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the saved fragment (fragment_saved): its fragment component, one injection on
 * attach and the Hilt view-model factory; the screen's view model comes from [createViewModel].
 */
abstract class SavedBaseFragment : PaywallBaseFragment(R.layout.fragment_saved), GeneratedComponentManager<Any> {
    /**
     * Built on first request, which onAttach triggers through generatedComponent.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as SavedFragmentInjector).injectSavedFragment()
        }
    }

    /**
     * Hilt's factory creates Hilt view models and hands every other class to the inherited
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract fun createViewModel(): BaseViewModel

    override fun getViewModel(): BaseViewModel? = createViewModel()
}
