/*
 * Two-argument suspend lambda taking an h4.a_2 value; its body ignores the value, never suspends
 * and completes with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.arch.extensions.FlowExKt$onError$2", f = "FlowEx.kt", l = {}, m = "invokeSuspend")
public final class OnErrorHandler extends SuspendLambda implements Function2<h4.a_2, Continuation<? super Unit>, Object> {
    public OnErrorHandler(Continuation<? super OnErrorHandler> continuation) {
        // Declares arity 2: the value parameter plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(h4.a_2 value, Continuation<? super Unit> continuation) {
        // Creates a new lambda instance for each call and immediately resumes it with Unit.
        return ((OnErrorHandler) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Only the continuation is kept; the value argument obj is dropped here.
        return new OnErrorHandler((Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure throws only for a failed Result, which Unit never is, so invoke always
        // returns Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
