/*
 * Declares the hook that injects the dependencies of the report result dialog; it takes no
 * argument.
 */
package app.community;

public interface FragmentInjector {
    void injectReportResultDialog();
}
