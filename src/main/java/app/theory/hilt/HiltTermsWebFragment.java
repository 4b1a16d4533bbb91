/*
 * Base fragment that uses the terms web-view layout and gives a TermsFragment Hilt dependency
 * injection. Either onAttach overload builds a context wrapper once and then injects through the
 * component taken from a lazily created FragmentComponentManager. The injected flag keeps
 * injection to at most once per instance. getContext and onGetLayoutInflater hand out the wrapper
 * instead of the raw context, so views and lookups reach the fragment component, and
 * getDefaultViewModelProviderFactory wraps the parent factory the same way.
 */
package app.theory.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;
import com.valmetor.mydmv.android.ui.theory.TermsFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTermsWebFragment extends PaywallBaseFragment implements GeneratedComponentManager {

    public HiltTermsWebFragment() {
        super(com.valmetor.mydmv.android.R.layout.fragment_terms_web_view);
        // The lock must exist before the first componentManager() call, which synchronizes on it.
        this.componentLock = new Object();
        this.injected = false;
    }
    /**
     * Null until initContextWrapper first runs from onAttach or getContext, then kept for the life
     * of the instance.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Set before the injector is called, so a second attach through either overload skips
     * injection.
     */
    public boolean injected;
    /**
     * volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // A wrapper left from an earlier attach must belong to the same activity. For example, a
        // fragment re-attached to a recreated activity after rotation leaves z false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        // Fails with this message when z is false, so the stale wrapper is never reused.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException unless this instance is a TermsFragment, so only
            // that subclass can complete attach.
            TermsFragment termsFragment = (TermsFragment) this;
            ((TermsWebFragmentInjector) generatedComponent()).injectTermsWebFragment();
        }
    }

    @Override // Fragment
    public final void onAttach(@NonNull Context context) {
        // Same once-only injection as the Activity overload, but without the same-activity check.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TermsFragment termsFragment = (TermsFragment) this;
            ((TermsWebFragmentInjector) generatedComponent()).injectTermsWebFragment();
        }
    }

    /**
     * Builds the wrapper only when none exists. Later calls return at once, so it is safe to call
     * from attach and from getContext.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's getContext calls back into this method
            // and would recurse.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read from the raw context only when the wrapper is created and never recomputed.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * When true, getContext keeps returning the wrapper even after the base context has gone null.
     */
    public boolean hasParentContext;
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    public final Object componentLock;
    /**
     * The first null check skips the lock once the manager is set. The second check, under the
     * lock, stops two threads from each building a manager.
     */
    private final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @NonNull
    @Override // Fragment
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapping this fragment, so views inflated through it
        // can reach the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @NonNull
    @Override // Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the parent factory, which is passed as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext is null. Null is then returned unless hasParentContext is
        // true, in which case the existing wrapper is still handed out.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        // Creates the wrapper on demand if getContext runs before onAttach has done so.
        initContextWrapper();
        return this.contextWrapper;
    }
}
