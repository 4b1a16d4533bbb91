/*
 * Starts Google sign-in. When an analytics tracker is set, it logs a Google signup attempt. It
 * then asks the fragment's GoogleSignInClient for its sign-in intent and launches that intent
 * through the fragment's ActivityResultLauncher. The sign-in outcome is delivered to that
 * launcher's callback, not to this class.
 */
package app.settings.auth;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics.AnalyticsTracker;
import app.analytics.AuthProvider;

public final class GoogleSignInIntentProvider extends Lambda implements Function0 {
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
            analyticsTracker.logAccountSignup(AuthProvider.GOOGLE.getValue());
        }
        // The launcher is read before the client is looked up, and it is used whether or not a
        // client exists.
        ActivityResultLauncher<Intent> intentLauncher = fragment.getSignInLauncher();
        GoogleSignInClient signInClient = fragment.getGoogleClient();
        Intent intent = null;
        // When getGoogleClient returns null, intent stays null and that null is what gets
        // launched.
        if (signInClient != null) {
            intent = signInClient.getSignInIntent();
        }
        intentLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
