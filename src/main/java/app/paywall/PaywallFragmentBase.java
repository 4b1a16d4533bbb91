package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.paywall.BottomSheetFragment;

import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment;

public abstract class PaywallFragmentBase extends BottomSheetFragment {
    public rf.i_2 componentContext;
    public boolean contextFallback;
    public boolean injectionDone = false;

    /**
     * Created lazily once; the fallback flag records whether a null host context should still
     * yield this wrapper.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new rf.i_2(super.o(), this);
            this.contextFallback = of.a_2.a(super.o());
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.P(savedInstanceState);
        // Inflated views get the component-aware context rather than the plain one.
        return layoutInflater.cloneInContext(new rf.i_2(layoutInflater, this));
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        // Reattaching to a different activity is rejected, since the cached context would point to
        // the old one.
        h.f_2.b(this.componentContext == null || rf.f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context o() {
        // Returns null only when the host has no context and fallback is off.
        if (super.o() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // Guarded so repeated attach callbacks inject only once.
        if (!this.injectionDone) {
            this.injectionDone = true;
            OnReadyCallback callback = (OnReadyCallback) g();
            BottomDialogPaywallFragment fragment = (BottomDialogPaywallFragment) this;
            callback.onReady();
        }
    }
}
