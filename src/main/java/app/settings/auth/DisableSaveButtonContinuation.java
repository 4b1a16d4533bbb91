/*
 * Handles a successful save of edited account details. It disables the screen's save button and
 * shows an interstitial ad. The BaseLoginResponse it receives is ignored, and create passes only
 * the fragment to each new instance. The button is disabled only here on success. The package's
 * text watchers call updateSaveButtonState on later edits.
 */
package app.settings.auth;

import app.ads.PaywallAds;
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.response.BaseLoginResponse;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment$eventSaveEditAccountClicked$1$1", f = "AccountInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class DisableSaveButtonContinuation extends SuspendLambda implements Function2<BaseLoginResponse, Continuation<? super Unit>, Object> {
	public final AccountInfoFragment fragment;

	// The completion is handed to SuspendLambda, and the fragment is kept so the binding can be
	// reached when the handler runs.
	public DisableSaveButtonContinuation(AccountInfoFragment accountInfoFragment, Continuation<? super DisableSaveButtonContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = accountInfoFragment;
	}

	// This builds a template instance with no completion, suitable to hand to onSuccess. create
	// then makes the instances that actually run.
	public DisableSaveButtonContinuation(AccountInfoFragment accountInfoFragment) {
		this(accountInfoFragment, null);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// A failed resume result is rethrown before the button or the ad are touched.
		ResultKt.throwOnFailure(obj);
		this.fragment.getBinding().tvSave.setEnabled(false);
		PaywallAds.Companion.getInstance().showInterstitialAd();
		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		// The BaseLoginResponse passed as obj is dropped, because the handler needs only the
		// fragment.
		return (Continuation) new DisableSaveButtonContinuation(this.fragment, (Continuation) continuation);
	}

	@Override
	@Nullable
	public final Object invoke(BaseLoginResponse baseLoginResponse, Continuation<? super Unit> continuation) {
		return ((DisableSaveButtonContinuation) (Object) create(baseLoginResponse, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
