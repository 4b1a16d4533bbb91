package faq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskFragment;

import app.ui.paywall.PaywallBaseFragment;

import uf.GeneratedComponentManager;

/**
 * Hilt base for the question fragment: wraps its context, injects once and lazily builds its
 * component.
 */
public abstract class HiltFrequentlyAskFragment extends PaywallBaseFragment implements GeneratedComponentManager {

    public volatile rf.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public rf.i_2 contextWrapper;
    public boolean contextRetained;

    public HiltFrequentlyAskFragment() {
        super(R.layout.fragment_frequently_ask);
    }


    @Override 
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so the component sees the wrapped context.
        ensureContextWrapper();
        // Attach can happen more than once; injection runs only the first time.
        if (!injected) {
            injected = true;
            FrequentlyAskFragmentInjector injector = (FrequentlyAskFragmentInjector) generatedComponent();
            FrequentlyAskFragment fragment = (FrequentlyAskFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets mCalled directly, because super.onAttach is not called on this path.
        mCalled = true;
        rf.i_2 componentContextWrapper = contextWrapper;
        boolean contextMatches = true;
        // A retained fragment reattached to a different activity fails this check.
        if (componentContextWrapper != null && rf.f_2.b(componentContextWrapper) != activity) {
            contextMatches = false;
        }
        h.f_2.b(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FrequentlyAskFragmentInjector injector = (FrequentlyAskFragmentInjector) generatedComponent();
            FrequentlyAskFragment fragment = (FrequentlyAskFragment) this;
            injector.injectFragment();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context tied to this fragment.
        return layoutInflater.cloneInContext(new rf.i_2(layoutInflater, this));
    }


    @Override 
    public final Context getContext() {
        // Returns null once detached unless the context was retained.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new rf.i_2(super.getContext(), this);
            contextRetained = of.a_2.a(super.getContext());
        }
    }


    // Lazily creates the component manager with double-checked locking.
    @Override 
    public final Object generatedComponent() {
        // componentManager is volatile so the unsynchronized first check sees a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new rf.f_2(this);
                }
            }
        }
        return componentManager.g();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the component.
        return qf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
