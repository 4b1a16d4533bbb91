/*
 * Gives a bottom-sheet paywall fragment a Hilt context wrapper and one-time injection. Both
 * onAttach overloads build the wrapper on first use and then call inject, which casts the
 * generated component to PaywallFragmentInjector and runs it once per fragment instance.
 * getContext and onGetLayoutInflater both expose wrapped contexts.
 */
package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.BottomSheetFragment;

import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PaywallFragmentBase extends BottomSheetFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextFallback;
    public boolean injectionDone = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The Hilt flag is read once, together with the wrapper; it decides whether getContext
            // may keep returning the wrapper after the fragment has lost its host context.
            this.contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // happens if the same fragment instance is reattached to a new activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no host context, unless the flag read in
        // ensureComponentContext allows falling back to the cached wrapper.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            PaywallFragmentInjector callback = (PaywallFragmentInjector) generatedComponent();
            BottomDialogPaywallFragment fragment = (BottomDialogPaywallFragment) this;
            callback.injectPaywallFragment();
        }
    }
}
