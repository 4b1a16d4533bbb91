package app.splash;

import android.content.Context;

import com.valmetor.mydmv.android.ui.splash.Hilt_SplashActivity;
import com.valmetor.mydmv.android.ui.splash.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the splash activity through its generated component once its context is available.
 */
public final class SplashNavigationListener implements OnContextAvailableListener {
   public final Hilt_SplashActivity activity;

   public SplashNavigationListener(Hilt_SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_SplashActivity activity = this.activity;
      // The injected flag makes injection run at most once; later calls do nothing.
      if (!activity.injected) {
         activity.injected = true;
         ((SplashNavigator)activity.generatedComponent()).inject((SplashActivity)activity);
      }

   }
}
