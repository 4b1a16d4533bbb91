package app.settings.auth;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics.AnalyticsTracker;
import analytics.AuthMethod;

/**
 * Logs a Google signup attempt, then builds the sign-in intent and hands it to the fragment's
 * launcher.
 */
public final class GoogleSignInIntentProvider extends Lambda implements Function0<Object> {
    public final LoginFragment fragment;

    public GoogleSignInIntentProvider(LoginFragment loginFragment) {
        super(0);
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        LoginFragment fragment = this.fragment;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        if (analyticsTracker != null) {
            analyticsTracker.logAccountSignup(AuthMethod.GOOGLE.getValue());
        }
        ActivityResultLauncher<Intent> intentLauncher = fragment.signInLauncher;
        t9.a_2 signInClient = fragment.googleClient;
        // Stays null when no client is set, and then the launcher is given null.
        Intent intent = null;
        if (signInClient != null) {
            Context context = signInClient.a;
            int i = signInClient.d();
            int i2 = i - 1;
            // Builds the sign-in intent the same way the Google sign-in client does for its sign-in mode
            if (i != 0) {
                // Branches on the mode value minus one. For example, mode 3 gives i2 = 2 and the
                // APPAUTH action, mode 4 gives i2 = 3 and a plain intent, and any other nonzero
                // mode gets NO_IMPL.
                if (i2 == 2) {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.d;
                    u9.m_2.a.a("getFallbackSignInIntent()");
                    intent = u9.m_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                } else if (i2 != 3) {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.d;
                    u9.m_2.a.a("getNoImplementationSignInIntent()");
                    intent = u9.m_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    intent = u9.m_2.a(context, (GoogleSignInOptions) signInClient.d);
                }
            } else {
                // A mode of 0 is not handled and raises NullPointerException.
                throw null;
            }
        }
        intentLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
