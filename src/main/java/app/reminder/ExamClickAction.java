/*
 * Click callback that turns the clicked exam position into a ShowResultAction for that position.
 * It then passes that action to the fragment's showAd with the label "Test Fragment", instead of
 * opening anything itself.
 */
package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExamClickAction extends Lambda implements Function1 {
    public final TestFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        TestFragment testFragment = this.fragment;
        testFragment.showAd("Test Fragment", new ShowResultAction(testFragment, i));
        return Unit.INSTANCE;
    }

    public ExamClickAction(TestFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
