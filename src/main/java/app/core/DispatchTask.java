/*
 * Casts its two stored arguments to the types the chosen action needs. Opcode 0 hands a string to
 * a callback, 1 forwards a string to a relay's target, 2 looks up the measurement session id and
 * reports it or null to a result callback, and any other opcode notifies a listener holder's
 * completion listener.
 */
package app.core;

import android.os.RemoteException;

import java.util.Objects;

import internal.ResultCallback;
import internal.SessionFlags;
import internal.SessionFlagsHolder;
import measurement.FeatureFlags;
import measurement.LogChannel;
import measurement.MeasurementComponent;
import measurement.MeasurementHost;
import measurement.MeasurementPrefs;
import tasks.CompletionListener;
import tasks.ContinuationTask;
import tasks.ListenerHolder;
import util.DefaultClock;

/**
 * Runs one of several small deferred actions, selected by the opcode.
 */
public final class DispatchTask implements Runnable {
  public final int opcode;
  public final Object firstArg;
  public final Object secondArg;

  /**
   * This overload takes secondArg first; a call whose second argument is a String picks it over
   * the Object, Object overload.
   */
  public DispatchTask(Object secondArg, String firstArg, int opcode) {
    this.opcode = opcode;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
  }

  public DispatchTask(Object firstArg, Object secondArg, int opcode) {
    this.opcode = opcode;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final void run() {
    switch (opcode) {
      // The string is delivered with null as the second callback argument.
      case 0:
        ((StringCallback) secondArg).onResult((String) firstArg, null);
        return;

      case 1:
        EventRelay relay = (EventRelay) secondArg;
        String str = (String) firstArg;
        relay.target.onEvent(str);
        return;

      case 2:
        MeasurementComponent component = (MeasurementComponent) firstArg;
        MeasurementState state = component.getState();
        ((SessionFlags) SessionFlagsHolder.supplier.get()).read();
        LogChannel channel;
        String message;
        Long sessionId;
        // An id is produced only when the session-id flag is on, analytics storage consent is
        // granted, the stored session has not timed out and the stored id is nonzero; the first
        // two failures also write an info log, and every failing case leaves null.
        if (state.getConfig().isEnabled(null, FeatureFlags.sessionIdEnabled)) {
          if (state.getPreferences().getConsent().isAnalyticsStorageGranted()) {
            MeasurementPrefs prefs = state.getPreferences();
            // The clock must be a non-null DefaultClock, but the time used comes straight from
            // System.currentTimeMillis.
            Objects.requireNonNull((DefaultClock) state.getClock());
            // A stored id of 0 is treated the same as no session.
            if (!prefs.hasSessionTimedOut(System.currentTimeMillis()) && state.getPreferences().sessionId.get() != 0L) {
              sessionId = state.getPreferences().sessionId.get();
            } else {
              sessionId = null;
            }
          } else {
            channel = state.getLogger().infoLog;
            message = "Analytics storage consent denied; will not get session id";
            channel.log(message);
            sessionId = null;
          }
        } else {
          channel = state.getLogger().infoLog;
          message = "getSessionId has been disabled.";
          channel.log(message);
          sessionId = null;
        }
        // A found id goes out through the host's reporter rather than straight to the callback.
        if (sessionId != null) {
          ((MeasurementHost) component.host).getReporter().sendLong((ResultCallback) secondArg, sessionId);
          return;
        }
        // Without an id the callback gets null; a RemoteException from that call is logged as an
        // error and not rethrown.
        try {
          ((ResultCallback) secondArg).onResult(null);
          return;
        } catch (RemoteException e) {
          MeasurementHost host = (MeasurementHost) component.host;
          host.getLogger().errorLog.logValue("getSessionId failed with exception", e);
          return;
        }

      default:
        ListenerHolder holder = (ListenerHolder) firstArg;
        // The listener is read and called under the holder's lock, so code that replaces it under
        // the same lock waits for the call to finish; a null listener means nothing is notified.
        synchronized (((ListenerHolder) firstArg).lock) {
          CompletionListener listener = holder.listener;
          if (listener != null) {
            listener.onComplete((ContinuationTask) secondArg);
          }
        }
    }
  }
}
