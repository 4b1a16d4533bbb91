/*
 * Contract for handing a LogListener to a source of messages.
 */
package crashlytics;

public interface LogSource {
	void registerListener(LogListener listener);
}
