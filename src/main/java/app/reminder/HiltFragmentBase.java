/*
 * Base for the bottom-sheet reminder dialog that connects it to Hilt. The fragment's context and
 * layout inflater are replaced by a Hilt context wrapper, and on attach the component injects the
 * dialog once. ensureComponentContext builds that wrapper lazily and is called from getContext and
 * from both onAttach overloads, so whichever runs first creates it. The wrapper and the injected
 * flag then persist across later attaches.
 */
package app.reminder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.paywall.BottomSheetFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends BottomSheetFragment {
  // ContextWrapper for this fragment.
  public FragmentContextWrapper componentContext;
  /**
   * Set once, when the wrapper is created. When true, getContext keeps returning the wrapper even
   * after the fragment's own context has become null.
   */
  public boolean usesParentContext;
  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !usesParentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the parent inflater's settings while swapping in a context wrapper tied to
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = componentContext;
    // A wrapper left from an earlier attach must belong to the same activity; attaching to a
    // different activity fails with IllegalStateException.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public final void inject() {
    // Runs the component's injector only once, even if the fragment is attached again.
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // The cast requires the concrete fragment to be a ReminderStartDialog; any other subclass
      // fails here with ClassCastException.
      ReminderStartDialog dialog = (ReminderStartDialog) this;
      injector.injectTestDialog();
    }
  }
}
