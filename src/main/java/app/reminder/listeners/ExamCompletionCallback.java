/*
 * Declares one callback, `onCompleted`, which takes no arguments and returns nothing.
 */
package app.reminder.listeners;

public interface ExamCompletionCallback {
    void onCompleted();
}
