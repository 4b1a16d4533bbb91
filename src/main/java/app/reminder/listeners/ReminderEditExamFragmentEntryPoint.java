package app.reminder.listeners;

// Implemented by the generated component; called once when the fragment is first attached.
public interface ReminderEditExamFragmentEntryPoint {
  /**
   * Has no parameters, so the fragment itself is not passed to it.
   */
  void injectReminderSettingsFragment();
}
