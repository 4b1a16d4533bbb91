/*
 * View binding for a screen layout whose constraint layout root holds a page content frame and an
 * ad frame. inflate builds the view tree without a parent, looks up both frames by id and throws
 * if either is absent. The constructor only stores the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmetor.mydmv.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityContainerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    /**
     * Page content
     */
    @NonNull public final FrameLayout frContainer;

    /**
     * Ad container
     */
    @NonNull public final FrameLayout viewAds;

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a window
        // or container itself.
        final View root = inflater.inflate(R.layout.activity_container, null, false);
        // id is reused for each lookup, so the exception names the first required view that was
        // missing.
        int id = R.id.frContainer;
        final FrameLayout frContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (frContainer != null) {
            id = R.id.viewAds;
            final FrameLayout viewAds = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (viewAds != null) {
                return new ActivityContainerBinding((ConstraintLayout) root, frContainer, viewAds);
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ActivityContainerBinding(
            @NonNull ConstraintLayout root, @NonNull FrameLayout frContainer, @NonNull FrameLayout viewAds
    ) {
        this.root = root;
        this.frContainer = frContainer;
        this.viewAds = viewAds;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

}
