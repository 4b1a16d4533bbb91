/*
 * Base for the invite-friend fragment that owns its own Hilt component manager and hooks injection
 * into attachment. generatedComponent lazily creates a FragmentComponentManager under a lock, and
 * both onAttach overloads use it to inject through InjectionReadyListener at most once. getContext
 * and onGetLayoutInflater expose contexts wrapped by FragmentComponentManager. View models come
 * from Hilt's fragment factories wrapped around the default factory.
 */
package app.paywall.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;

public abstract class HiltInviteFriendFragmentBase extends PaywallBaseFragment implements GeneratedComponentManager {
    /**
     * Built lazily under componentLock; volatile so a thread passing the unlocked check sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Hilt context wrapper, created once by ensureContext and kept for the fragment's lifetime.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Lock object used only for the one-time creation of componentManager.
     */
    public final Object componentLock;

    /**
     * Shared by both onAttach overloads so injection happens once, whichever runs first.
     */
    public boolean injected;

    /**
     * When true, getContext keeps returning the wrapper after the base context becomes null.
     */
    public boolean usesParentContext;

    public HiltInviteFriendFragmentBase() {
        super(R.layout.fragment_invite_friend);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Refuses reattachment to a different activity than the one the wrapper was first built
        // for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Injection is done inline here; the flag is set first, so the Context overload's call
        // skips it later.
        if (!injected) {
            injected = true;
            ((InjectionReadyListener) generatedComponent()).injectInviteFriendFragment();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Unattached fragments return null unless the fix flag asks to keep the wrapper.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test avoids locking once a manager exists, and the
        // locked test stops two threads from each building one.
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
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt's fragment factories create view models, with the
        // default one as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured alongside the wrapper, so the flag reflects the context present at first
            // creation.
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((InjectionReadyListener) generatedComponent()).injectInviteFriendFragment();
        }
    }
}
