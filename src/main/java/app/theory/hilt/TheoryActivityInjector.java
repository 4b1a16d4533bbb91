/*
 * Injection entry point that fills in a given TheoryActivity. TheoryActivityContextListener calls
 * it.
 */
package app.theory.hilt;

import com.valmetor.mydmv.android.ui.theory.TheoryActivity;

public interface TheoryActivityInjector {
    void injectActivity(TheoryActivity activity);
}
