/*
 * Kotlin suspend lambda taking an ApiError, run as the error branch of the frequently-asked
 * request. create makes a fresh instance holding the argument in L$0, invoke calls create and then
 * runs invokeSuspend at once, and invokeSuspend reads the stored error, calls getMessage on it and
 * returns Unit without suspending.
 */
package faq;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.remote.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskFragment$requestFrequentlyAskQuestion$2", f = "FrequentlyAskFragment.kt", l = {}, m = "invokeSuspend")
public final class FrequentlyAskErrorHandler extends SuspendLambda implements Function2<ApiError, Continuation<? super Unit>, Object> {
    
    // Argument bound by create; invokeSuspend reads it back as an ApiError.
    public Object L$0;

    public FrequentlyAskErrorHandler(Continuation<? super FrequentlyAskErrorHandler> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override 
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        FrequentlyAskErrorHandler frequentlyAskErrorHandler = new FrequentlyAskErrorHandler((Continuation) continuation);
        frequentlyAskErrorHandler.L$0 = obj;
        return (Continuation<Unit>) (Continuation) frequentlyAskErrorHandler;
    }

    @Override 
    public final Object invoke(ApiError obj, Continuation<? super Unit> continuation) {
        // Each call builds a new instance, so concurrent or repeated calls never share the stored
        // argument.
        return ((FrequentlyAskErrorHandler) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Result, its exception is thrown here before the error
        // is read.
        ResultKt.throwOnFailure(obj);
        ApiError it = (ApiError) this.L$0;
        it.getMessage();

       return Unit.INSTANCE;
    }
}
