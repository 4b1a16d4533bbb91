/*
 * Hilt base for the login screen: the constructor passes R.layout.fragment_login to
 * PaywallBaseFragment, and attach runs the login injector exactly once. Each onAttach overload
 * first makes sure contextWrapper exists, then obtains the component from a
 * FragmentComponentManager created on first demand. It casts that component to
 * LoginFragmentInjector and injects while injected is still false. getContext returns the shared
 * wrapper, and onGetLayoutInflater clones the inflater onto a fresh wrapper, so lookups through
 * either reach this fragment's component. Reattaching the same instance to another activity trips
 * a precondition.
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
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LoginFragmentBase extends PaywallBaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Set lazily by ensureComponentManager and kept for the fragment's lifetime. Its activity is
    * compared against later attaches.
    */
   public ContextWrapper contextWrapper;
   public boolean disableContextWrapping;
   /**
    * Guarded by componentManagerLock; volatile makes the unlocked first null check see a
    * completely constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public LoginFragmentBase() {
      super(R.layout.fragment_login);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public final void onAttach(@NotNull Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // Both overloads check and set this flag before injecting, so the second attach callback
      // does nothing.
      if (!this.injected) {
         this.injected = true;
         LoginFragmentInjector injector = (LoginFragmentInjector)this.generatedComponent();
         LoginFragment fragment = (LoginFragment)this;
         injector.injectLoginFragment();
      }

   }

   @NotNull
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Nullable
   public final Context getContext() {
      // Returns null while detached unless the context fix is disabled. Once a wrapper exists, the
      // same instance is returned on every call.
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
         // On a first attach the wrapper is still null and the check passes. Later attaches must
         // resolve to the identical activity object.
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
         LoginFragmentInjector injector = (LoginFragmentInjector)this.generatedComponent();
         LoginFragment fragment = (LoginFragment)this;
         injector.injectLoginFragment();
      }

   }

   @NotNull
   public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapper bound to this fragment, so inflation inside it sees
      // the fragment component.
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
         // Computed only when the wrapper is first created, so it reflects the context present at
         // that moment.
         this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
