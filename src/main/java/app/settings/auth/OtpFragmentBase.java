/*
 * Hilt base for the one-time-code screen: the constructor passes R.layout.fragment_otp to
 * PaywallBaseFragment, and attach injects through the AuthFragmentInjector entry point from
 * app.auth. ensureComponentManager runs before injection on both attach paths, so contextWrapper
 * and disableContextWrapping are set before the component is first requested. The component comes
 * from a FragmentComponentManager built lazily under componentManagerLock. getContext and
 * onGetLayoutInflater expose wrapped contexts so lookups reach the fragment component. A check in
 * onAttach(Activity) rejects moving one instance to a different activity.
 */
package app.settings.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthFragmentInjector;
import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OtpFragmentBase extends PaywallBaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Stays null until the first ensureComponentManager call, then keeps the same wrapper.
    */
   public ContextWrapper contextWrapper;
   public boolean disableContextWrapping;
   /**
    * volatile, together with the lock, makes the double-checked creation in generatedComponent see
    * a finished object.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public OtpFragmentBase() {
      super(R.layout.fragment_otp);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public final void onAttach(@NotNull Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // Both onAttach overloads share this guard, so injectAuthFragment runs at most once.
      if (!this.injected) {
         this.injected = true;
         AuthFragmentInjector listener = (AuthFragmentInjector)this.generatedComponent();
         OtpFragment fragment = (OtpFragment)this;
         listener.injectAuthFragment();
      }

   }

   @NotNull
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Nullable
   public final Context getContext() {
      // While detached this returns null unless the context fix flag is disabled.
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
         // Resolves the wrapper to the activity of the first attach so it can be compared by
         // identity with the new one.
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
         AuthFragmentInjector listener = (AuthFragmentInjector)this.generatedComponent();
         OtpFragment fragment = (OtpFragment)this;
         listener.injectAuthFragment();
      }

   }

   @NotNull
   public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone uses a wrapper bound to this fragment, so views inflated through it see the
      // fragment component.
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
         // Fixed when the wrapper is created; getContext consults it whenever the base context is
         // null.
         this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
