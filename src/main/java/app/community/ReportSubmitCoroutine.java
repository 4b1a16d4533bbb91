/*
 * Success handler for submitting a comment report. It clears the loading state of the parent
 * fragment when that parent is a PaywallBaseFragment, then shows a new ReportResultDialog. Like
 * the other lambdas here, it has no suspension points. invoke creates a fresh copy and runs it at
 * once, and uses the ResponseBody argument only for its cast.
 */
package app.community;

import java.util.Objects;

import androidx.fragment.app.Fragment;

import app.ui.paywall.PaywallBaseFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.community.detail.CommentReportDialogFragment$eventSubmitClicked$1", f = "CommentReportDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ReportSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReportCommentDialog fragment;

    public ReportSubmitCoroutine(ReportCommentDialog reportCommentDialog, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportCommentDialog;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        PaywallBaseFragment paywallBaseFragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With no parent, or a parent of another type, the loading state is left untouched and no
        // error is raised.
        Fragment hostFragment = this.fragment.getParentFragment();
        if (hostFragment instanceof PaywallBaseFragment) {
            paywallBaseFragment = (PaywallBaseFragment) hostFragment;
        } else {
            paywallBaseFragment = null;
        }
        if (paywallBaseFragment != null) {
            paywallBaseFragment.setLoading(false);
        }
        Objects.requireNonNull(ReportResultDialog.Companion);
        // Shown through this dialog's fragment manager with the class name as its tag, so it can
        // later be found by that tag.
        new ReportResultDialog().show(this.fragment.getFragmentManager(), ReportResultDialog.class.getName());
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        return (Continuation) new ReportSubmitCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument that is not a ResponseBody throws ClassCastException before anything
        // runs.
        return ((ReportSubmitCoroutine) create((ResponseBody) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
