/*
 * Registered as a context-available listener, this object makes the activity inject itself as soon
 * as its context exists during creation. The context it is given goes unused, because the
 * activity's own inject does all the work.
 */
package app.review.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmetor.mydmv.android.ui.review.Hilt_ReviewActivity;

/**
 * Injects the review activity once its context is available.
 */
public final class ReviewActivityInjector implements OnContextAvailableListener {
    public final Hilt_ReviewActivity activity;

    public ReviewActivityInjector(Hilt_ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
