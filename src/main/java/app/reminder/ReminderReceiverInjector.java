/*
 * Broadcast receivers have no Hilt component of their own, hence the application component.
 */
package app.reminder;

/**
 * Implemented by the application component; Hilt_ReminderReceiver calls it once, on the first
 * broadcast. The receiver has no injected fields, so nothing is passed.
 */
public interface ReminderReceiverInjector {
    void injectReminderReceiver();
}
