/*
 * Wraps an existing view whose root is a constraint layout and exposes its progress bar plus title
 * and body text views. bind is the entry point: it resolves the three children by id from the
 * given root. getRoot returns that same root, so nothing here inflates views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class ProgressTextBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView bodyText;

    public ProgressTextBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView bodyText
    ) {
        this.root = root;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressTextBinding2 bind(@NonNull View rootView) {
        // The cast throws ClassCastException if rootView is not a ConstraintLayout. The lookups
        // run in argument order, and their results are then stored by the constructor.
        return new ProgressTextBinding2((ConstraintLayout) rootView, BoundViews.find(rootView, R.id.progressBar),
                BoundViews.find(rootView, R.id.titleText), BoundViews.find(rootView, R.id.bodyText));
    }
}
