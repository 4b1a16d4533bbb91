/*
 * Gives the review screen its Hilt wiring. The fragment component is built lazily on first
 * request, injection runs only on the first onAttach, and view models come from Hilt's factory
 * layered over the inherited one. getViewModel, which the paywall base asks for, passes straight
 * to the subclass's getBaseViewModel.
 */
package app.review.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPrefs
import app.review.ReviewFragmentInjector
import app.ui.paywall.BaseViewModel
import app.ui.paywall.PaywallBaseFragment
import com.valmetor.mydmv.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the review fragment (fragment_review): its fragment component, one injection on
 * attach and the Hilt view-model factory; the screen's view model comes from [getBaseViewModel].
 */
abstract class HiltReviewFragment : PaywallBaseFragment(R.layout.fragment_review), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Prevents a second injection when the same instance is detached and attached again, since its
     * fields survive.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ReviewFragmentInjector).injectReviewFragment()
        }
    }

    /**
     * Hilt's factory builds Hilt view models and falls back to the inherited factory for all
     * others.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getBaseViewModel(): BaseViewModel?

    override fun getViewModel(): BaseViewModel? = getBaseViewModel()

    fun getPrefs(): AppPrefs = appPrefs
}
