/*
 * Kotlin function reference bound to a TestHistoryFragment, standing for its
 * eventItemResultClicked(int). When invoked with a list position, it records the exam type of that
 * history item in the fragment's selectedIndex. If the host is a TestHistoryActivity, it also
 * swaps in a TestExamResultDetailFragment showing that item's questions.
 */
package app.testhistory;

import androidx.fragment.app.FragmentActivity;

import app.data.models.ExamTest;
import app.data.models.Question;
import app.ui.ActivityExKt;

import com.valmetor.mydmv.android.ui.result.TestExamResultDetailFragment;
import com.valmetor.mydmv.android.ui.test.history.TestHistoryActivity;
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResultItemClickFunction extends FunctionReferenceImpl implements Function1 {
    public ResultItemClickFunction(Object obj) {
        super(1, obj, TestHistoryFragment.class, "eventItemResultClicked", "eventItemResultClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives boxed as Object and is read as an int position.
        int position = ((Number) obj).intValue();
        TestHistoryFragment fragment = (TestHistoryFragment) this.receiver;
        // This read uses get, with no bounds guard. The later lookup of the same position uses
        // getOrNull instead.
        Integer typeExam = ((ExamTest) fragment.historyItems.get(position)).getTypeExam();
        // A missing exam type maps to 0. For example, typeExam null gives selectedIndex 0, and
        // typeExam 2 gives 2.
        fragment.selectedIndex = typeExam != null ? typeExam.intValue() : 0;
        FragmentActivity activityExKt = fragment.getActivity();
        TestHistoryActivity testHistoryActivity = null;
        // instanceof is false for a null activity, so a detached fragment, or a host of another
        // type, skips the navigation entirely.
        if (activityExKt instanceof TestHistoryActivity) {
            testHistoryActivity = (TestHistoryActivity) activityExKt;
        }

        if (testHistoryActivity != null) {
            TestExamResultDetailFragment.Companion companion = TestExamResultDetailFragment.Companion;
            ExamTest examTest = (ExamTest) CollectionsKt.getOrNull(fragment.historyItems, position);
            List<Question> questions = examTest != null ? examTest.getQuestions() : null;
            // Questions are passed only when the list is an ArrayList. Any other List type, or a
            // missing item, passes null to newInstance.
            ActivityExKt.replaceFragment(testHistoryActivity,
                    companion.newInstance(questions instanceof ArrayList ? (ArrayList) questions : null, false, true),
                    true, WindowInsetsApplier.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
