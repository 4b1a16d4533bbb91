package app.splash;

import com.valmetor.mydmv.android.ui.splash.SplashActivity;

/**
 * The splash activity's generated component is cast to this to inject the activity.
 */
public interface SplashNavigator {
   void inject(SplashActivity activity);
}
