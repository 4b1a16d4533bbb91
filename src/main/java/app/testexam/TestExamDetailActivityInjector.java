/*
 * Injection entry point that TestExamDetailInjectorImpl casts the activity component to.
 */
package app.testexam;

import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity;

public interface TestExamDetailActivityInjector{
   
    public void inject(TestExamDetailActivity activity);
   
}
