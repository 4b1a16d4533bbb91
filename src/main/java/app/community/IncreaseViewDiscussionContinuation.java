/*
 * Coroutine block that receives the ResponseBody from a discussion view-count request and finishes
 * with Unit without reading the body or suspending. invoke builds a fresh instance through create
 * and runs invokeSuspend immediately.
 */
package app.community;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment$increaseViewDiscussion$1", f = "CommunityDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class IncreaseViewDiscussionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public IncreaseViewDiscussionContinuation(Continuation<? super IncreaseViewDiscussionContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The cast needs o to be a ResponseBody or null, or it throws ClassCastException. The body
        // is then thrown away.
        return ((IncreaseViewDiscussionContinuation) (Object) create((ResponseBody) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The object passed to create is discarded, so no instance holds any state besides its
        // continuation.
        return (Continuation<Unit>) (Continuation) new IncreaseViewDiscussionContinuation((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The only way this block fails is a failed Result in obj, which is rethrown here.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
