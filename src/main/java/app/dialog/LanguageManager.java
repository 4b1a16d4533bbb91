package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app language chosen in settings: "language" in the shared preferences holds "English" or
 * "Spanish"; activities wrap their base context with it.
 */
public final class LanguageManager {

    /** The app's preferences, set on the first attachLocale. */
    public static SharedPreferences prefs;

    private LanguageManager() {
    }

    /** Returns a context whose resources use the stored language (English when none is stored). */
    public static Context attachLocale(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("FlutterSharedPreferences", 0);
        }
        Locale locale = "Spanish".equals(prefs.getString("language", null)) ? new Locale("es") : Locale.ENGLISH;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
