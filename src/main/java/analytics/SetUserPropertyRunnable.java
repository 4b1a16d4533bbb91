/*
 * Applies or clears one user property through the service's remote connection and then flushes. If
 * no connection exists, the change is dropped with a warning.
 */
package analytics;

import common.Checks;

public final class SetUserPropertyRunnable implements Runnable {
    public final MeasurementService service;
    public final RequestInfo request;
    public final boolean clearValue;
    public final PropertyValue value;
    
    public SetUserPropertyRunnable(final MeasurementService service, final RequestInfo request, final boolean clearValue, final PropertyValue value) {
        this.service = service;
        this.request = request;
        this.clearValue = clearValue;
        this.value = value;
    }
    
    @Override
    public final void run() {
        final MeasurementService service = this.service;
        final UserPropertyValue remoteService = service.remoteService;
        // Nothing is retried or queued on this path, so the property change is lost.
        if (remoteService == null) {
            service.getLogger().warningLog.warning("Discarding data. Failed to set user property");
            return;
        }
        Checks.checkNotNull(this.request);
        final MeasurementService service2 = this.service;
        PropertyValue value = this.value;
        // When clearValue is set, null is passed in place of any supplied value.
        if (this.clearValue) {
            value = null;
        }
        service2.setUserPropertyInternal(remoteService, value, this.request);
        // Runs only after the property was handed on, never on the discard path.
        this.service.flush();
    }
}
