package app.testexam;

import com.valmetor.mydmv.android.ui.test.detail.Hilt_TestExamDetailActivity;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity;

import contextaware.InviteContainerListener;

/**
 * Runs activity injection when the host activity's context becomes available.
 */
public final class TestExamDetailInjectorImpl implements InviteContainerListener{
    public final Hilt_TestExamDetailActivity hostActivity;

    public TestExamDetailInjectorImpl(Hilt_TestExamDetailActivity activity){
        hostActivity=activity;
    }

    @Override
    public final void onContextAvailable(){
        Hilt_TestExamDetailActivity hostActivity=this.hostActivity;
        // The flag on the activity keeps injection to a single run even if the callback fires
        // again.
        if(!hostActivity.injected){
            hostActivity.injected = true;
            TestExamDetailActivityInjector hiltEntryPoint=(TestExamDetailActivityInjector)hostActivity.generatedComponent();
            hiltEntryPoint.inject((TestExamDetailActivity)hostActivity);
        }
    }
}
