/*
 * Handles a past test's response by handing the fragment's openExamDetail the index this object
 * was built with and the response's data. A call goes invoke → create → invokeSuspend: create
 * makes a fresh instance holding the same fragment and index and stores the response in result,
 * and invokeSuspend reads it back from there. invoke never runs the body on the instance it is
 * called on, which only serves as a template.
 */
package app.reminder;

import api.response.PastTestResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Success handler of the by-id request started by PastTestRequestCoroutine: opens the exam detail
 * with the past test's questions.
 */
@DebugMetadata(c = "com.valmetor.mydmv.android.ui.test.TestFragment$requestDataPastTestById$1", f = "TestFragment.kt", l = {}, m = "invokeSuspend")
public final class PastTestResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestFragment fragment;
    public final int index;
    // Holds the response that create stores here and that invokeSuspend casts back to
    // PastTestResponse.
    public Object result;

    public PastTestResultCoroutine(TestFragment testFragment, int i, Continuation<? super PastTestResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = testFragment;
        this.index = i;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance for each call, so two responses handled at once do not share result.
        PastTestResultCoroutine coroutine = new PastTestResultCoroutine(this.fragment, this.index, (Continuation) continuation);
        coroutine.result = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a PastTestResponse, or the cast throws before anything runs;
        // Unit is the value the body resumes with.
        return ((PastTestResultCoroutine) (Object) create((PastTestResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the resume value carries a failure, so openExamDetail is not reached then.
        ResultKt.throwOnFailure(obj);
        this.fragment.openExamDetail(this.index, ((PastTestResponse) this.result).getData());
        return Unit.INSTANCE;
    }
}
