/*
 * Success handler for the past-test request: given a PastTestResponse, it chains a second request
 * that loads one past test by its id. The chained flow is wrapped so the view model shows loading
 * and common errors. Its success goes to a PastTestResultCoroutine carrying the same fragment and
 * exam index, and its failure goes to PastTestByIdErrorCoroutine. The flow is launched in the
 * fragment's lifecycle scope, so it is cancelled when that scope ends.
 */
package app.reminder;

import com.valmetor.mydmv.android.ui.test.TestViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.network.flows.NetworkRepository;
import app.network.flows.PastTestByIdSafeFlow;
import app.data.models.Question;
import api.response.PastTestResponse;
import app.ui.FlowExKt;
import androidx.lifecycle.LifecycleOwnerKt;
import app.viewmodel.ViewModelExKt;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.test.TestFragment$requestDataPastTest$1", f = "TestFragment.kt", l = {}, m = "invokeSuspend")
public final class PastTestRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestFragment fragment;
    public final int index;
    public Object result;

    public PastTestRequestCoroutine(TestFragment testFragment, int i, Continuation<? super PastTestRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = testFragment;
        this.index = i;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PastTestRequestCoroutine coroutine = new PastTestRequestCoroutine(this.fragment, this.index, (Continuation) continuation);
        // The response becomes the new instance's result, while the fragment and index are carried
        // over unchanged.
        coroutine.result = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PastTestRequestCoroutine) (Object) create((PastTestResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PastTestResponse response = (PastTestResponse) this.result;
        List<Question> data = response.getData();
        // Only a response with exactly one question continues. Null data, an empty list, or two or
        // more questions end the handler with no further request.
        if (data != null && data.size() == 1) {
            TestFragment testFragment = this.fragment;
            int i = this.index;
            PastTestResultCoroutine pastTestResultCoroutine = new PastTestResultCoroutine(testFragment, i, null);
            String id = response.getData().get(0).getId();
            TestFragment.Companion companion = TestFragment.Companion;
            TestViewModel viewModel = testFragment.getViewModel();
            NetworkRepository repository = viewModel.getRepository();
            // A null repository throws NullPointerException here, before any flow is built.
            Objects.requireNonNull(repository);
            PastTestByIdSafeFlow block = new PastTestByIdSafeFlow(repository, id, 1000, 1);
            Flow flow = block;
            // Read from the inside out: bindLoading, then bindCommonError, then onSuccess, then
            // onError. A new PastTestByIdErrorCoroutine fills each of the two error slots of
            // onError.
            FlowKt.launchIn(FlowExKt.onError(FlowExKt.onSuccess(ViewModelExKt.bindCommonError(ViewModelExKt.bindLoading(flow, viewModel), viewModel), pastTestResultCoroutine), new PastTestByIdErrorCoroutine(null), new PastTestByIdErrorCoroutine(null)), LifecycleOwnerKt.getLifecycleScope(testFragment));
        }
        return Unit.INSTANCE;
    }
}
