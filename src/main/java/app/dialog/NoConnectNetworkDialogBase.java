/*
 * Base dialog fragment that uses the no-connection layout and adds Hilt injection to attach. On
 * attach, it wraps the host context once and then injects once through the component's
 * injectErrorDialog method. The component comes from generatedComponent. getContext and the layout
 * inflater both hand out the same wrapper, so views and lookups see the dialog's component.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.ui.paywall.PaywallBaseDialogFragment;
import com.valmetor.mydmv.android.R;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class NoConnectNetworkDialogBase extends PaywallBaseDialogFragment {
    /**
     * Created on the first attach and reused afterwards; getContext may build it on demand.
     */
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Set once, together with the wrapper. It decides whether getContext still returns the wrapper
     * after the real context turns null.
     */
    public boolean usesCustomContext;
    public NoConnectNetworkDialogBase() {
        super(R.layout.fragment_dialog_no_connect_network);
    }

    @Override
    public final void onAttach(
            Activity activity) {
        super.onAttach(activity);
        // A fragment must not be re-attached to a different activity
        Preconditions.checkState(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The context is wrapped before injection. Attach can be reported through both overloads,
        // but the injected flag limits injection to one run.
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Once detached, null is returned, unless the fix flag is disabled; then the existing
        // wrapper is returned.
        if (super.getContext() == null && !usesCustomContext) {
            return null;
        }
        initComponentContext();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context into every view this dialog inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before calling the component, so a repeated or re-entrant attach
            // skips injection.
            injected = true;
            ((DialogInjector) generatedComponent()).injectErrorDialog();
        }
    }

    private void initComponentContext() {
        // Only the first call builds the wrapper, which pins the context of the first attach.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
