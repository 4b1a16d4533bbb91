/*
 * Binds an EventCallback to a ServiceStub as an inner StubBase. generateEventId hands the callback
 * to the service's event logger, throwing NullPointerException when that logger is null.
 * notifyEmpty passes a null result to the callback.
 */
package app.core2;

import android.os.RemoteException;

import java.util.Objects;

public final class EventIdCallback extends ServiceStub.StubBase {
    public final EventCallback callback;
    public final ServiceStub service;

    public EventIdCallback(ServiceStub service, EventCallback callback) {
        service.super(true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void generateEventId() throws RemoteException {
        EventCallback callback = this.callback;
        EventLogger logger = this.service.eventLogger;
        Objects.requireNonNull(logger, "null reference");
        logger.generateEventId(callback);
    }

    @Override
    public final void notifyEmpty() {
        this.callback.onResult(null);
    }
}
