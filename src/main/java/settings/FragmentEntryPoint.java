/*
 * Declares one no-argument callback, onEntryPointReady, that implementers must provide.
 */
package settings;

public interface FragmentEntryPoint {
    void onEntryPointReady();
}
