package app.reminder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.rtb.f_2;
import of.a_2;
import app.ui.paywall.BottomSheetFragment;
import rf.i_2;

/**
 * Fragment base that wraps its context and inflater in a component context and injects once on the
 * first attach.
 */
public abstract class HiltFragmentBase extends BottomSheetFragment {
  // ContextWrapper for this fragment.
  public i_2 componentContext;
  public boolean usesParentContext;
  public boolean injected = false;

  @Override
  public final Context o() {
    // Returns null only while not attached and the wrapper was not built from a parent context.
    if (super.o() == null && !usesParentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built once from the first attached context; later attaches reuse it, so usesParentContext
      // is computed once too.
      componentContext = new i_2(super.o(), this);
      usesParentContext = a_2.a(super.o());
    }
  }

  @Override
  public final LayoutInflater P(Bundle savedInstanceState) {
    LayoutInflater inflater = super.P(savedInstanceState);
    // Each inflater gets its own fresh wrapper instead of reusing componentContext.
    return inflater.cloneInContext(new i_2(inflater, this));
  }

  @Override
  public final void I(Activity activity) {
    super.I(activity);
    i_2 contextWrapper = componentContext;
    // A second attach must come from the same activity the wrapper was built on, otherwise this
    // check fails with the given message.
    f_2.b(
            contextWrapper == null || rf.f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public final void J(Context context) {
    super.J(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public final void inject() {
    // Runs the component's injector only once, even if the fragment is attached again.
    if (!injected) {
      // Set before injecting, so injection is never attempted a second time even if the injector
      // throws.
      injected = true;
      FragmentInjector injector = (FragmentInjector) g();
      ReminderStartDialog dialog = (ReminderStartDialog) this;
      injector.injectFragment();
    }
  }
}
