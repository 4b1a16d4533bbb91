/*
 * Forwards error info to the remote callback in remoteRef, doing nothing while it is empty; a
 * RemoteException is logged with a message, a NullPointerException only as code 5.
 */
package app.core;

import android.os.RemoteException;

import app.client.ErrorInfo;
import app.client.RemoteErrorCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class RemoteCallForwarder
implements ErrorInfoListener {
    public final AtomicReference remoteRef = new AtomicReference<>();

    @Override
    public final void forward(ErrorInfo errorInfo) {
        Object object = this.remoteRef.get();
        if (object == null) return;
        try {
            ((RemoteErrorCallback) object).onError(errorInfo);
        }
        catch (RemoteException remoteException) {
            ClientLog.logError("#007 Could not call remote method.", remoteException);
        }
        catch (NullPointerException nullPointerException) {
            ClientLog.logCode(5);
        }
    }
}
