package app.splash;

import com.valmetor.mydmv.android.ui.splash.SplashActivity;

/**
 * The splash activity's generated component is cast to this to navigate onward.
 */
public interface SplashNavigator {
   void navigateToMain(SplashActivity activity);
}
