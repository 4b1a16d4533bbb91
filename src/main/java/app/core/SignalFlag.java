package app.core;

/**
 * A flag that one thread sets and other threads can wait for or take.
 */
public final class SignalFlag {

  public boolean signaled;

  /** Signals, returning {@code true} if now signaled (was previously unsignaled). */
  public final synchronized boolean trySignal() {
    if (signaled) {
      return false;
    }
    signaled = true;
    // Wakes every waiter. awaitSignal leaves the flag set, so all of them may proceed.
    notifyAll();
    return true;
  }

  /** Takes the signal, returning whether it was set. */
  public final synchronized boolean takeSignal() {
    boolean signal = signaled;
    signaled = false;
    return signal;
  }

  /**
   * Blocks until signaled, then returns. The signal stays set. An interrupt while
   * waiting does not stop the wait; it is restored on the thread afterwards.
   */
  public final synchronized void awaitSignal() {
    boolean interrupted = false;
    // Checked again after each wake, since wait can return while the flag is still unset.
    while (!signaled) {
      try {
        wait();
      } catch (InterruptedException e) {
        // Keep waiting. The interrupt is raised again once the flag is seen.
        interrupted = true;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
  }
}
