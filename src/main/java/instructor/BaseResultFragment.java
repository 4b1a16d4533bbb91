/*
 * Supplies the Hilt plumbing for a child fragment built from fragment_test_exam_result_child. The
 * fragment component is created on first request and reused by every later call, and onAttach
 * injects through it once. Both the layout inflater and the default view-model factory are wrapped
 * so that views and view models are tied to this fragment's component.
 */
package instructor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmetor.mydmv.android.R;

import app.result.TestExamResultChildFragmentInjector;
import app.ui.paywall.PaywallBaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the single-question review: a lazily built fragment component, injection on the
 * first attach and Hilt's view-model factory.
 */
public abstract class BaseResultFragment extends PaywallBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked null test in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so a fragment that is detached and attached again is injected at most
     * once per instance.
     */
    public boolean injected = false;

    public BaseResultFragment() {
        super(R.layout.fragment_test_exam_result_child);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first read skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((TestExamResultChildFragmentInjector) generatedComponent()).injectTestExamResultChildFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper tied to this fragment, so views inflated
        // through it are linked to the fragment and not only to the host activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which still serves view models that the Hilt
        // factory does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
