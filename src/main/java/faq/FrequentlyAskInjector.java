/*
 * Injection contract a generated component is cast to, taking the activity to inject.
 */
package faq;

import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskActivity;

public interface FrequentlyAskInjector {
    void injectFrequentlyAskActivity(FrequentlyAskActivity activity);
}
