/*
 * Base for the redeem-success dialog that supplies its layout and ties Hilt injection to
 * attachment. Both onAttach overloads create the Hilt context wrapper once through ensureContext
 * and then call inject, which injects through RedeemSuccessDialogInjector at most once. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater into a wrapped context.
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
import app.redeem.RedeemSuccessDialogInjector;
import app.ui.paywall.PaywallBaseDialogFragment;

import com.valmetor.mydmv.android.R;

public abstract class HiltRedeemSuccessDialogBase extends PaywallBaseDialogFragment {
    /**
     * Created lazily by ensureContext and then reused; null before the first attach or getContext
     * call.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Stops inject from running injection more than once.
     */
    public boolean injected;

    /**
     * Keeps getContext returning the wrapper when the base context is null, as
     * FragmentGetContextFix decides.
     */
    public boolean usesParentContext;

    public HiltRedeemSuccessDialogBase() {
        // Passes the success-dialog layout to the PaywallBaseDialogFragment constructor.
        super(R.layout.fragment_dialog_redeem_success);
        injected = false;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Rejects a second attach to a different activity, since the existing wrapper still holds
        // the first one.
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
        // With no base context and the flag unset, the fragment reports no context.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Decided once, together with the wrapper, from the context present then.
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
        // Flag first, then injection, so a repeated attach skips it.
        if (!injected) {
            injected = true;
            ((RedeemSuccessDialogInjector) generatedComponent()).injectRedeemSuccessDialog();
        }
    }
}
