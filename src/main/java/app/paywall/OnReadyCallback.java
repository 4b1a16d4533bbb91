/*
 * Declares one no-argument, no-result callback method, onReady, for implementers to provide.
 */
package app.paywall;

public interface OnReadyCallback {
    void onReady();
}
