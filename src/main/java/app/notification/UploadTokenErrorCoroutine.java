/*
 * Handles a failed token upload from the messaging service. create stores the ApiError in a fresh
 * instance, and invokeSuspend reads its message and returns Unit. No state outside this instance
 * is changed here.
 */
package app.notification;

import app.remote.ApiError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.service.FirebaseMessageService$requestUploadToken$2", f = "FirebaseMessageService.kt", l = {}, m = "invokeSuspend")
public final class UploadTokenErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public UploadTokenErrorCoroutine(Continuation<? super UploadTokenErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        // The argument is cast to ApiError here, so another type fails with ClassCastException
        // before the body runs.
        return ((UploadTokenErrorCoroutine) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        UploadTokenErrorCoroutine coroutine = new UploadTokenErrorCoroutine((Continuation) continuation);
        coroutine.response = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // With the Unit that invoke passes, this does nothing; it throws only when resumed with a
        // failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        ((ApiError) response).getMessage();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
    // Holds the ApiError that create sets, read once in invokeSuspend.
    public Object response;
}
