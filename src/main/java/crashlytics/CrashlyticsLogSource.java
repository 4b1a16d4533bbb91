package crashlytics;

import android.util.Log;

public final class CrashlyticsLogSource implements LogSource {

    @Override
    public final void registerListener(LogListener listener) {
        // Only queries the log level; the listener is not registered
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
