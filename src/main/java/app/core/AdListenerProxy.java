/*
 * Relays ad callbacks that arrive through the listener stub to a replaceable AdEventListener
 * delegate, and routes failure callbacks to an ErrorReporter that onError installs. Every method
 * is synchronized on the proxy, so setDelegate and onError cannot change a target while another of
 * these methods is running. Event callbacks are dropped while no delegate is set, and failure
 * callbacks are dropped while no reporter is set. For onAdFailed and onAdFailedWithMessage, the
 * reporter's reported flag is checked and set under the reporter's own lock, so only the first of
 * them sends an error event.
 */
package app.core;

import android.os.RemoteException;

public final class AdListenerProxy extends ListenerStub implements ErrorListener {
    /**
     * Receives every non-failure event; while it is null those events are dropped. Although the
     * field is public, setDelegate is the synchronized way to change it.
     */
    public AdEventListener delegate;
    /**
     * Target for failure events and for the appInfo reset after a load; null until onError
     * supplies it.
     */
    public ErrorReporter callbackHolder;

    @Override
    public final synchronized void onCustomTemplate(CustomAdInfo adInfo, String name) throws RemoteException {
    }

    @Override
    public final synchronized void onError(ErrorReporter errorReporter) {
        this.callbackHolder = errorReporter;
    }

    @Override
    public final synchronized void onAdMetadataChanged() throws RemoteException {
        // Copying the field into a local means the null check and the call use the same reference;
        // each relay method below follows this pattern.
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdMetadataChanged();
        }
    }

    @Override
    public final synchronized void onAdClicked() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdClosed() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdLoaded() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // After a successful load, the delegate is told first, and then the reporter's appInfo is
        // cleared while holding the reporter's lock.
        ErrorReporter errorReporter = this.callbackHolder;
        if (errorReporter != null) {
            synchronized (errorReporter) {
                errorReporter.appInfo.set(null);
            }
        }
    }

    @Override
    public final synchronized void onVideoEnded() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoEnded();
        }
    }

    @Override
    public final synchronized void onVideoStarted() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoStarted();
        }
    }

    @Override
    public final synchronized void onVideoPlayed() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoPlayed();
        }
    }

    @Override
    public final synchronized void onStatusCode(int code) throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onStatusCode(code);
        }
    }

    @Override
    public final synchronized void onAdImpression() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onVideoPaused() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoPaused();
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onAppMessage(String message) throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAppMessage(message);
        }
    }

    @Override
    public final synchronized void onAdShowFailed(client.ErrorInfo error) throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdShowFailed(error);
        }
    }

    @Override
    public final synchronized void onAppEvent(String name, String data) throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAppEvent(name, data);
        }
    }

    @Override
    public final synchronized void onEventData(AdEventData eventData) throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onEventData(eventData);
        }
    }

    @Override
    public final synchronized void onEventPayload(AdEventPayload payload) throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onEventPayload(payload);
        }
    }

    @Override
    public final synchronized void onAdOpened() throws RemoteException {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdFailedWithMessage(int code, String message) throws RemoteException {
        ErrorReporter errorReporter = this.callbackHolder;
        if (errorReporter != null) {
            synchronized (errorReporter) {
                // Only one failure per reporter is sent: once either failure method has set
                // reported, every later call returns here without sending.
                if (errorReporter.reported) {
                    return;
                }
                errorReporter.reported = true;
                // A null message is replaced with the text ErrorMessages.forCode gives for this
                // code and the reporter's event source; a non-null message is sent unchanged.
                if (message == null) {
                    message = ErrorMessages.forCode(errorReporter.eventSink.source, code);
                }
                // The code and message are wrapped with the fixed string "undefined" as the third
                // argument and null for the last two.
                errorReporter.sendEvent(new client.ErrorInfo(code, message, "undefined", null, null));
            }
        }
    }

    @Override
    public final synchronized void onAdFailed(client.ErrorInfo error) throws RemoteException {
        ErrorReporter errorReporter = this.callbackHolder;
        if (errorReporter != null) {
            synchronized (errorReporter) {
                // This is the same once-only check as in onAdFailedWithMessage, sharing the same
                // flag, so a call to either method blocks the other.
                if (errorReporter.reported) {
                    return;
                }
                errorReporter.reported = true;
                errorReporter.sendEvent(error);
            }
        }
    }

    /**
     * Takes the same lock as every dispatch, so an event that is already being delivered finishes
     * with the old listener.
     */
    public final synchronized void setDelegate(AdEventListener listener) {
        this.delegate = listener;
    }

    @Override
    public final synchronized void onLoadFailed(int code) throws RemoteException {
        // Unlike the two failure methods above, this one passes the code straight to reportError
        // and does not read or set reported.
        ErrorReporter errorReporter = this.callbackHolder;
        if (errorReporter != null) {
            errorReporter.reportError(code);
        }
    }
}
