package app.reminder;

/**
 * Injector obtained from the component of {@link HiltFragmentBase}; injects a
 * {@link ReminderStartDialog}.
 */
public interface FragmentInjector {
  /**
   * Performs the injection for the dialog.
   */
  void injectTestDialog();
}
