/*
 * Handles a successful token upload response from the messaging service. create stores the
 * response body in a fresh instance, and invokeSuspend reads the body fully as a string and
 * returns Unit. An IOException from reading is passed on through rethrowUnchecked, because
 * invokeSuspend cannot declare checked exceptions.
 */
package app.notification;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.service.FirebaseMessageService$requestUploadToken$1", f = "FirebaseMessageService.kt", l = {}, m = "invokeSuspend")
public final class UploadTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public UploadTokenCoroutine(Continuation<? super UploadTokenCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object responseBody, Object continuation) {
        return ((UploadTokenCoroutine) (Object) create((ResponseBody) responseBody, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        UploadTokenCoroutine coroutine = new UploadTokenCoroutine((Continuation) continuation);
        coroutine.response = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            ((ResponseBody) response).string();
            Unit unit = Unit.INSTANCE;
            return unit;
        } catch (IOException e) {
            // The call already throws; writing throw lets the compiler see that this branch never
            // falls through.
            throw rethrowUnchecked(e);
        }
    }

    // Lets the checked IOException from string() pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Generics are erased at run time, so the cast never fails and the same IOException object
        // is thrown, not wrapped.
        throw (T) throwable;
    }
    // Holds the ResponseBody that create sets, read once in invokeSuspend.
    public Object response;
}
