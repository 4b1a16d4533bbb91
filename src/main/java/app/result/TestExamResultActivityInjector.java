/*
 * Unlike the fragment injectors, this one receives the activity instance that it fills.
 */
package app.result;

import com.valmetor.mydmv.android.ui.result.TestExamResultActivity;

/**
 * Implemented by the activity component to inject TestExamResultActivity.
 */
public interface TestExamResultActivityInjector {
    void injectTestExamResultActivity(TestExamResultActivity activity);
}
