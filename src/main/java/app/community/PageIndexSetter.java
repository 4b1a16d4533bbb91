package app.community;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Records the selected report reason index on the dialog.
 */
public final class PageIndexSetter extends Lambda implements Function1 {

    public final ReportCommentDialog fragment;

    public PageIndexSetter(ReportCommentDialog reportCommentDialog) {
        super(1);
        this.fragment = reportCommentDialog;
    }

    @Override
    public final Object invoke(Object param) {
        // The argument must be a Number; only the int part is stored.
        this.fragment.selectedReasonIndex = ((Number) param).intValue();
        return Unit.INSTANCE;
    }
}
