/*
 * Hilt base for the report-result dialog. The constructor fixes its layout, the fragment's context
 * is wrapped so dependencies resolve against the fragment component, and fields are injected once
 * on attach. Either onAttach overload creates the wrapper through ensureContext and then calls
 * inject, whose flag keeps later attaches from injecting again. getContext returns the cached
 * wrapper, and the layout inflater is cloned around a Hilt wrapper too.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valmetor.mydmv.android.R;

import app.ui.paywall.PaywallBaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class ReportResultDialogBase extends PaywallBaseDialogFragment {

    public FragmentContextWrapper contextWrapper;

    /**
     * Fixed on the first ensureContext. When true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean useActivityContext;

    public boolean injected = false;

    /**
     * The body runs only while no wrapper exists, so the first call decides both fields for the
     * fragment's lifetime.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();

            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);

            useActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ReportResultDialogBase() {
        super(R.layout.fragment_dialog_report_result);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this dialog get the fragment-scoped context instead of the bare
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;

        // Once a wrapper exists, an attach from a different activity fails checkState with this
        // message instead of keeping a wrapper for the old activity.
        Preconditions.checkState(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! " 
                + "Hilt Fragments should not be retained.");

        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached unless useActivityContext was set; otherwise it returns
        // the cached wrapper.
        if (super.getContext() == null && !this.useActivityContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        // Setting the flag before calling the component means the two onAttach paths together
        // inject only once.
        if (!this.injected) {
            this.injected = true;
            // The component must implement FragmentInjector, otherwise this throws ClassCastException.
            FragmentInjector fragmentInjector = (FragmentInjector) this.generatedComponent();
            // the component injects into the concrete dialog type
            ReportResultDialog reportResultDialog = (ReportResultDialog) this;
            fragmentInjector.injectReportResultDialog();
        }
    }
}
