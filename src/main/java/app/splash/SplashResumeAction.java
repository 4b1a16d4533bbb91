/*
 * Wraps a call to SplashActivity.startNavigation with false as a no-argument Kotlin callback, so
 * code such as the app-open ad manager can start navigation for the captured activity.
 */
package app.splash;

import com.valmetor.mydmv.android.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SplashResumeAction extends Lambda implements Function0 {
   public final SplashActivity activity;

   public SplashResumeAction(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      SplashActivity.startNavigation(this.activity, false);
      return Unit.INSTANCE;
   }
}
