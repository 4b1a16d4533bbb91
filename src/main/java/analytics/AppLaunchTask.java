/*
 * Reports an app launch to the bound remote service, then resets the local store and sends data
 * for the same request. If no service is bound, the launch is dropped and only logged. Because
 * every step shares one try block, a RemoteException from sendAppLaunch skips the reset and the
 * send, leaving the local store untouched.
 */
package analytics;

import android.os.RemoteException;

import common.Checks;

public final class AppLaunchTask implements Runnable {
    public final MeasurementService service;
    public final RequestInfo request;

    public AppLaunchTask(MeasurementService service, RequestInfo request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        UserPropertyValue userPropertyValue = service.remoteService;
        if (userPropertyValue == null) {
            service.log().error.write("Discarding data. Failed to send app launch");
            return;
        }
        try {
            Checks.checkNotNull(request);
            userPropertyValue.sendAppLaunch(request);
            service.localStore().reset();
            service.sendData(userPropertyValue,null, request);
            service.onCallCompleted();
        } catch (RemoteException e) {
            service.log().error.write("Failed to send app launch to the service", e);
        }
    }
}
