/*
 * Serves as the error handler that EmailLoginAction attaches to the OTP request. create keeps the
 * ApiError in the error field, and invokeSuspend reads its message into a local and returns Unit.
 * The message is neither displayed nor stored, and no fragment is referenced, so the login screen
 * is left as it was.
 */
package app.settings.auth;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.remote.ApiError;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.LoginFragment$eventRequestOTPClicked$2", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestOtpErrorContinuation extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
	// Set by create, typed as Object and cast to ApiError when the handler runs.
	public Object error;

	// EmailLoginAction passes null here to build the template that onError receives.
	public RequestOtpErrorContinuation(Continuation<? super RequestOtpErrorContinuation> continuation) {
		super(2, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		// If the instance was not made through create, error is null and getMessage throws
		// NullPointerException.
		ApiError apiError = (ApiError) this.error;
		String message = apiError.getMessage();
		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		// A new instance per error keeps each ApiError separate from the others.
		RequestOtpErrorContinuation requestOtpErrorContinuation = new RequestOtpErrorContinuation((Continuation) continuation);
		requestOtpErrorContinuation.error = obj;
		return (Continuation) requestOtpErrorContinuation;
	}

	@Override
	@Nullable
	public final Object invoke(ApiError apiError, Continuation<? super Unit> continuation) {
		return ((RequestOtpErrorContinuation) (Object) create(apiError, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
