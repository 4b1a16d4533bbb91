/*
 * Suspend block for the failure branch of unlocking a lesson: invoke builds a fresh instance
 * holding the ApiError and runs it at once. The body reads the error's message and finishes with
 * Unit without suspending.
 */
package courses.detail.callbacks;

import app.remote.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c="com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment$eventUnlockLessonSuccess$1$2", f="CourseDetailFragment.kt", l={}, m="invokeSuspend")
public final class UnlockLessonErrorCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // Set only by create, so each call's error lives in its own instance.
    public Object error;

    public UnlockLessonErrorCoroutine(Continuation<? super UnlockLessonErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        // Rethrows if the resumed result is a failure; invoke passes Unit, so that path goes
        // through.
        ResultKt.throwOnFailure(object);
        ((ApiError) this.error).getMessage();
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object object, @NotNull Continuation<?> continuation) {
        UnlockLessonErrorCoroutine unlockLessonErrorCoroutine = new UnlockLessonErrorCoroutine((Continuation) continuation);
        unlockLessonErrorCoroutine.error = object;
        return (Continuation<Unit>) (Continuation) unlockLessonErrorCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The cast to ApiError makes any other argument type fail before create runs.
        return ((UnlockLessonErrorCoroutine) (Object) this.create((ApiError) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
