/*
 * Does what a generated Hilt fragment base does: it builds the FragmentComponentManager lazily,
 * injects through CommunityFragmentInjector on attach, and wraps the default factory so that view
 * models come from Hilt.
 */
package app.community2

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.community.CommunityFragmentInjector
import app.ui.paywall.PaywallBaseFragment
import com.valmetor.mydmv.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the community list: its fragment component, a one-time injection and view models
 * made through the component's factory.
 */
abstract class TabType : PaywallBaseFragment(R.layout.fragment_community), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * A fragment can attach again after a detach, and this flag keeps injection to one time per
     * instance.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CommunityFragmentInjector).injectCommunityFragment()
        }
    }

    /**
     * The Hilt factory falls back to the superclass factory for view models it does not provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
