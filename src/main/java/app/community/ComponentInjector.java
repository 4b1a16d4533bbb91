/*
 * Contract the generated component must meet so that InjectableFragment can request injection of
 * its dialog.
 */
package app.community;

public interface ComponentInjector {
    void injectReportCommentDialog();
}
