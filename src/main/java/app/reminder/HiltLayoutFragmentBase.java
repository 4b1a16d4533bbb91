package app.reminder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0_2;
import app.rtb.f_2;
import of.a_2;
import app.ui.paywall.PaywallBaseFragment;
import rf.i_2;
import uf.b_2;

/**
 * Layout fragment base that lazily builds its component manager and injects a TestFragment on
 * first attach.
 */
public abstract class HiltLayoutFragmentBase extends PaywallBaseFragment
    implements b_2 {

  /** The lazily created component manager. */
  public volatile rf.f_2 generatedComponent;

  /** The lock for lazily initializing the component manager. */
  public final Object componentLock = new Object();

  /** The context wrapper returned by {@link #o()}. */
  public i_2 componentContext;

  public boolean usesParentContext;

  public boolean injected = false;

  /** Uses the test fragment layout. */
  public HiltLayoutFragmentBase() {
    // Every subclass inflates the fragment_test layout.
    super(com.valmetor.mydmv.android.R.layout.fragment_test);
  }

  @Override
  public final Object g() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps two threads from creating two managers.
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = new rf.f_2(this);
        }
      }
    }
    return generatedComponent.g();
  }

  @Override
  public final Context o() {
    // Returns null only while not attached and the wrapper was not built from a parent context.
    if (super.o() == null && !usesParentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater P(Bundle savedInstanceState) {
    LayoutInflater inflater = super.P(savedInstanceState);
    // A new wrapper per inflater call, separate from componentContext.
    return inflater.cloneInContext(new i_2(inflater, this));
  }

  @Override
  public final void J(Context context) {
    super.J(context);
    ensureComponentContext();

    // Inject at most once across both attach paths; the flag is set first so a repeated attach
    // skips it.
    if (!injected) {
      injected = true;
      ActivityInjector injector = (ActivityInjector) g();
      // This cast fails with ClassCastException unless the concrete subclass is TestFragment.
      TestFragment fragment = (TestFragment) this;
      injector.injectActivity();
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new i_2(super.o(), this);
      usesParentContext = a_2.a(super.o());
    }
  }

  @Override
  public final void I(Activity activity) {
    // Sets the inherited a0 before the activity check and injection.
    a0 = true;
    i_2 componentContext = this.componentContext;
    // Re-attaching to a different activity than the one the wrapper wraps fails this check.
    f_2.b(componentContext == null || rf.f_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureComponentContext();

    if (!injected) {
      injected = true;
      ActivityInjector injector = (ActivityInjector) g();
      TestFragment fragment = (TestFragment) this;
      injector.injectActivity();
    }
  }

  @Override
  public final c0_2.b_2 k() {
    // Wraps the default factory from super.k() through qf.a_2.a.
    return qf.a_2.a(
        this, super.k());
  }
}
