/*
 * The method has no arguments, so no dialog instance is carried to the component.
 */
package app.theory;

/**
 * Implemented by the fragment component to inject TheoryVideoFragment.
 */
public interface TheoryDialogInjector {
    void injectTheoryDialog();
}
