/*
 * Suspend lambda for errors from the handbook request: it receives an ApiError and, if the
 * fragment's host activity is a BaseActivity, hands it to handleError. invoke calls create to get
 * a new instance whose value field holds the error, then runs invokeSuspend on it immediately. The
 * body has no suspension points and completes in one pass. When the fragment is detached or hosted
 * by another kind of activity, the error is ignored.
 */
package app.theory.hilt;

import androidx.fragment.app.FragmentActivity;

import app.remote.ApiError;
import com.valmetor.mydmv.android.ui.base.BaseActivity;
import com.valmetor.mydmv.android.ui.theory.TheoryFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.theory.TheoryFragment$requestHandBook$2", f = "TheoryFragment.kt", l = {}, m = "invokeSuspend")
public final class ReportHandBookErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TheoryFragment fragment;
    // Holds the error argument between create and invokeSuspend.
    public Object value;

    public ReportHandBookErrorCoroutine(TheoryFragment streamFragment, Continuation<? super ReportHandBookErrorCoroutine> continuation) {
        // Arity 2: the ApiError plus the continuation.
        super(2, (Continuation) continuation);
        this.fragment = streamFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the first argument to ApiError means a wrong type fails with ClassCastException
        // here.
        return ((ReportHandBookErrorCoroutine) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ReportHandBookErrorCoroutine coroutine = new ReportHandBookErrorCoroutine(this.fragment, (Continuation) continuation);
        // Storing the error on the new instance keeps separate invocations independent.
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        BaseActivity baseActivity = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only when the incoming result is a failure. Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.value;
        FragmentActivity activity = this.fragment.getActivity();
        // Stays null when getActivity returns null or a non-BaseActivity, so handleError is
        // skipped.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.handleError(apiError);
        }
        return Unit.INSTANCE;
    }
}
