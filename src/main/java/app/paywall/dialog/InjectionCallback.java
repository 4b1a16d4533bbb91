/*
 * Component contract whose single method injects the invite dialog base.
 */
package app.paywall.dialog;

public interface InjectionCallback {
    void injectExpertSupportFragment();
}
