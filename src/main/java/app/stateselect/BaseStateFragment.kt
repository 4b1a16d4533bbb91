/*
 * Adds a component-aware context to the usual Hilt base. getContext returns a wrapper built from
 * the host context, inflaters are cloned onto a similar wrapper, and so lookups through either
 * reach this fragment's component. The wrapper and the get-context flag are made once, on attach
 * or on the first getContext call, whichever comes first. Injection runs once, on the first
 * attach, after the wrapper exists.
 */
package app.stateselect

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.state.SelectStateFragmentInjector
import app.ui.paywall.BaseViewModel
import app.ui.paywall.PaywallBaseFragment
import com.valmetor.mydmv.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base for StateSelectFragment, which supplies the component, context wrapper, injection
 * and view-model factory, like the other fragments' bases.
 */
abstract class BaseStateFragment : PaywallBaseFragment(R.layout.fragment_select_state), GeneratedComponentManager<Any> {
    /**
     * The shown code never resets it, so a fragment attached again keeps its first wrapper.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read from the host context once, at the same time the wrapper is built.
     */
    private var disableGetContextFix = false
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    abstract val stateViewModel: BaseViewModel

    override fun getViewModel(): BaseViewModel? = stateViewModel

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the wrapper as their context, so they can be
        // injected from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun initializeComponentContext() {
        // Runs once; later calls keep the first wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before injection so that getContext already returns the wrapper while injection is
        // underway.
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as SelectStateFragmentInjector).injectSelectStateFragment()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // With the fix on, a detached fragment reports no context, as a plain fragment does; with
        // the fix off, a wrapper made earlier is still returned.
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }
}
