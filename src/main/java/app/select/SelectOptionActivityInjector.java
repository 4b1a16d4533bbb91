/*
 * Receives the activity to inject as its argument, unlike the fragment-side injectors.
 */
package app.select;

import com.valmetor.mydmv.android.ui.select.SelectOptionActivity;

/**
 * Implemented by the activity component to inject SelectOptionActivity.
 */
public interface SelectOptionActivityInjector {
    void injectSelectOptionActivity(SelectOptionActivity activity);
}
