/*
 * Passes a failure to the target holder's listener. That listener must be an AdListenerProxy, or
 * the cast throws. The proxy's once-only failure reporting then applies.
 */
package app.core;

import android.os.RemoteException;

public final class ForwardingListener extends AdListenerBase {
    public final AdapterLoader owner;
    public final AdapterHolder target;

    public ForwardingListener(AdapterLoader owner, AdapterHolder target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onFailed(client.ErrorInfo error) throws RemoteException {
        ((AdListenerProxy) this.target.listener).onAdFailed(error);
    }
}
