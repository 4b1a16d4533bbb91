/*
 * Context-available listener that performs Hilt member injection for the invite container
 * activity.
 */
package app.paywall.dialog;

import android.content.Context;

import com.valmetor.mydmv.android.ui.paywall.redeem.Hilt_InviteContainerActivity;
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's members once, the first time this listener fires. */
public final class InviteContainerInjector implements OnContextAvailableListener {
    /**
     * Activity whose injected flag and component this listener uses.
     */
    public final Hilt_InviteContainerActivity activity;

    public InviteContainerInjector(Hilt_InviteContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_InviteContainerActivity activity = this.activity;
        // The activity's own injected flag makes later callbacks skip injection; the activity is
        // cast to InviteContainerActivity before being passed to the component.
        if (!activity.injected) {
            activity.injected = true;
            ((InviteContainerCallback) activity.generatedComponent()).injectActivity((InviteContainerActivity) activity);
        }
    }
}
