/*
 * Handles a successful account deletion. It shows an interstitial ad, blanks the stored access and
 * refresh tokens, removes the saved user id, marks the host activity's result as OK and closes the
 * account screen through the fragment. DeleteConfirmCallback registers it with onSuccess on the
 * deletion flow, and invoke creates a fresh instance for each emission. The ResponseBody it
 * receives is never read.
 */
package app.settings.auth;

import app.ads.PaywallAds;
import android.app.Activity;

import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment$eventDeleteAccountClicked$1$1", f = "AccountInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountContinuation extends SuspendLambda implements Function2<ResponseBody, Continuation<? super Unit>, Object> {
	public final AccountInfoFragment fragment;

	// The fragment gives the handler access to the view model, the local repository and the
	// activity, and create passes it on to each new instance.
	public DeleteAccountContinuation(AccountInfoFragment accountInfoFragment, Continuation<? super DeleteAccountContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = accountInfoFragment;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// If the resumed result carries a failure, this rethrows it, so none of the sign-out steps
		// below run.
		ResultKt.throwOnFailure(obj);
		PaywallAds.Companion.getInstance().showInterstitialAd();
		// The tokens are overwritten with empty strings rather than removed, while the user id
		// below is deleted outright.
		this.fragment.getAuthViewModel().getLocalRepository().setAccessToken("");
		this.fragment.getAuthViewModel().getLocalRepository().setRefreshToken("");
		// The signed-in user's id goes too, so the next account stores its own (UserProfileRequest).
		this.fragment.getAuthViewModel().getLocalRepository().prefs.edit().remove("KEY_USER_ID").commit();
		// getActivity can return null once the fragment is detached, so the result is only set
		// when an activity exists. -1 is Activity.RESULT_OK.
		Activity activity = this.fragment.getActivity();
		if (activity != null) {
			activity.setResult(-1);
		}
		this.fragment.closeWithResultOk();
		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		// The ResponseBody passed as obj is dropped, so the new instance carries only the
		// fragment.
		return (Continuation) new DeleteAccountContinuation(this.fragment, (Continuation) continuation);
	}

	@Override
	@Nullable
	public final Object invoke(ResponseBody responseBody, Continuation<? super Unit> continuation) {
		return ((DeleteAccountContinuation) (Object) create(responseBody, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
