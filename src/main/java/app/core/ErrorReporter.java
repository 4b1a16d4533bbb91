/*
 * Posts client error events through an EventPoster, and reports a formatted error for a given code
 * at most once per instance.
 */
package app.core;

import app.client.ClientRegistry;
import app.client.ErrorDetails;

public final class ErrorReporter {
    public final EventSink eventSink;
    public final EventPoster appInfo;
    public boolean reported;

    public ErrorReporter(final EventSink eventSink, final EventPoster appInfo) {
        this.eventSink = eventSink;
        this.appInfo = appInfo;
        this.reported = false;
    }

    public final synchronized void sendEvent(final ErrorDetails error) {
        final InnerError innerError = new InnerError(
                ((Boolean) ClientRegistry.current.flags.read(Flags.extendedErrorCode)).booleanValue() ? 3 : 1, error);
        this.appInfo.post(innerError);
    }

    public final synchronized void reportError(final int code) {
        if (this.reported) {
            return;
        }
        // The flag is set before formatting and sending, so a failure later in this call still
        // blocks every retry. Because the method is synchronized, concurrent first calls report
        // only once.
        this.reported = true;
        final String message = ErrorMessages.format(this.eventSink.source, code);
        final ErrorDetails error = new ErrorDetails(code, message, "undefined", null, null);
        sendEvent(error);
    }
}
