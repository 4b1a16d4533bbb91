/*
 * Base fragment that uses the video theory layout and gives a TheoryVideoFragment Hilt injection
 * through TheoryDialogInjector. Attach builds a single context wrapper, then injects once, guarded
 * by the injected flag. The component comes from a FragmentComponentManager created lazily with
 * double-checked locking on componentLock. Context, layout inflation and the default ViewModel
 * factory are routed through the fragment component, so everything created by the fragment can
 * reach its bindings.
 */
package app.theory.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.theory.TheoryDialogInjector;
import app.ui.paywall.PaywallBaseFragment;
import com.valmetor.mydmv.android.ui.theory.TheoryVideoFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltVideoTheoryFragment extends PaywallBaseFragment implements GeneratedComponentManager {

    public HiltVideoTheoryFragment() {
        super(com.valmetor.mydmv.android.R.layout.fragment_detail_video_theory);
        // Initialised in the constructor so that the synchronized block in componentManager()
        // always has a lock.
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // Fragment
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // Checks that a wrapper from an earlier attach points at the activity being attached now.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        // Throws with this message when the fragment is attached to a different activity than its
        // wrapper.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException unless this is a TheoryVideoFragment.
            TheoryVideoFragment theoryVideoFragment = (TheoryVideoFragment) this;
            ((TheoryDialogInjector) generatedComponent()).injectTheoryDialog();
        }
    }

    /**
     * Only the first call builds the wrapper. Repeats return immediately.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The base getContext is used to avoid re-entering this class's getContext, which
            // calls this method.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Taken at the same time as the wrapper and never updated.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Context wrapper tied to this fragment. It stays null until first needed, then fixed.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Set before the injector call so that injection happens at most once, whichever onAttach
     * runs.
     */
    public boolean injected;
    /**
     * volatile so that a manager written under the lock is seen fully built by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    public final Object componentLock;
    /**
     * Lazy double-checked creation: the outer check avoids locking after setup, and the inner one
     * stops a duplicate manager.
     */
    private final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a cloned inflater whose context wraps this fragment, so inflated views can
        // resolve the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Context overload: same once-only injection, without checking that the activity matches.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TheoryVideoFragment videoFragment = (TheoryVideoFragment) this;
            ((TheoryDialogInjector) generatedComponent()).injectTheoryDialog();
        }
    }
    @NonNull
    @Override // Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is placed in front of the parent factory, which it receives as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * True when the context fix flag is disabled. getContext then keeps returning the wrapper
     * after detach.
     */
    public boolean hasParentContext;
    @Override
    public final Context getContext() {
        // Detached fragment with the flag off: null is returned instead of a wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        // Creates the wrapper here if getContext is called before onAttach.
        initContextWrapper();
        return this.contextWrapper;
    }
}
