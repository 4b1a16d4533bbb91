/*
 * Serves as the error handler on the account-deletion flow. It accepts an ApiError but never reads
 * it: invokeSuspend only rethrows a failed resume result and then returns Unit. It holds no
 * fragment, so on an error the screen, the stored tokens and the saved user id stay exactly as
 * they were.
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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment$eventDeleteAccountClicked$1$2", f = "AccountInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountErrorContinuation extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {

	// No state besides the completion is stored. DeleteConfirmCallback passes null here when it
	// builds the handler for onError.
	public DeleteAccountErrorContinuation(Continuation<? super DeleteAccountErrorContinuation> continuation) {
		super(2, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		// The ApiError passed as obj is discarded, so every instance is identical apart from its
		// completion.
		return (Continuation) new DeleteAccountErrorContinuation((Continuation) continuation);
	}

	@Override
	@Nullable
	public final Object invoke(ApiError apiError, Continuation<? super Unit> continuation) {
		return ((DeleteAccountErrorContinuation) (Object) create(apiError, continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
