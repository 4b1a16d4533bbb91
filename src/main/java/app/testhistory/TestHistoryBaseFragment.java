/*
 * Base class that connects the test history fragment to Hilt. It creates one wrapped context,
 * lazily builds a single FragmentComponentManager, and injects the fragment through it the first
 * time either onAttach overload runs. Both overloads build the wrapper before injecting and share
 * one injected flag. getContext and onGetLayoutInflater expose the wrapped context so lookups and
 * inflated views use this fragment's component. The default ViewModel factory is handed to Hilt's
 * fragment factory as its fallback.
 */
package app.testhistory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class TestHistoryBaseFragment extends PaywallBaseFragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and kept afterwards. onAttach(Activity) checks which
     * activity it wraps to reject a reattach to another host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stores the value of FragmentGetContextFix.isFragmentGetContextFixDisabled taken when the
     * wrapper was built. While it is false, getContext returns null when the host context is
     * missing.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so a thread passing the unlocked check in generatedComponent sees a completely
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public TestHistoryBaseFragment() {
        super(R.layout.fragment_test_history);
    }

    // Wraps the host context once it becomes available.
    public final void initContextWrapper() {
        // Guarded by null so repeated calls from onAttach and getContext keep the first wrapper
        // and do not re-read the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must trace back to this same activity. Otherwise
        // checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach.
        if (!this.injected) {
            this.injected = true;
            // Requires the generated component to implement TestHistoryFragmentInjector and this
            // instance to be a TestHistoryFragment. Either failed cast throws ClassCastException
            // on attach.
            TestHistoryFragmentInjector testHistoryFragmentInjector = (TestHistoryFragmentInjector) generatedComponent();
            TestHistoryFragment testHistoryFragment = (TestHistoryFragment) this;
            testHistoryFragmentInjector.injectTestHistoryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper around its context, so views inflated here
        // resolve dependencies through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The lock is entered only while no manager exists, and the inner
        // check keeps concurrent callers from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as the fallback it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A null host context with the flag false returns null before any wrapper is created.
        // Otherwise the wrapper is ensured and returned in place of the raw context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This is the same flag that onAttach(Activity) sets, so only the first overload to run
        // injects.
        if (!this.injected) {
            this.injected = true;
            TestHistoryFragmentInjector testHistoryFragmentInjector = (TestHistoryFragmentInjector) generatedComponent();
            TestHistoryFragment testHistoryFragment = (TestHistoryFragment) this;
            testHistoryFragmentInjector.injectTestHistoryFragment();
        }
    }
}
