/*
 * Same lifecycle as HiltCourseCommonDetailFragment, but for fragment_course_detail, and it injects
 * once through CourseDetailInjector. On attach the host context is wrapped once, and a
 * lock-guarded FragmentComponentManager is built on first use and then reused. getContext, the
 * inflaters and the view model factory all route through that fragment-bound context and
 * component.
 */
package courses.detail.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCourseDetailFragment extends PaywallBaseFragment implements GeneratedComponentManager {
    /**
     * Taken from Hilt's flag at wrapper creation; true means a detached fragment still hands out
     * its wrapper from getContext.
     */
    public boolean disableGetContextFix;
    public boolean injected;
    /**
     * Volatile because generatedComponent reads it outside the lock before deciding whether to
     * create it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltCourseDetailFragment() {
        super(R.layout.fragment_course_detail);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the message below if the fragment is re-attached to a different activity than
        // the one its wrapper was built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextIfNeeded();
        // Set before injecting, so whichever onAttach overload runs second skips injection.
        if (!this.injected) {
            this.injected = true;
            CourseDetailInjector injector = (CourseDetailInjector) this.generatedComponent();
            CourseDetailFragment2 fragment = (CourseDetailFragment2) this;
            injector.injectCourseDetailFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation through this clone uses a context wrapped for this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while no manager exists, and the inner check
        // keeps creation to one.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextIfNeeded() {
        // Only the first call builds the wrapper and reads the flag; both are fixed afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            CourseDetailInjector injector = (CourseDetailInjector) this.generatedComponent();
            CourseDetailFragment2 fragment = (CourseDetailFragment2) this;
            injector.injectCourseDetailFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, which serves as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix not disabled, null is returned; otherwise the wrapper
        // is ensured and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContextIfNeeded();
        return this.contextWrapper;
    }
}
