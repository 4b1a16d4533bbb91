/*
 * Listener that injects a TestExamDetailActivity through Hilt the first time its host's context
 * becomes available, casting the host's generated component to TestExamDetailActivityInjector.
 */
package app.testexam;

import android.content.Context;

import com.valmetor.mydmv.android.ui.test.detail.Hilt_TestExamDetailActivity;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TestExamDetailInjectorImpl implements OnContextAvailableListener{
    public final Hilt_TestExamDetailActivity hostActivity;

    public TestExamDetailInjectorImpl(Hilt_TestExamDetailActivity activity){
        hostActivity=activity;
    }

    @Override
    public final void onContextAvailable(Context context){
        Hilt_TestExamDetailActivity hostActivity=this.hostActivity;
        // The host flag is set before injecting, so later callbacks skip injection; the cast below
        // fails if the host is not a TestExamDetailActivity.
        if(!hostActivity.injected){
            hostActivity.injected = true;
            TestExamDetailActivityInjector hiltEntryPoint=(TestExamDetailActivityInjector)hostActivity.generatedComponent();
            hiltEntryPoint.inject((TestExamDetailActivity)hostActivity);
        }
    }
}
