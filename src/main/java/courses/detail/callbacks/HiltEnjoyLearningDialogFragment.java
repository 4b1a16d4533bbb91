/*
 * Hilt base for a paywall dialog that inflates fragment_dialog_enjoy_learning. Attaching wraps the
 * host context once and then calls inject(), which runs EnjoyLearningDialogInjector a single time
 * through the component from generatedComponent(). getContext and onGetLayoutInflater hand out
 * context wrappers tied to this dialog.
 */
package courses.detail.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.PaywallBaseDialogFragment;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.courses.detail.EnjoyLearningDialogFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEnjoyLearningDialogFragment extends PaywallBaseDialogFragment {
    public boolean disableGetContextFix;
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltEnjoyLearningDialogFragment() {
        super(R.layout.fragment_dialog_enjoy_learning);
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the activity the current wrapper was built on, or the
        // check fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextIfNeeded();
        this.inject();
    }

    /**
     * Private here, unlike in the two fragment bases, and it builds the wrapper only while the
     * field is still null.
     */
    private void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and the fix is not disabled, rather than a
        // wrapper for a gone host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextIfNeeded();
        this.inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            EnjoyLearningDialogInjector injector = (EnjoyLearningDialogInjector) this.generatedComponent();
            EnjoyLearningDialogFragment dialogFragment = (EnjoyLearningDialogFragment) this;
            injector.injectEnjoyLearningDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
