/*
 * Component contract that injects members into an InviteContainerActivity.
 */
package app.paywall.dialog;

import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity;

public interface InviteContainerCallback {
    void injectActivity(InviteContainerActivity activity);
}
