/*
 * Hilt base for the account info screen: the constructor hands R.layout.fragment_account_info to
 * PaywallBaseFragment, and attach runs the account info injector. Both onAttach overloads first
 * call ensureComponentManager, which builds contextWrapper once from the fragment's base context.
 * They then fetch the lazily created FragmentComponentManager's component and inject, and the
 * injected flag limits injection to one run. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views reach the fragment's component. The Activity overload
 * fails fast if the same instance is attached to a second activity.
 */
package app.settings.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AccountInfoFragmentBase extends PaywallBaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Null until ensureComponentManager first runs. Afterwards it is what getContext returns, and
    * onAttach(Activity) uses it to find the activity of the first attach.
    */
   public ContextWrapper contextWrapper;
   public boolean disableContextWrapping;
   /**
    * Created lazily in generatedComponent with double-checked locking on componentManagerLock. It
    * is volatile so that a thread skipping the lock still sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public AccountInfoFragmentBase() {
      super(R.layout.fragment_account_info);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public final void onAttach(@NotNull Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         AccountInfoFragmentInjector injector = (AccountInfoFragmentInjector)this.generatedComponent();
         AccountInfoFragment fragment = (AccountInfoFragment)this;
         injector.injectAccountInfoFragment();
      }

   }

   @NotNull
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Nullable
   public final Context getContext() {
      // Before attach the base context is null, so null is returned. The exception is when the
      // context fix flag is disabled: then the wrapper is built or reused anyway.
      if (super.getContext() == null && !this.disableContextWrapping) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.contextWrapper;
      }
   }

   public final void onAttach(@NotNull Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if (wrapper != null) {
         // findActivity unwraps the stored wrapper back to the activity of the earlier attach. A
         // different activity here means this fragment instance outlived its first host.
         Object attached = FragmentComponentManager.findActivity(wrapper);
         if (attached == activity) {
            sameActivity = true;
         } else {
            sameActivity = false;
         }
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         AccountInfoFragmentInjector injector = (AccountInfoFragmentInjector)this.generatedComponent();
         AccountInfoFragment fragment = (AccountInfoFragment)this;
         injector.injectAccountInfoFragment();
      }

   }

   @NotNull
   public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater onto a wrapper tied to this fragment lets views inflated for it reach
      // the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void ensureComponentManager() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // Read once, together with the wrapper. getContext uses it to decide whether a null base
         // context still yields the wrapper.
         this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
