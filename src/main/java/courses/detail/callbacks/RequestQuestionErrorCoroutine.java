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

// [TR] Soru talebi başarısız olduğunda çalışan Coroutine.
// [EN] Coroutine executed when the question request fails.
// [AR] الروتين المشترك الذي يتم تنفيذه عند فشل طلب السؤال.
@DebugMetadata(c="com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment$requestQuestionOfCategory$1$2", f="CourseDetailFragment.kt", l={}, m="invokeSuspend")
public final class RequestQuestionErrorCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object error;

    public RequestQuestionErrorCoroutine(Continuation<? super RequestQuestionErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        ((ApiError) this.error).getMessage();
        return Unit.INSTANCE;
    }

    // [TR] Yeni bir Coroutine oluşturur.
    // [EN] Creates a new Coroutine.
    // [AR] ينشئ روتين مشترك جديد.
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object object, @NotNull Continuation<?> continuation) {
        RequestQuestionErrorCoroutine requestQuestionErrorCoroutine = new RequestQuestionErrorCoroutine((Continuation) continuation);
        requestQuestionErrorCoroutine.error = object;
        return (Continuation<Unit>) (Continuation) requestQuestionErrorCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RequestQuestionErrorCoroutine) (Object) this.create((ApiError) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
