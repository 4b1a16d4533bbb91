/*
 * Coroutine body that takes an ApiError as its first argument and reads its message. It holds no
 * other state and finishes without suspending. create stores the incoming value in error on a
 * fresh instance, and invoke then runs that instance at once.
 */
package settings;

import app.remote.ApiError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.settings.SettingFragment$requestUserProfile$2", f = "SettingFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestUserProfileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    public RequestUserProfileContinuation(Continuation<? super RequestUserProfileContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RequestUserProfileContinuation c = new RequestUserProfileContinuation((Continuation) continuation);
        // The error is stored on the new instance, not on this one, so each call handles its own
        // ApiError.
        c.error = obj;
        return (Continuation<Unit>) (Continuation) c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be an ApiError; any other type throws ClassCastException before
        // the body runs.
        RequestUserProfileContinuation c = (RequestUserProfileContinuation) (Object) create((ApiError) p1, (Continuation) p2);
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown before the error is read.
        ResultKt.throwOnFailure(obj);
        ((ApiError) this.error).getMessage();
        return Unit.INSTANCE;
    }
}
