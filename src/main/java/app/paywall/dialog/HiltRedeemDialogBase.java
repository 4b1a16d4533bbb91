/*
 * Base for the redeem bottom-sheet dialog that hooks Hilt injection into attachment and supplies
 * Hilt-wrapped contexts. Both onAttach overloads create the context wrapper once through
 * ensureContext and then call inject, which injects through RedeemFragmentInjector at most once.
 * getContext and onGetLayoutInflater hand out the FragmentComponentManager wrappers, and view
 * models come from the Hilt-wrapped default factory.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.redeem.RedeemFragmentInjector;
import app.ui.paywall.BottomSheetFragment;

public abstract class HiltRedeemDialogBase extends BottomSheetFragment {
    /**
     * Hilt context wrapper, null until ensureContext first builds it from the framework context.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Set by inject on its first run so later attach calls do nothing.
     */
    public boolean injected;

    /**
     * From FragmentGetContextFix; lets getContext keep returning the wrapper after the base
     * context is gone.
     */
    public boolean usesParentContext;

    public HiltRedeemDialogBase() {
        injected = false;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Fails if the fragment is attached again to an activity other than the one its wrapper
        // was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment, so they resolve against its Hilt
        // component.
        return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Returns null for an unattached fragment unless the fix flag says to keep the wrapper.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only once, with the first wrapper, against the context available then.
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    /** View models come from the app's Hilt view-model factories, as in the other fragment bases. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void inject() {
        // The flag is set before injection, so the two onAttach overloads cannot inject twice.
        if (!injected) {
            injected = true;
            ((RedeemFragmentInjector) generatedComponent()).injectRedeemFragment();
        }
    }
}
