/*
 * Finishes an email OTP sign-in. create stores the BaseLoginResponse in loginResult. invokeSuspend
 * logs an email signup success when a tracker is set, shows an interstitial ad and hands the
 * access and refresh tokens to the auth view model. It then marks the activity result OK and
 * finishes the activity. Unlike FacebookLoginContinuation, missing data sends null tokens, not
 * empty strings.
 */
package app.settings.auth;

import app.ads.PaywallAds;
import android.app.Activity;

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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.OTPFragment$requestLoginWithAccessToken$1$1", f = "OTPFragment.kt", l = {}, m = "invokeSuspend")
public final class OtpAccessTokenContinuation extends SuspendLambda implements Function2<BaseLoginResponse, Continuation<? super Unit>, Object> {
	// Holds the response attached by create. It is null on an instance built directly with a
	// constructor.
	public Object loginResult;
	public final OtpFragment fragment;

	// The fragment supplies the analytics tracker, the auth view model and the activity used
	// during invokeSuspend.
	public OtpAccessTokenContinuation(OtpFragment otpFragment, Continuation<? super OtpAccessTokenContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = otpFragment;
	}

	// This builds a template with no completion for handing to onSuccess. create then makes the
	// runnable copies.
	public OtpAccessTokenContinuation(OtpFragment otpFragment) {
		this(otpFragment, null);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		// This relies on create having set loginResult; a null here makes the getData calls below
		// throw.
		BaseLoginResponse baseLoginResponse = (BaseLoginResponse) this.loginResult;
		AnalyticsTracker analyticsTracker = this.fragment.analyticsTracker;
		if (analyticsTracker != null) {
			analyticsTracker.logAccountSignupSuccess(AuthProvider.EMAIL.getValue());
		}
		PaywallAds.Companion.getInstance().showInterstitialAd();
		// For example, data with accessToken "abc" passes "abc", while null data passes null. A
		// null token inside the data also passes through as null. The refresh token follows the
		// same rule.
		this.fragment.getAuthViewModel().setAccessToken(baseLoginResponse.getData() != null ? ((LoginResponse) baseLoginResponse.getData()).getAccessToken() : null);
		this.fragment.getAuthViewModel().setRefreshToken(baseLoginResponse.getData() != null ? ((LoginResponse) baseLoginResponse.getData()).getRefreshToken() : null);
		// RESULT_OK (-1) is set before finish so the caller receives it. Each getActivity result
		// is null-checked because a detached fragment has no activity.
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
		// Each response gets a new instance bound to the same fragment and carrying that response.
		OtpAccessTokenContinuation otpAccessTokenContinuation = new OtpAccessTokenContinuation(this.fragment, (Continuation) continuation);
		otpAccessTokenContinuation.loginResult = obj;
		return (Continuation) otpAccessTokenContinuation;
	}

	@Override
	@Nullable
	public final Object invoke(BaseLoginResponse baseLoginResponse, Continuation<? super Unit> continuation) {
		return ((OtpAccessTokenContinuation) (Object) create(baseLoginResponse, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
