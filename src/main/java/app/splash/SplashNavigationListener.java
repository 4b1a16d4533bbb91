package app.splash;

import com.valmetor.mydmv.android.ui.splash.Hilt_SplashActivity;
import com.valmetor.mydmv.android.ui.splash.SplashActivity;

import listeners.InviteContainerListener;

/**
 * Bridges invite-container navigation to the splash activity's generated component.
 */
public final class SplashNavigationListener implements InviteContainerListener {
   public final Hilt_SplashActivity activity;

   public SplashNavigationListener(Hilt_SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void navigateNext() {
      Hilt_SplashActivity activity = this.activity;
      // The injected flag makes navigation run at most once; later calls do nothing.
      if (!activity.injected) {
         activity.injected = true;
         ((SplashNavigator)activity.generatedComponent()).navigateToMain((SplashActivity)activity);
      }

   }
}
