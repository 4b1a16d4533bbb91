package courses.detail.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.PaywallBaseDialogFragment;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.courses.detail.EnjoyLearningDialogFragment;

/**
 * Base for EnjoyLearningDialogFragment, which inject casts itself to, so only that subclass may
 * extend it.
 */
public abstract class HiltEnjoyLearningDialogFragment extends PaywallBaseDialogFragment {
    public boolean disableGetContextFix;
    public boolean injected;
    public rf.i_2 contextWrapper;

    public HiltEnjoyLearningDialogFragment() {
        super(R.layout.fragment_dialog_enjoy_learning);
        this.injected = false;
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        rf.i_2 contextWrapper = this.contextWrapper;
        // Fails if the dialog is reattached to a different activity, since the cached wrapper
        // holds the first one.
        h.f_2.b(contextWrapper == null || rf.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextIfNeeded();
        this.inject();
    }

    private void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new rf.i_2(super.o(), this);
            this.disableGetContextFix = of.a_2.a(super.o());
        }
    }

    /**
     * Returns null before attach unless the flag set at wrapper creation allows returning the
     * wrapper anyway.
     */
    @Override
    public final Context o() {
        if (super.o() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        this.initContextIfNeeded();
        this.inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            EnjoyLearningDialogInjector injector = (EnjoyLearningDialogInjector) this.g();
            EnjoyLearningDialogFragment dialogFragment = (EnjoyLearningDialogFragment) this;
            injector.injectEnjoyLearningDialog();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater layoutInflater = super.P(bundle);
        return layoutInflater.cloneInContext(new rf.i_2(layoutInflater, this));
    }
}
