/*
 * Handles a successful Facebook sign-in. create stores the BaseLoginResponse in loginResult, and
 * invokeSuspend reads it back. It logs a Facebook signup success, shows an interstitial ad and
 * saves the access and refresh tokens in the auth view model. It then sets the activity result to
 * OK and finishes the activity. Missing data or a missing token is saved as an empty string, never
 * as null. invoke makes a new instance for each response, so loginResult is never shared between
 * responses.
 */
package app.settings.auth;

import app.ads.PaywallAds;
import android.app.Activity;

import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.AnalyticsTracker;
import app.analytics.AuthProvider;
import api.response.BaseLoginResponse;
import api.response.LoginResponse;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.LoginFragment$requestLoginWithFacebook$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class FacebookLoginContinuation extends SuspendLambda implements Function2<BaseLoginResponse, Continuation<? super Unit>, Object> {
    // Holds the response given to create and is typed as Object until invokeSuspend casts it. It
    // stays null on an instance that was not made through create.
    public Object loginResult;
    public final LoginFragment fragment;

    public FacebookLoginContinuation(LoginFragment loginFragment, Continuation<? super FacebookLoginContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // This cast relies on create having set loginResult; if it was not set, the getData calls
        // below throw NullPointerException.
        BaseLoginResponse baseLoginResponse = (BaseLoginResponse) this.loginResult;
        AnalyticsTracker analyticsTracker = this.fragment.analyticsTracker;
        if (analyticsTracker != null) {
            analyticsTracker.logAccountSignupSuccess(AuthProvider.FACEBOOK.getValue());
        }
        if (baseLoginResponse.getData() != null) {
			((LoginResponse) baseLoginResponse.getData()).getAccessToken();
		}
        PaywallAds.Companion.getInstance().showInterstitialAd();
        // For example, data holding accessToken "abc" stores "abc", while null data or a null
        // token stores "". The refresh token on the next line follows the same rule.
        this.fragment.getAuthViewModel().setAccessToken((baseLoginResponse.getData() == null || ((LoginResponse) baseLoginResponse.getData()).getAccessToken() == null) ? "" : ((LoginResponse) baseLoginResponse.getData()).getAccessToken());
        this.fragment.getAuthViewModel().setRefreshToken((baseLoginResponse.getData() == null || ((LoginResponse) baseLoginResponse.getData()).getRefreshToken() == null) ? "" : ((LoginResponse) baseLoginResponse.getData()).getRefreshToken());
        // The result is set before finish so the launching screen receives RESULT_OK (-1).
        // getActivity is checked before each use because it returns null once the fragment is
        // detached.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.setResult(-1);
        }
        Activity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call binds a new instance to the same fragment and attaches the incoming response,
        // which invokeSuspend then reads.
        FacebookLoginContinuation loginContinuation = new FacebookLoginContinuation(this.fragment, (Continuation) continuation);
        loginContinuation.loginResult = obj;
        return (Continuation) loginContinuation;
    }

    @Override
    @Nullable
    public final Object invoke(BaseLoginResponse baseLoginResponse, Continuation<? super Unit> continuation) {
        return ((FacebookLoginContinuation) (Object) create(baseLoginResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
