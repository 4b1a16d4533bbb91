/*
 * Injection entry point for TheoryFragment. HiltTheoryFragment calls it once when it attaches.
 */
package app.theory.hilt;

public interface TheoryFragmentInjector {
    void injectTheoryFragment();
}
