/*
 * Hilt base for the report-comment bottom sheet. It wraps the fragment's context so dependencies
 * resolve against the fragment component, and injects fields once on attach. ensureContext builds
 * the wrapper lazily and is reached from both onAttach overloads and from getContext, so whichever
 * runs first creates it. inject then casts the generated component and triggers injection, guarded
 * by the injected flag. The layout inflater and the default view model factory are also routed
 * through Hilt.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.BottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class InjectableFragment extends BottomSheetFragment {

    public FragmentContextWrapper contextWrapper;

    /**
     * Read in getContext: when true, the wrapper is still returned after the base context is gone.
     * It is computed once, together with the wrapper.
     */
    public boolean useActivityContext;

    public boolean injected = false;

    /**
     * Only the first call sets the wrapper and the flag; later calls keep them, even across a
     * re-attach.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();

            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);

            useActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper so views inflated by this fragment see the
        // fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;

        // Once a wrapper exists, a second attach must come from the same activity. Otherwise
        // checkState throws IllegalStateException with this message.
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
        // Before attach, or after detach when useActivityContext is false, this returns null like
        // a plain fragment; otherwise it returns the cached wrapper.
        if (super.getContext() == null && !this.useActivityContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models of this dialog are made through the component's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void inject() {
        // The flag is set before the component call, so both onAttach overloads running, or a
        // repeated attach, still inject only once.
        if (!this.injected) {
            this.injected = true;
            // The component must implement ComponentInjector, otherwise this throws ClassCastException.
            ComponentInjector componentInjector = (ComponentInjector) this.generatedComponent();
            // the component injects into the concrete dialog type
            ReportCommentDialog reportCommentDialog = (ReportCommentDialog) this;
            componentInjector.injectReportCommentDialog();
        }
    }
}
