/*
 * Base fragment that connects the reminder exam screen to Hilt dependency injection. On attach it
 * creates a context wrapper once, lazily builds the fragment's component manager and injects
 * through `ReminderExamFragmentEntryPoint` only the first time. Contexts handed out by
 * `getContext`, inflated views and the default ViewModel factory all reach that component. The
 * wrapper and manager stay in place once created.
 */
package app.reminder.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltReminderExamFragment extends app.ui.paywall.PaywallBaseFragment implements GeneratedComponentManager {
  // Created lazily under componentLock by generatedComponent().
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object that makes sure racing first calls to `generatedComponent` create a single
   * manager.
   */
  public final Object componentLock = new Object();

  // Wraps the parent context so the fragment's component is reachable from it.
  public FragmentContextWrapper componentContext;

  /**
   * Captured from the first context only. When true, `getContext` returns the existing wrapper
   * even though the base context is null.
   */
  public boolean disableGetContext;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentContext = this.componentContext;
    // A repeated attach must be to the same activity the current wrapper belongs to; otherwise the
    // check fails, since the wrapper and component would still refer to the earlier activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both `onAttach` overloads can run during one attach, because the framework's
    // `onAttach(Context)` may call `onAttach(Activity)`, so this flag lets only the first one
    // inject.
    if (!injected) {
      injected = true;
      ReminderExamFragmentEntryPoint injector = (ReminderExamFragmentEntryPoint) generatedComponent();
      ReminderExamFragment fragment = (ReminderExamFragment) this;
      injector.injectReminderFragment();
    }
  }

  // Inflated views get the wrapped context so they can reach the fragment's component.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets threads skip the lock once the manager is set, and the repeated null
    // check under the lock prevents a second manager from being created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    // Created only while no wrapper exists, so every later attach keeps the first wrapper and its
    // flag value.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Never cleared, so the fragment is injected at most once, even across detach and reattach.
   */
  public boolean injected = false;

  public HiltReminderExamFragment() {
    super(com.valmetor.mydmv.android.R.layout.fragment_reminder_exam);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This overload performs no check that the context matches the activity of an earlier wrapper.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ReminderExamFragmentEntryPoint injector = (ReminderExamFragmentEntryPoint) generatedComponent();
      ReminderExamFragment fragment = (ReminderExamFragment) this;
      injector.injectReminderFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-provided view models are created from the component; any other view model still falls
    // through to the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // With no base context and the fix enabled, null is returned as for a detached fragment. With
    // the fix disabled, the already created wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
