/*
 * Receives notice when something is shown or hidden.
 */
package app.reveal;

public interface ToggleCallback {
    void onShow();

    void onHide();
}
