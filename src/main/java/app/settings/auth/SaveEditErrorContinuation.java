/*
 * Serves as an error handler for edited account details. create keeps the ApiError in the error
 * field, and invokeSuspend reads its message into a local and returns Unit. Nothing is shown or
 * stored, and no fragment is referenced, so the save button and the fields keep their current
 * state.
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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment$eventSaveEditAccountClicked$1$2", f = "AccountInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveEditErrorContinuation extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
	// Assigned only in create and cast to ApiError in invokeSuspend.
	public Object error;

	public SaveEditErrorContinuation(Continuation<? super SaveEditErrorContinuation> continuation) {
		super(2, (Continuation) continuation);
	}

	// This builds a template with no completion for handing to onError. create then makes the
	// instances that run.
	public SaveEditErrorContinuation() {
		this(null);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		// If the instance was not made by create, error is null and the next line throws
		// NullPointerException.
		ApiError apiError = (ApiError) this.error;
		String message = apiError.getMessage();
		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		// Every error gets its own instance with that error attached.
		SaveEditErrorContinuation saveEditErrorContinuation = new SaveEditErrorContinuation((Continuation) continuation);
		saveEditErrorContinuation.error = obj;
		return (Continuation) saveEditErrorContinuation;
	}

	@Override
	@Nullable
	public final Object invoke(ApiError apiError, Continuation<? super Unit> continuation) {
		return ((SaveEditErrorContinuation) (Object) create(apiError, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
