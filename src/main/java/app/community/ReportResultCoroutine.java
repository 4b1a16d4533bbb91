/*
 * Error handler for submitting a comment report. It first dismisses the report dialog, then passes
 * the ApiError to the host activity's handleError when the host is a BaseActivity. create stores
 * the argument in value for invokeSuspend to read. Each invoke works on a new instance, and the
 * body completes without suspending.
 */
package app.community;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.base.BaseActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.remote.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.community.detail.CommentReportDialogFragment$eventSubmitClicked$2", f = "CommentReportDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ReportResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReportCommentDialog fragment;
    public Object value;

    public ReportResultCoroutine(ReportCommentDialog reportCommentDialog, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportCommentDialog;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        BaseActivity baseActivity = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.value;
        // The dismiss comes first, so the dialog closes even when there is no BaseActivity host to
        // report the error.
        this.fragment.dismiss();
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity2 = baseActivity;
        // A detached fragment yields a null activity, which fails instanceof, so the error is then
        // dropped.
        if (activity instanceof BaseActivity) {
            baseActivity2 = (BaseActivity) activity;
        }
        if (baseActivity2 != null) {
            baseActivity2.handleError(apiError);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        ReportResultCoroutine reportResultCoroutine = new ReportResultCoroutine(this.fragment, (Continuation) continuation);
        // The error travels to invokeSuspend only through this field.
        reportResultCoroutine.value = obj;
        return (Continuation) reportResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not an ApiError throws ClassCastException before the dialog is
        // dismissed.
        return ((ReportResultCoroutine) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
