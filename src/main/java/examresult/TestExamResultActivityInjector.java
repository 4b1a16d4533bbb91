/*
 * Calls inject() on the wrapped test-result Hilt activity when the context-available callback
 * fires. The Context passed in is ignored, so the only thing that matters is when the callback
 * runs.
 */
package examresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.result.Hilt_TestExamResultActivity;

/**
 * Injects the test result activity once its context is available.
 */
public final class TestExamResultActivityInjector implements OnContextAvailableListener {
    public final Hilt_TestExamResultActivity activity;

    public TestExamResultActivityInjector(Hilt_TestExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
