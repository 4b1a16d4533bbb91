/*
 * Suspend lambda for errors from the filter-tags request: it receives an ApiError and passes it to
 * the host activity's handleError when that activity is a BaseActivity. invoke builds a fresh
 * instance through create, which stores the error in value, and then runs invokeSuspend directly.
 * The body never suspends, so it finishes in that one call. A detached fragment, or a host of
 * another type, drops the error silently.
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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.theory.TheoryFragment$requestFilterTags$2", f = "TheoryFragment.kt", l = {}, m = "invokeSuspend")
public final class ReportFilterTagsErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TheoryFragment fragment;
    // The ApiError given to create, read back by invokeSuspend.
    public Object value;

    public ReportFilterTagsErrorCoroutine(TheoryFragment streamFragment, Continuation<? super ReportFilterTagsErrorCoroutine> continuation) {
        // Arity 2 counts the error argument plus the continuation.
        super(2, (Continuation) continuation);
        this.fragment = streamFragment;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ApiError, so any other type fails with ClassCastException
        // before the body runs.
        return ((ReportFilterTagsErrorCoroutine) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ReportFilterTagsErrorCoroutine coroutine = new ReportFilterTagsErrorCoroutine(this.fragment, (Continuation) continuation);
        // Each invocation gets its own instance holding its own error, so concurrent calls do not
        // share state.
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure. invoke always passes Unit, so nothing is
        // thrown on that path.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.value;
        FragmentActivity activity = this.fragment.getActivity();
        // A null activity also fails the instanceof test, which covers both the detached case and
        // the wrong-type case.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.handleError(apiError);
        }
        return Unit.INSTANCE;
    }
}
