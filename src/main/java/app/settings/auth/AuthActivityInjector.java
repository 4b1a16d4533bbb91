/*
 * Cast target for the activity component; AuthActivityBackCallback passes the activity to inject.
 */
package app.settings.auth;

import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity;

public interface AuthActivityInjector {
   void inject(AuthActivity activity);
}
