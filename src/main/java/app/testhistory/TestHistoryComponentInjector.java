/*
 * Declares the single member-injection call that TestHistoryActivityInjector makes on the
 * activity's generated component.
 */
package app.testhistory;

import com.valmetor.mydmv.android.ui.test.history.TestHistoryActivity;

public interface TestHistoryComponentInjector {
    void injectTestHistory(TestHistoryActivity activity);
}
