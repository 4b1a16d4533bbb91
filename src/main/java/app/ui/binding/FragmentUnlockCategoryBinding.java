/*
 * Gives typed access to the views of one layout resource, either by inflating it or by binding a
 * root that already exists. Both paths end in bind, which casts the root to ConstraintLayout and
 * finds seven children by id. The private constructor only stores what bind passes, so bind's
 * argument order alone decides which view lands in which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/fragment_unlock_category.xml: unlock-category screen: the result ring with pass and fail counts, the unlock button and the missed-questions link. */
public final class FragmentUnlockCategoryBinding implements ViewBinding {
    /**
     * Private like the constructor; getRoot returns it typed as ConstraintLayout, so callers need
     * no cast.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ProgressBar progressResult;
    @NonNull public final AppCompatTextView tvPercentProgress;
    @NonNull public final AppCompatTextView tvPass;
    @NonNull public final AppCompatTextView tvFail;
    @NonNull public final AppCompatImageView imgBack;
    @NonNull public final AppCompatButton btnUnlock;
    @NonNull public final AppCompatTextView tvMissedQuestion;

    private FragmentUnlockCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressResult, @NonNull AppCompatTextView tvPercentProgress, @NonNull AppCompatTextView tvPass, @NonNull AppCompatTextView tvFail, @NonNull AppCompatImageView imgBack, @NonNull AppCompatButton btnUnlock, @NonNull AppCompatTextView tvMissedQuestion) {
        this.rootView = rootView;
        this.progressResult = progressResult;
        this.tvPercentProgress = tvPercentProgress;
        this.tvPass = tvPass;
        this.tvFail = tvFail;
        this.imgBack = imgBack;
        this.btnUnlock = btnUnlock;
        this.tvMissedQuestion = tvMissedQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnlockCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so the returned root belongs to no
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnlockCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The three-argument form forwards parent and attachToParent unchanged and binds whatever
        // root BoundViews.inflate returns.
        return bind(BoundViews.inflate(inflater, R.layout.fragment_unlock_category, parent, attachToParent));
    }

    @NonNull
    public static FragmentUnlockCategoryBinding bind(@NonNull View rootView) {
        // tvPercentProgress, tvPass, tvFail and tvMissedQuestion are all AppCompatTextView, so
        // swapping two of their finds compiles yet mislabels them. progressResult, imgBack and
        // btnUnlock each have a type of their own.
        return new FragmentUnlockCategoryBinding((ConstraintLayout) rootView, find(rootView, R.id.progressResult),
                find(rootView, R.id.tvPercentProgress), find(rootView, R.id.tvPass), find(rootView, R.id.tvFail),
                find(rootView, R.id.imgBack), find(rootView, R.id.btnUnlock), find(rootView, R.id.tvMissedQuestion));
    }
}
