/*
 * Single-method callback interface: onAuthStateChanged takes no arguments and returns nothing.
 */
package app.settings.auth;

public interface OnAuthStateListener {
    void onAuthStateChanged();
}
