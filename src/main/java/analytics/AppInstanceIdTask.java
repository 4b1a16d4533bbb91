/*
 * Asks the remote measurement service for the app instance id and, when one comes back, stores it
 * in both the app state and persistent storage. Analytics storage consent is checked first: if it
 * is denied, both stored copies are cleared and nothing is requested. If no remote service is
 * bound, or the remote call throws RemoteException, only an error is logged. The finally block
 * runs on every exit, including the early returns, so the callback always gets exactly one
 * delivery: the id, or null.
 */
package analytics;

import android.os.RemoteException;

import common.Checks;
import core.ResultListener;

public final class AppInstanceIdTask implements Runnable {
    public final MeasurementService service;
    public final ResultListener callback;
    public final RequestInfo request;

    public AppInstanceIdTask(MeasurementService service, RequestInfo request, ResultListener callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String str = null;
        try {
            if (!service.storage().consent().isAnalyticsStorageGranted()) {
                service.log().info.write("Analytics storage consent denied; will not get app instance id");
                service.appState().setAppInstanceId(null);
                service.storage().appInstanceId.set(null);
                return;
            }
            UserPropertyValue userPropertyValue = service.remoteService;
            if (userPropertyValue == null) {
                service.log().error.write("Failed to get app instance id");
                return;
            }
            // The request must be non-null before the remote call.
            Checks.checkNotNull(request);
            str = userPropertyValue.getAppInstanceId(request);
            if (str != null) {
                service.appState().setAppInstanceId(str);
                service.storage().appInstanceId.set(str);
            }
            // Reached only after the remote call returns without an exception, even when it
            // returned a null id.
            service.onCallCompleted();
        }catch(RemoteException e){
            service.log().error.write("Failed to get app instance id", e);
        }finally {
            service.results().deliver(callback, str);
        }
    }
}
