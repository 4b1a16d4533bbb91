/*
 * Declares the hook that injects the dependencies of the error dialog; it takes no argument.
 */
package app.dialog;

public interface DialogInjector {
    void injectErrorDialog();
}
