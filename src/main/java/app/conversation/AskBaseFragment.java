/*
 * Base class for the ask screen fragment that wires it into Hilt. It wraps the host context,
 * builds one FragmentComponentManager on first use, and injects the fragment through that
 * component when it attaches. Both onAttach overloads build the context wrapper before injecting,
 * and they share the injected flag, so injection happens once even if both run. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views see the
 * fragment's component. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class AskBaseFragment extends PaywallBaseFragment implements GeneratedComponentManager {
    /**
     * Created by initContextWrapper on first need and then reused. onAttach(Activity) compares it
     * against the incoming activity to detect a reattach to a different host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when
     * the wrapper is built. getContext returns null for a missing host context only while this is
     * false.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public AskBaseFragment() {
        super(R.layout.fragment_ask);
    }

    // Wraps the host context once it becomes available.
    public final void initContextWrapper() {
        // The null guard makes later calls from onAttach and getContext keep the first wrapper
        // instead of replacing it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the wrapper already built must belong to the same activity. A
        // different activity fails checkState with the given message, so the fragment cannot be
        // carried across hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach.
        if (!this.injected) {
            this.injected = true;
            // Both casts must hold: the generated component has to implement AskFragmentInjector,
            // and this instance has to be an AskFragment. Otherwise a ClassCastException is thrown
            // during attach.
            AskFragmentInjector askFragmentInjector = (AskFragmentInjector) generatedComponent();
            AskFragment askFragment = (AskFragment) this;
            askFragmentInjector.injectAskFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapped around it, so views inflated for this
        // fragment resolve against its component rather than the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The lock is taken only while no manager exists, and the second
        // check inside it stops two threads from each creating a manager.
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
        // The superclass factory is passed as the fallback that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, null is returned before any wrapper is built.
        // In every other case the wrapper, not the raw context, is returned.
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
        // Uses the same flag as onAttach(Activity), so whichever overload runs first performs the
        // injection and the other skips it.
        if (!this.injected) {
            this.injected = true;
            AskFragmentInjector askFragmentInjector = (AskFragmentInjector) generatedComponent();
            AskFragment askFragment = (AskFragment) this;
            askFragmentInjector.injectAskFragment();
        }
    }
}
