/*
 * Bottom-sheet base that gives a TagSearchFragment Hilt injection. Each onAttach overload builds
 * the context wrapper once and then calls inject, which runs TagSelectionFragmentInjector at most
 * once per instance thanks to the injected flag. The component comes from generatedComponent(),
 * inherited from BottomSheetFragment. getContext and onGetLayoutInflater return wrapped contexts,
 * so views inflated here can reach the fragment component.
 */
package app.theory.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.paywall.BottomSheetFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BottomSheetFragment {
    public InjectableFragment() {
    }

    /**
     * Guards inject: set before the injector call, so any later attach is a no-op.
     */
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is built. It decides whether getContext still returns the wrapper
     * once the base context is null.
     */
    public boolean hasParentContext;
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with this message if an existing wrapper belongs to another activity, for example
        // after the fragment was retained across activity recreation.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        this.inject();
    }

    /**
     * Creates the wrapper only once. super.getContext is used because this class's getContext
     * calls back into this method.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Wrapper first, then injection, as in the Activity overload but without the same-activity
        // check.
        initContextWrapper();
        this.inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless this instance is a TagSearchFragment.
            TagSearchFragment tagSearchFragment = (TagSearchFragment) this;
            ((TagSelectionFragmentInjector) generatedComponent()).injectTagSelectionFragment();
        }
    }

    @NonNull
    @Override // Fragment
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapping this fragment, so inflated views can
        // reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless hasParentContext allows the wrapper to keep
        // being returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
