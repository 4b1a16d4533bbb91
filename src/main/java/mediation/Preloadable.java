/*
 * Single-method contract letting callers trigger a preload with no arguments.
 */
package mediation;

public interface Preloadable {

    void preload();
}
