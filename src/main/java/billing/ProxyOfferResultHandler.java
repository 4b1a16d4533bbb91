/*
 * Receives the activity result of an external offer dialog and forwards the billing response code
 * and intent extras to the activity's receiver, when one is set. It then always finishes the proxy
 * activity. Outcomes other than full success only build a message and query the log level.
 */
package billing;

import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import billingutil.IntentHelper;

import java.util.Objects;

/**
 * Handles the result of the external offer dialog.
 */
public final class ProxyOfferResultHandler implements ActivityResultCallback {
  public final ProxyBillingActivity activity;

  public ProxyOfferResultHandler(ProxyBillingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOfferResult(Object obj) {
    ProxyBillingActivity activity2 = this.activity;
    ActivityResult activityResult = (ActivityResult) obj;
    Objects.requireNonNull(activity2);
    Intent intent = activityResult.data;
    // The billing response code is read from the result intent, which may be null; in that case
    // the receiver gets null extras.
    int responseCodeFromIntent = IntentHelper.getResponseCode(intent);
    ResultReceiver receiver = activity2.X;
    if (receiver != null) {
      receiver.send(responseCodeFromIntent, intent == null ? null : intent.getExtras());
    }
    int i = activityResult.resultCode;
    // Success needs both RESULT_OK (-1) and billing code 0. So a canceled dialog (resultCode 0)
    // with code 0 still takes this branch.
    if (!(i == -1 && responseCodeFromIntent == 0)) {
      // What is left of a stripped log statement.
      String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", Integer.valueOf(i), Integer.valueOf(responseCodeFromIntent));
      Log.isLoggable("ProxyBillingActivity", 5);
    }
    // Runs on every path, whether or not a receiver was set.
    activity2.finish();
  }
}
