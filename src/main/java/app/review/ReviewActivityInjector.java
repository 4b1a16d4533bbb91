/*
 * Takes the activity itself as its argument, unlike the fragment injectors that take nothing.
 */
package app.review;

import com.valmetor.mydmv.android.ui.review.ReviewActivity;

/**
 * Implemented by the activity component to inject ReviewActivity.
 */
public interface ReviewActivityInjector {
    void injectReviewActivity(ReviewActivity activity);
}
