/*
 * Asks the app-open ad manager for this activity to show an ad under the "Splash" label. It passes
 * along a SplashResumeAction, which calls startNavigation for the same activity.
 */
package app.splash;

import app.ads.AppOpenAdManager;

import com.valmetor.mydmv.android.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SplashTrackingAction extends Lambda implements Function0 {
   public final SplashActivity activity;

   public SplashTrackingAction(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      AppOpenAdManager.Companion.getInstance(this.activity).showAd("Splash", new SplashResumeAction(this.activity));
      return Unit.INSTANCE;
   }
}
