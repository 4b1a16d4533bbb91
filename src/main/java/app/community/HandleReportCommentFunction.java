/*
 * Wraps the detail fragment's handleItemReportCommentClicked as a one-argument Kotlin function
 * bound to one fragment, so an int callback can be handed around as a Function1.
 */
package app.community;

import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HandleReportCommentFunction extends FunctionReferenceImpl implements Function1 {

    public HandleReportCommentFunction(Object obj) {
        // Arity 1 with the fragment as the bound receiver; the name and signature strings describe
        // the referenced method.
        super(1, obj, CommunityDetailFragment.class, "handleItemReportCommentClicked", "handleItemReportCommentClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number or a ClassCastException is thrown. It is unboxed (Integer
        // 3 becomes 3), passed to the fragment, and Unit is returned.
        int intValue = ((Number) obj).intValue();
        CommunityDetailFragment communityDetailFragment = (CommunityDetailFragment) this.receiver;
        CommunityDetailFragment.Companion companion = CommunityDetailFragment.Companion;
        communityDetailFragment.handleItemReportCommentClicked(intValue);
        return Unit.INSTANCE;
    }
}
