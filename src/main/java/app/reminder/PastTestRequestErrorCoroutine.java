/*
 * Error handler for the past-test list request, run as a suspend lambda over an ApiError and a
 * continuation. Calling invoke creates a new instance that stores the error and runs its body
 * straight away. The body checks the resume value for a failure, then reads the error's message,
 * and never suspends.
 */
package app.reminder;

import kotlin.ResultKt;
import app.remote.ApiError;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.test.TestFragment$requestDataPastTest$2", f = "TestFragment.kt", l = {}, m = "invokeSuspend")
public final class PastTestRequestErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    public PastTestRequestErrorCoroutine(Continuation<? super PastTestRequestErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PastTestRequestErrorCoroutine coroutine = new PastTestRequestErrorCoroutine((Continuation) continuation);
        // Every call gets a separate instance, so stored errors are never shared between
        // invocations.
        coroutine.error = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PastTestRequestErrorCoroutine) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown here; invoke always resumes with Unit, so from
        // that path this does nothing.
        ResultKt.throwOnFailure(obj);
        ((ApiError) this.error).getMessage();
        return Unit.INSTANCE;
    }
}
