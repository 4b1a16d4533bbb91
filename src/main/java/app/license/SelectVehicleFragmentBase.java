/*
 * Hilt support base for the license selection fragment: it inflates the license layout, wraps the
 * fragment's context in a component context and injects dependencies on first attach. The
 * component manager is created lazily with double-checked locking. Both onAttach overloads set up
 * the context wrapper before asking the component for injection. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views and lookups see the fragment's
 * component. The injected flag keeps repeated attaches from injecting twice.
 */
package app.license;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SelectVehicleFragmentBase extends PaywallBaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked null test in generatedComponent sees a fully built manager created
     * on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built once; later calls keep this first wrapper even if the base context changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public SelectVehicleFragmentBase() {
        super(R.layout.fragment_select_license);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects a second attach to a different activity, since the cached wrapper would still
        // point at the old one. A first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (injected) {
            return;
        }
        // Set before injecting, so a later attach returns at the check above.
        injected = true;
        SelectLicenseFragment selectLicenseFragment = (SelectLicenseFragment) this;
        ((SelectFragmentInjector) generatedComponent()).injectSelectLicenseFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (injected) {
            return;
        }
        injected = true;
        SelectLicenseFragment selectLicenseFragment = (SelectLicenseFragment) this;
        ((SelectFragmentInjector) generatedComponent()).injectSelectLicenseFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached, this returns null unless the fix flag is disabled. The flag is read only
        // in initializeComponentContext, so it stays false until the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
