/*
 * Callback contract receiving each log message as a non-null string.
 */
package crashlytics;

import androidx.annotation.NonNull;

public interface LogListener {
	void onMessage(@NonNull String message);
}
