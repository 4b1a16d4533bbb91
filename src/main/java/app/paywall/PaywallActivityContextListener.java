/*
 * Injects a PaywallActivity's dependencies the first time the activity's context becomes
 * available, using the activity's generated component cast to PaywallInjector.
 */
package app.paywall;

import android.content.Context;
import com.valmetor.mydmv.android.ui.paywall.Hilt_PaywallActivity;
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PaywallActivityContextListener implements OnContextAvailableListener {
    public final Hilt_PaywallActivity activity;

    public PaywallActivityContextListener(Hilt_PaywallActivity hilt_PaywallActivity) {
        this.activity = hilt_PaywallActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PaywallActivity hilt_PaywallActivity = this.activity;
        if (!hilt_PaywallActivity.injected) {
            // The flag is set before injecting, so a second context callback on the same activity
            // skips injection rather than running it twice.
            hilt_PaywallActivity.injected = true;
            ((PaywallInjector) hilt_PaywallActivity.generatedComponent()).inject((PaywallActivity) hilt_PaywallActivity);
        }
    }
}
