package app.main;

import com.valmetor.mydmv.android.ui.main.MainActivity;

/**
 * Implemented by the activity component to inject MainActivity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
