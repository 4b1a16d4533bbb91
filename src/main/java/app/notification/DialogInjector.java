package app.notification;

// Injects the dependencies of the new message dialog.
public interface DialogInjector {
    /**
     * Fills the dependencies of the dialog fragment.
     */
    void injectNewMessageDialogFragment();
}
