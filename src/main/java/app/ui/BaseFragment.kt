/*
 * Provides the Hilt setup for the courses screen, plus two shortcuts that send screen actions
 * through showAd and attachAdOnClick, both defined outside this class. The component is built
 * lazily on first request, injection runs once per instance on the first attach, and view models
 * come from Hilt's factory over the inherited one.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.courses.CoursesFragmentInjector
import app.ui.paywall.PaywallBaseFragment
import com.valmetor.mydmv.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the courses fragment (fragment_courses): its fragment component, one injection on
 * attach, the Hilt view-model factory, and the screen actions that go through an interstitial.
 */
abstract class BaseFragment : PaywallBaseFragment(R.layout.fragment_courses), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Prevents a second injection when the same instance is attached again, since the fields it
     * set survive a detach.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CoursesFragmentInjector).injectCoursesFragment()
        }
    }

    /**
     * Hilt's factory builds Hilt view models and passes all other classes to the inherited
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Runs [action] once the interstitial of [placement] is closed (or at once without one). */
    fun runScreenAction(placement: String, action: () -> Unit) = showAd(placement, action)

    /** Clicks on [view] go through the interstitial of [placement] before [listener] runs. */
    fun bindScreenAction(view: View, placement: String, listener: () -> Unit) = view.attachAdOnClick(placement, listener)
}
