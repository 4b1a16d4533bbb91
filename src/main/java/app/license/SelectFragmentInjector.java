package app.license;

// Injects the dependencies of the license selection screen.
public interface SelectFragmentInjector {
    /**
     * Fills the dependencies of the license selection fragment.
     */
    void injectSelectLicenseFragment();
}
