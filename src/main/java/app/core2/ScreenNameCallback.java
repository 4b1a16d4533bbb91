/*
 * Remote callback that forwards screen-name requests from a ServiceStub to that service's
 * EventLogger, which delivers results to the stored EventCallback; cancellation reports a null
 * result to that same listener.
 */
package app.core2;

import android.os.RemoteException;

import java.util.Objects;

public final class ScreenNameCallback extends ServiceStub.StubBase {
    public final EventCallback listener;
    public final ServiceStub service;

    public ScreenNameCallback(ServiceStub eventLoggerService, EventCallback eventCallback) {
        eventLoggerService.super(true);
        this.service = eventLoggerService;
        this.listener = eventCallback;
    }

    @Override
    public final void onScreenNameRequested() throws RemoteException {
        EventLogger eventLogger = this.service.eventLogger;
        // Fails with NullPointerException if the service has no logger yet.
        Objects.requireNonNull(eventLogger, "null reference");
        eventLogger.getCurrentScreenName(this.listener);
    }

    @Override
    public final void onCancel() {
        this.listener.onResult(null);
    }
}
