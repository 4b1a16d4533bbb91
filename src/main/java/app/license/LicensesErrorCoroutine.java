/*
 * Handles a failed licenses request for the same screen. create stores the ApiError in a fresh
 * instance, and invokeSuspend reads its message. The fragment's list, selection and button are
 * left untouched.
 */
package app.license;

import app.remote.ApiError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.select.vehicle.SelectVehicleFragment$requestLicensesData$2", f = "SelectVehicleFragment.kt", l = {}, m = "invokeSuspend")
public final class LicensesErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LicensesErrorCoroutine(Continuation<? super LicensesErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        // The argument is cast to ApiError here, so any other type fails with ClassCastException
        // before the body runs.
        return ((LicensesErrorCoroutine) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        LicensesErrorCoroutine coroutine = new LicensesErrorCoroutine((Continuation) continuation);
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
