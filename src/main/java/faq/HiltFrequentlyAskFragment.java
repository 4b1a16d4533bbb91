/*
 * Base for the frequently-asked fragment that wires it into Hilt dependency injection and passes
 * R.layout.fragment_frequently_ask to its superclass. On attach it builds a component-aware
 * context wrapper and then injects once, guarded by an injected flag that both onAttach overloads
 * share. getContext and the layout inflater hand out that wrapper instead of the raw context, and
 * generatedComponent lazily creates a single FragmentComponentManager under a lock.
 */
package faq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskFragment;

import app.ui.paywall.PaywallBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFrequentlyAskFragment extends PaywallBaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection runs at most once per instance.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Lets getContext keep returning the wrapper after the base context becomes null.
     */
    public boolean contextRetained;

    public HiltFrequentlyAskFragment() {
        super(R.layout.fragment_frequently_ask);
    }


    @Override 
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so a repeated attach skips injection.
        if (!injected) {
            injected = true;
            FrequentlyAskFragmentInjector injector = (FrequentlyAskFragmentInjector) generatedComponent();
            FrequentlyAskFragment fragment = (FrequentlyAskFragment) this;
            injector.injectFrequentlyAskFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContextWrapper = contextWrapper;
        boolean contextMatches = true;
        // A wrapper already built for another activity means the fragment was reattached
        // elsewhere, and checkState then fails.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FrequentlyAskFragmentInjector injector = (FrequentlyAskFragmentInjector) generatedComponent();
            FrequentlyAskFragment fragment = (FrequentlyAskFragment) this;
            injector.injectFrequentlyAskFragment();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive the Hilt wrapper context rather than
        // the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override 
    public final Context getContext() {
        // Returns null while detached unless contextRetained is set; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the base context, so the first call must happen while that context
            // is available.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same context at creation and not updated afterwards.
            contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    // Lazily creates the component manager with double-checked locking.
    @Override 
    public final Object generatedComponent() {
        // Double-checked: the second null test under the lock stops two threads from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's, so view models are created through the fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
