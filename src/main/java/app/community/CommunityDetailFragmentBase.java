/*
 * Base fragment for the community detail screen that adds Hilt injection to the fragment
 * lifecycle. On attach, it first wraps the host context once and then injects once through a
 * component that is created on first use. getContext and the layout inflater both hand out that
 * wrapper, so lookups and inflated views see the fragment's component. One component manager is
 * shared for the fragment's lifetime. View models are built by Hilt's default factory, which wraps
 * the superclass factory.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.communitydetail.CommunityDetailFragmentInjector;
import app.ui.paywall.PaywallBaseFragment;
import com.valmetor.mydmv.android.R;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CommunityDetailFragmentBase extends PaywallBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile so that a thread which skips the lock in generatedComponent still sees
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper fragmentContextWrapper;
    public boolean usesCustomContext;
    public final Object componentLock = new Object();
    /**
     * Once this is true, later attach callbacks do not inject again.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // The wrapper is built only on the first call, so later attaches reuse the context
        // captured at the first attach.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext reads this flag to decide whether to return the wrapper once the real
            // context has become null.
            usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public CommunityDetailFragmentBase() {
        super(R.layout.fragment_community_detail);
    }

    @Override
    public final void onAttach(
            Activity activity) {
        super.onAttach(activity);
        // A fragment must not be re-attached to a different activity
        Preconditions.checkState(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is set up before injection runs. If attach is reported through both
        // overloads, the injected flag still limits injection to one run.
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives every view inflated by this fragment the wrapped context instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // check under componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the component call, so a re-entrant attach during injection
            // does not inject twice.
            injected = true;

            ((CommunityDetailFragmentInjector) generatedComponent()).injectCommunityDetailFragment();
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. In that case null is returned, unless the fix
        // flag is disabled; then the wrapper is returned instead.
        if (super.getContext() == null && !usesCustomContext) {
            return null;
        }
        initComponentContext();
        return fragmentContextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is placed in front of the superclass factory so that injected view models
        // can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
