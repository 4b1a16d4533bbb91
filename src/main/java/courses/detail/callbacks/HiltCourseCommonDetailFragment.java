package courses.detail.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.paywall.PaywallBaseFragment;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment;

/**
 * Base for CourseDetailFragment, which it casts itself to, so only that subclass may extend it.
 */
public abstract class HiltCourseCommonDetailFragment extends PaywallBaseFragment implements uf.b_2 {
    public boolean disableGetContextFix;
    public boolean injected;
    public volatile rf.f_2 componentManager;
    public final Object componentManagerLock;
    public rf.i_2 contextWrapper;

    public HiltCourseCommonDetailFragment() {
        super(R.layout.fragment_course_common_detail);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Both attach overloads can run; the injected flag keeps injection to a single call.
     */
    @Override
    public final void I(Activity activity) {
        a0 = true;
        rf.i_2 contextWrapper = this.contextWrapper;
        // Fails if the fragment is reattached to a different activity, since the cached wrapper
        // holds the first one.
        h.f_2.b(contextWrapper == null || rf.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            CourseCommonDetailInjector injector = (CourseCommonDetailInjector) this.g();
            CourseDetailFragment fragment = (CourseDetailFragment) this;
            injector.injectCommonDetailFragment();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater layoutInflater = super.P(bundle);
        return layoutInflater.cloneInContext(new rf.i_2(layoutInflater, this));
    }

    /**
     * Double-checked locking: the volatile field plus lock builds the component manager only once
     * across threads.
     */
    @Override
    public final Object g() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new rf.f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    /**
     * The wrapper is created on first use and kept; later context changes do not replace it.
     */
    public final void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new rf.i_2(super.o(), this);
            this.disableGetContextFix = of.a_2.a(super.o());
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        this.initContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            CourseCommonDetailInjector injector = (CourseCommonDetailInjector) this.g();
            CourseDetailFragment fragment = (CourseDetailFragment) this;
            injector.injectCommonDetailFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory k() {
        return qf.a_2.a(this, super.k());
    }

    /**
     * Returns null before attach unless the flag set at wrapper creation allows returning the
     * wrapper anyway.
     */
    @Override
    public final Context o() {
        if (super.o() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContextIfNeeded();
        return this.contextWrapper;
    }
}
