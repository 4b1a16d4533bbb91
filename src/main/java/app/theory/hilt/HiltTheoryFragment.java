/*
 * Base fragment that uses the theory layout and gives a TheoryFragment Hilt injection. Each
 * onAttach overload creates one context wrapper, then injects through TheoryFragmentInjector,
 * obtained from a FragmentComponentManager that is built lazily under componentLock. The injected
 * flag limits injection to one run per instance. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route through the fragment component instead of the plain
 * activity context or factory.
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
import com.valmetor.mydmv.android.ui.theory.TheoryFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTheoryFragment extends PaywallBaseFragment implements GeneratedComponentManager {
    public HiltTheoryFragment() {
        super(com.valmetor.mydmv.android.R.layout.fragment_theory);
        // Must be assigned before componentManager() can run, because that method locks on it.
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // Fragment
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // A previously built wrapper must resolve to the same activity now being attached.
        // Otherwise z becomes false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        // A false z stops attach here with this message, for example when a retained fragment
        // reaches a new activity.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // ClassCastException unless this is a TheoryFragment, the only subclass this injection
            // supports.
            TheoryFragment theoryFragment = (TheoryFragment) this;
            ((TheoryFragmentInjector) generatedComponent()).injectTheoryFragment();
        }
    }

    /**
     * Idempotent: only the first call creates the wrapper, so attach and getContext can both call
     * it freely.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls the base getContext because this class's own override calls back into this
            // method.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Captured once, together with the wrapper, and not refreshed later.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wrapper around the attach context, carrying this fragment for component lookup. It stays
     * null until initContextWrapper runs.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Flipped to true before injecting, so any later onAttach call leaves the fields alone.
     */
    public boolean injected;

    /**
     * volatile for safe publication in the double-checked lazy creation below.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final Object componentLock;

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * inner check prevents a second manager.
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
        // Inflated views get a context wrapping this fragment, which lets them reach the fragment
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Context overload with the same once-only injection, minus the activity consistency
        // check.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TheoryFragment theoryFragment = (TheoryFragment) this;
            ((TheoryFragmentInjector) generatedComponent()).injectTheoryFragment();
        }
    }

    @NonNull
    @Override // Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent factory with Hilt's so that injected ViewModels can be created, passing
        // the parent as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lets getContext return the wrapper after detach when the context fix flag is disabled.
     */
    public boolean hasParentContext;

    @Override
    public final Context getContext() {
        // A null base context with the flag off yields null, matching a detached fragment.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        // Ensures a wrapper exists even when getContext is called before attach.
        initContextWrapper();
        return this.contextWrapper;
    }
}
