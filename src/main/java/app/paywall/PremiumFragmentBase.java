/*
 * Base for a premium fragment that inflates fragment_premium and is wired into Hilt.
 * generatedComponent lazily makes one FragmentComponentManager per fragment; the onAttach
 * overloads create the context wrapper and, on the first attach, inject through that component
 * cast to PremiumFragmentInjector. getContext, onGetLayoutInflater and the view model factory all
 * go through Hilt wrappers.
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

public abstract class PremiumFragmentBase extends PaywallBaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Declared volatile because generatedComponent reads it outside the lock; without it another
     * thread could see a manager before it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextFallback;
    public boolean injectionDone = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created at most once; later calls keep the first wrapper and the first flag value.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Example: two threads both see null; the first to take the lock creates the manager, and
        // the second finds it set on the locked recheck and creates none.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public PremiumFragmentBase() {
        super(com.valmetor.mydmv.android.R.layout.fragment_premium);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists it must belong to this same activity, otherwise
        // IllegalStateException stops the attach.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PremiumFragmentInjector injector = (PremiumFragmentInjector) generatedComponent();
            PremiumFragment fragment = (PremiumFragment) this;
            injector.injectPremiumFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Set before injecting, so a repeated attach through either overload never injects a
        // second time.
        if (!this.injectionDone) {
            this.injectionDone = true;
            PremiumFragmentInjector injector = (PremiumFragmentInjector) generatedComponent();
            PremiumFragment fragment = (PremiumFragment) this;
            injector.injectPremiumFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null means not attached; the contextFallback flag lets the wrapper be returned anyway
        // once the host context is gone.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
