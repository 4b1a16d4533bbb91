/*
 * Listener that waits for the activity to report an available context. It then casts the
 * activity's component to AuthActivityInjector and injects the AuthActivity into it.
 */
package app.settings.auth;

import android.content.Context;
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity;
import com.valmetor.mydmv.android.ui.settings.auth.Hilt_AuthActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the activity's Hilt injection at most once.
public final class AuthActivityBackCallback implements OnContextAvailableListener {
   public final Hilt_AuthActivity activity;

   public AuthActivityBackCallback(Hilt_AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_AuthActivity activity = this.activity;
      // The flag lives on the activity rather than here, so any other path that sets it also stops
      // this one from injecting.
      if (!activity.injected) {
         activity.injected = true;
         ((AuthActivityInjector)activity.generatedComponent()).inject((AuthActivity)activity);
      }

   }
}
