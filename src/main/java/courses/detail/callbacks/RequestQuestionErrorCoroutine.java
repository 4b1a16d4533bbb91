package courses.detail.callbacks;

import errors.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// [TR] Soru talebi başarısız olduğunda çalışan Coroutine.
// [EN] Coroutine executed when the question request fails.
// [AR] الروتين المشترك الذي يتم تنفيذه عند فشل طلب السؤال.
@fg.e_2(c="com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment$requestQuestionOfCategory$1$2", f="CourseDetailFragment.kt", l={}, m="invokeSuspend")
public final class RequestQuestionErrorCoroutine
extends fg.i_2
implements Function2 {
    public Object error;

    public RequestQuestionErrorCoroutine(dg.a_2<? super RequestQuestionErrorCoroutine> continuation) {
        super(2, (dg.a_2) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ag.q_2.b($result);
        ((ApiError) this.error).getMessage();
        return Unit.INSTANCE;
    }

    // [TR] Yeni bir Coroutine oluşturur.
    // [EN] Creates a new Coroutine.
    // [AR] ينشئ روتين مشترك جديد.
    @Override
    @NotNull
    public final dg.a_2<Unit> create(@Nullable Object object, @NotNull dg.a_2<?> continuation) {
        RequestQuestionErrorCoroutine requestQuestionErrorCoroutine = new RequestQuestionErrorCoroutine((dg.a_2) continuation);
        requestQuestionErrorCoroutine.error = object;
        return (dg.a_2<Unit>) (dg.a_2) requestQuestionErrorCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RequestQuestionErrorCoroutine) (Object) this.create((ApiError) object, (dg.a_2) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
