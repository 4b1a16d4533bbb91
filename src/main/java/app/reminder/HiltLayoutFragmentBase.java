/*
 * Base for the test screen fragment that connects it to Hilt. It lazily owns a
 * FragmentComponentManager and replaces the fragment's context and layout inflater with a Hilt
 * context wrapper. It injects the TestFragment on the first attach and routes default ViewModel
 * creation through Hilt's factory. Both onAttach overloads call ensureComponentContext before
 * asking generatedComponent for the injector, and the injected flag limits injection to one run
 * even when the fragment is attached again.
 */
package app.reminder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.paywall.PaywallBaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltLayoutFragmentBase extends PaywallBaseFragment
    implements GeneratedComponentManager {

  /** The lazily created component manager. */
  public volatile FragmentComponentManager generatedComponent;

  /** The lock for lazily initializing the component manager. */
  public final Object componentLock = new Object();

  /** The context wrapper returned by {@link #o()}. */
  public FragmentContextWrapper componentContext;

  /**
   * Set once, when the wrapper is created. True makes getContext return the wrapper even while the
   * fragment has no context of its own.
   */
  public boolean usesParentContext;

  public boolean injected = false;

  /** Uses the test fragment layout. */
  public HiltLayoutFragmentBase() {
    super(com.valmetor.mydmv.android.R.layout.fragment_test);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager. The second check under componentLock stops two threads from creating two managers.
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponent.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // While detached this returns null, unless usesParentContext is set.
    if (super.getContext() == null && !usesParentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();

    if (!injected) {
      injected = true;
      ActivityInjector injector = (ActivityInjector) generatedComponent();
      TestFragment fragment = (TestFragment) this;
      injector.injectTestFragment();
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentContext = this.componentContext;
    // A re-attach must target the same activity as the existing wrapper, or IllegalStateException
    // is thrown.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureComponentContext();

    if (!injected) {
      injected = true;
      ActivityInjector injector = (ActivityInjector) generatedComponent();
      TestFragment fragment = (TestFragment) this;
      injector.injectTestFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt-injected view models can be created alongside
    // ordinary ones.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
