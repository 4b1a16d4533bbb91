package settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valmetor.mydmv.android.R;

import app.ui.paywall.PaywallBaseFragment;

/**
 * Fragment base that wires a dependency component and wraps the context used for inflation.
 */
public abstract class HiltBaseFragment extends PaywallBaseFragment implements uf.b_2 {
    public volatile rf.f_2 generatedComponentManager;
    public rf.i_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean isHiltContext;

    public HiltBaseFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Inflation goes through the wrapped context so inflated views resolve against this
        // fragment.
        return inflater.cloneInContext(new rf.i_2(inflater, this));
    }

    @Override
    public final Object g() {
        // Double-checked locking: the volatile field plus the lock ensure only one component
        // manager is built when threads race.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new rf.f_2(this);
                }
            }
        }
        return generatedComponentManager.g();
    }

    @Override
    public final ViewModelProvider.Factory k() {
        return qf.a_2.a(this, super.k());
    }

    @Override
    public final Context o() {
        // Null only while not attached and not yet seen as a component-aware context.
        if (super.o() == null && !isHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    /**
     * Builds the context wrapper once, from the base context current at first call.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new rf.i_2(super.o(), this);
            isHiltContext = of.a_2.a(super.o());
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureComponentManager();
        // The injected flag makes the entry point run once even if attach is called again.
        if (!injected) {
            injected = true;
            SettingFragment fragment = (SettingFragment) this;
            ((FragmentEntryPoint) this.g()).onEntryPointReady();
        }
    }

    @Override
    public final void I(Activity activity) {
        this.a0 = true;
        rf.i_2 contextWrapper = this.componentManager;
        // Attaching again to a different activity fails this check, as the message states.
        h.f_2.b(contextWrapper == null || rf.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            SettingFragment settingFragment = (SettingFragment) this;
            ((FragmentEntryPoint) this.g()).onEntryPointReady();
        }
    }
}
