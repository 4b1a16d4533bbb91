package courses.detail.callbacks;

import errors.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@fg.e_2(c="com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment$eventUnlockLessonSuccess$1$2", f="CourseDetailFragment.kt", l={}, m="invokeSuspend")
public final class UnlockLessonErrorCoroutine
extends fg.i_2
implements Function2 {
    public Object error;

    public UnlockLessonErrorCoroutine(dg.a_2<? super UnlockLessonErrorCoroutine> continuation) {
        super(2, (dg.a_2) continuation);
    }

    // Reads the error message and discards it; the error must be a non-null ApiError.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        ag.q_2.b(object);
        ((ApiError) this.error).getMessage();
        return Unit.INSTANCE;
    }

    // Each call builds a fresh instance carrying this error.
    @Override
    @NotNull
    public final dg.a_2<Unit> create(@Nullable Object object, @NotNull dg.a_2<?> continuation) {
        UnlockLessonErrorCoroutine unlockLessonErrorCoroutine = new UnlockLessonErrorCoroutine((dg.a_2) continuation);
        unlockLessonErrorCoroutine.error = object;
        return (dg.a_2<Unit>) (dg.a_2) unlockLessonErrorCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UnlockLessonErrorCoroutine) (Object) this.create((ApiError) object, (dg.a_2) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
