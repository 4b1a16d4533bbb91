/*
 * Context-available callback that performs Hilt member injection on its activity. On the first
 * call it sets the activity's injected flag, casts the activity's generated component to
 * FrequentlyAskInjector and hands it the activity cast to FrequentlyAskActivity; later calls do
 * nothing.
 */
package faq;

import android.content.Context;
import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskActivity;
import com.valmetor.mydmv.android.ui.discussion.ask.frequently.Hilt_FrequentlyAskActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FrequentlyAskActivityListener implements OnContextAvailableListener {

    public final Hilt_FrequentlyAskActivity activity;

    public FrequentlyAskActivityListener(Hilt_FrequentlyAskActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time this listener fires.
    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected == false) {
            // The flag is set before injecting, so any later callback skips injection.
            activity.injected = true;
            FrequentlyAskInjector injector =
                    (FrequentlyAskInjector) activity.generatedComponent();
            FrequentlyAskActivity frequentlyAskActivity = (FrequentlyAskActivity) activity;
            injector.injectFrequentlyAskActivity(frequentlyAskActivity);
        }
    }
}
