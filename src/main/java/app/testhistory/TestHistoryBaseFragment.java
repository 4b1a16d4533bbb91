package app.testhistory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment;

/**
 * Base for the test history fragment. It sets up the context wrapper, the lazily built component
 * manager and single injection.
 */
public abstract class TestHistoryBaseFragment extends PaywallBaseFragment implements uf.b_2 {
    public rf.i_2 contextWrapper;
    public boolean contextFixEnabled;
    public volatile rf.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public TestHistoryBaseFragment() {
        super(R.layout.fragment_test_history);
    }

    // Wraps the host context once it becomes available.
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new rf.i_2(super.getContext(), this);
            this.contextFixEnabled = of.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.a0 = true;
        rf.i_2 contextWrapper = this.contextWrapper;
        // Attaching again is allowed only with the activity the wrapper already holds. A different
        // activity fails this check with the given message.
        h.f_2.b(contextWrapper == null || rf.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach.
        if (!this.injected) {
            this.injected = true;
            TestHistoryFragmentInjector testHistoryFragmentInjector = (TestHistoryFragmentInjector) g();
            TestHistoryFragment testHistoryFragment = (TestHistoryFragment) this;
            testHistoryFragmentInjector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a context wrapping this fragment, so views resolve through the wrapper
        // rather than the activity alone.
        return onGetLayoutInflater.cloneInContext(new rf.i_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object g() {
        // Double-checked locking on componentManagerLock. Because the field is volatile, a thread
        // outside the lock never sees a half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new rf.f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned here unless
        // contextFixEnabled was already set by initContextWrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Shares the injected flag with the Activity overload, so injection happens once however
        // many times attach runs.
        if (!this.injected) {
            this.injected = true;
            TestHistoryFragmentInjector testHistoryFragmentInjector = (TestHistoryFragmentInjector) g();
            TestHistoryFragment testHistoryFragment = (TestHistoryFragment) this;
            testHistoryFragmentInjector.inject();
        }
    }
}
