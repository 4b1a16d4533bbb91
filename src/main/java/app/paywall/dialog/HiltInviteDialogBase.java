/*
 * Base for a bottom-sheet dialog that ties Hilt member injection to attachment and gives the
 * fragment a Hilt context wrapper. Both onAttach overloads build the wrapper once through
 * ensureContext and then call inject. inject runs injection at most once through the
 * InjectionCallback component. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, so callers and inflated views see this fragment's component.
 */
package app.paywall.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.ui.paywall.BottomSheetFragment;

public abstract class HiltInviteDialogBase extends BottomSheetFragment {
    /**
     * Built on first need from the framework context and kept afterwards; null until then.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Guards inject so repeated attach calls inject only once.
     */
    public boolean injected;

    /**
     * Set from FragmentGetContextFix; when true, getContext returns the wrapper even after the
     * base context is gone.
     */
    public boolean usesParentContext;

    public HiltInviteDialogBase() {
        injected = false;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Rejects reattachment to a different activity than the one the existing wrapper was built
        // for, because the wrapper keeps its first context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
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
        // Before attachment super.getContext is null, so null is returned unless the flag says to
        // keep using the wrapper.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is created, so the flag reflects the context present at
            // that first creation.
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so a second onAttach after the first has started does
        // not inject again.
        if (!injected) {
            injected = true;
            ((InjectionCallback) generatedComponent()).injectExpertSupportFragment();
        }
    }
}
