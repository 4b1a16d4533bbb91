/*
 * Suspend block for a successful lesson unlock: invoke copies the fragment and the ReceiptResponse
 * into a fresh instance and runs it. The body marks the fragment's category as paid, then flags
 * the host CourseDetailActivity as paid and refreshes its banner. ExitToMainAction checks that
 * paid flag to return to MainActivity with refresh_course set.
 */
package courses.detail.callbacks;

import androidx.fragment.app.FragmentActivity;

import api.response.ReceiptResponse;
import app.data.models.Category;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c="com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment$eventUnlockLessonSuccess$1$1", f="CourseDetailFragment.kt", l={}, m="invokeSuspend")
public final class UnlockLessonSuccessCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object response;
    // Passed on by create, so every fresh instance acts on the same fragment.
    public final CourseDetailFragment2 fragment;

    public UnlockLessonSuccessCoroutine(final CourseDetailFragment2 fragment, final Continuation<? super UnlockLessonSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // The response is stored as Object; create accepts any value, so a wrong type fails with
        // ClassCastException here.
        final ReceiptResponse unlockLessonResponse = (ReceiptResponse) this.response;
        final Category category = this.fragment.getCategory();
        // With no category loaded there is nothing to mark, but the activity flag below is still
        // set.
        if (category != null) {
            category.setPaid(Boolean.TRUE);
        }
        final FragmentActivity activity = this.fragment.getActivity();
        // Any other host type, or no host at all, skips the flag and the banner update.
        CourseDetailActivity courseDetailActivity = activity instanceof CourseDetailActivity ? (CourseDetailActivity) activity : null;
        if (courseDetailActivity != null) {
            courseDetailActivity.paid = true;
            courseDetailActivity.updateBannerVisibility();
        }
        // A null response would throw here, after the paid updates above have already been
        // applied.
        unlockLessonResponse.getStatus();
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object response, @NotNull final Continuation<?> continuation) {
        final UnlockLessonSuccessCoroutine unlockLessonSuccessCoroutine = new UnlockLessonSuccessCoroutine(this.fragment, (Continuation) continuation);
        unlockLessonSuccessCoroutine.response = response;
        return (Continuation<Unit>) (Continuation) unlockLessonSuccessCoroutine;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((UnlockLessonSuccessCoroutine) (Object) this.create((ReceiptResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
