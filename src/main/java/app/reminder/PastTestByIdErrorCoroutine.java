package app.reminder;

import ag.q_2;
import errors.ApiError;
import fg.e_2;
import fg.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Error handler for the by-id request started by PastTestRequestCoroutine.
 */
@e_2(c = "com.valmetor.mydmv.android.ui.test.TestFragment$requestDataPastTestById$2", f = "TestFragment.kt", l = {}, m = "invokeSuspend")
public final class PastTestByIdErrorCoroutine extends i_2 implements Function2 {
    public Object error;

    public PastTestByIdErrorCoroutine(dg.a_2<? super PastTestByIdErrorCoroutine> continuation) {
        super(2, (dg.a_2) continuation);
    }

    @Override
    @NotNull
    public final dg.a_2<Unit> create(@Nullable Object obj, @NotNull dg.a_2<?> continuation) {
        PastTestByIdErrorCoroutine coroutine = new PastTestByIdErrorCoroutine((dg.a_2) continuation);
        // The ApiError is stored here for invokeSuspend.
        coroutine.error = obj;
        return (dg.a_2<Unit>) (dg.a_2) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ApiError or the cast throws.
        return ((PastTestByIdErrorCoroutine) (Object) create((ApiError) obj, (dg.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        eg.a_2 coroutineSingletons = eg.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        q_2.b(obj);
        ((ApiError) this.error).getMessage();
        // The message is read but not shown or logged, so this error goes unhandled.
        return Unit.INSTANCE;
    }
}
