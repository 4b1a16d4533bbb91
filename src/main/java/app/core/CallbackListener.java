/*
 * Relays its base listener's callbacks to a single ResultListener: results and messages go to
 * deliverResult, start and close events call update, and a stop clears the listener.
 */
package app.core;

import android.os.RemoteException;

public class CallbackListener extends BaseListener {
   public final ResultListener listener;

   public CallbackListener(
      CompatApiVersion compatApiVersion,
      ConfigData configData,
      BrowserVersion browserVersion,
      CallingApp callingApp,
      ConnectionMessenger connectionMessenger,
      StorageAccess storageAccess,
      BroadcastMessageHandler onBroadcastMessage,
      DeviceInfo device,
      ClickTracker clickTracker,
      ResultListener listener,
      CrashReporter crashReporter
   ) {
      // The base constructor expects the click tracker before the device and storage access last,
      // which differs from the order this constructor takes them in.
      super(compatApiVersion, configData, browserVersion, callingApp, connectionMessenger, onBroadcastMessage, clickTracker, device, crashReporter, storageAccess);
      this.listener = listener;
   }

   @Override
   public final void onResult(Result result) {
      this.listener.deliverResult(result);
   }

   @Override
   public final void onStarted() {
      this.listener.update();
   }

   @Override
   public final void onClosed() throws RemoteException {
      this.listener.update();
   }

   @Override
   public final void onMessage(ResultSource source) throws RemoteException {
      // A message is wrapped as a Result of its label and value so it reaches the listener the
      // same way onResult does.
      Result result = new Result(source.getLabel(), source.getValue());
      this.listener.deliverResult(result);
   }

   @Override
   public final void onStopped() {
      this.listener.clear();
   }
}
