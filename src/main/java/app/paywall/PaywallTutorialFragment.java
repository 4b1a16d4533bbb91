/*
 * Base for a paywall tutorial fragment that inflates fragment_paywall_tutorial and takes part in
 * Hilt injection. A FragmentComponentManager is created lazily and shared by generatedComponent;
 * each onAttach overload builds the context wrapper and, on the first attach only, asks that
 * component, cast to PaywallTutorialFragmentInjector, to inject. View models come from a factory
 * wrapped by Hilt's default fragment factory.
 */
package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.PaywallBaseFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class PaywallTutorialFragment extends PaywallBaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextFallback;
    public boolean injectionDone = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the locked recheck keeps two
        // racing callers from making two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public PaywallTutorialFragment() {
        super(com.valmetor.mydmv.android.R.layout.fragment_paywall_tutorial);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching this instance to a different activity fails here with IllegalStateException.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Only the first attach injects; later attaches through either overload see the flag and
        // skip it.
        if (!this.injectionDone) {
            this.injectionDone = true;
            PaywallTutorialFragmentInjector injector = (PaywallTutorialFragmentInjector) generatedComponent();
            TutorialFragment fragment = (TutorialFragment) this;
            injector.injectPaywallTutorialFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PaywallTutorialFragmentInjector injector = (PaywallTutorialFragmentInjector) generatedComponent();
            TutorialFragment fragment = (TutorialFragment) this;
            injector.injectPaywallTutorialFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper lets the ViewModelProvider build view models with injected dependencies,
        // while others are still served by the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless contextFallback is set, in which case the
        // cached wrapper is returned or created.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
