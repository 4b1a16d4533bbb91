/*
 * Remote service task that, once connected, sends the stored request to the remote ads service and
 * fails its result if sending throws.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

import runtime.Services;

import java.util.concurrent.ScheduledExecutorService;

public final class RemoteAdsServiceProxyTask extends RemoteServiceTask
{
    public RemoteAdsServiceProxyTask(final Context context, ScheduledExecutorService executorService)
    {
        this.context = context;
        this.support = Services.instance.taskSupport.create();
        this.executor = executorService;
    }

    public RequestParcel request;

    @Override
    public final synchronized void onConnected()
    {
        // The connected flag makes the request go out at most once, even if onConnected is called
        // again.
        if ( connected )
            return;
        connected = true;

        try
        {
            ( (RemoteAdsService) client.getService() )
                .sendRequest(
                    request,
                    new ResponseCallback(this)
                );
        }
        catch ( RemoteException e )
        {
            // A RemoteException becomes ServiceException(1); any other throwable is also reported
            // to the app state before failing the result.
            result.setException( new ServiceException( 1 ) );
        }
        catch ( Throwable t )
        {
            Services.instance.appState.reportException( t, "RemoteAdsServiceProxyClientTask.onConnected" );
            result.setException( t );
        }
    }
}
