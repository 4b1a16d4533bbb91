/*
 * Gives typed access to the views of one layout resource. inflate builds the views and passes the
 * root to bind. bind also serves callers that already hold the root: it casts it to
 * ConstraintLayout and finds nine children by id. The private constructor only stores what bind
 * passes, so these static factories are the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/fragment_test_exam_result_child.xml: single-question review: the question, its picture, the answers and the instructor explanation. */
public final class FragmentTestExamResultChildBinding implements ViewBinding {
    /**
     * rootView is private, unlike the child fields, so callers reach it only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imgClose;
    @NonNull public final AppCompatTextView tvTitle;
    @NonNull public final AppCompatImageView imgBookmark;
    @NonNull public final AppCompatImageView imgTest;
    @NonNull public final AppCompatTextView tvQuestion;
    @NonNull public final RecyclerView recyclerViewAnswer;
    @NonNull public final AppCompatTextView tvInstructor;
    @NonNull public final AppCompatTextView tvDescriptionInstructor;
    @NonNull public final View viewBg;

    private FragmentTestExamResultChildBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView imgBookmark, @NonNull AppCompatImageView imgTest, @NonNull AppCompatTextView tvQuestion, @NonNull RecyclerView recyclerViewAnswer, @NonNull AppCompatTextView tvInstructor, @NonNull AppCompatTextView tvDescriptionInstructor, @NonNull View viewBg) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvTitle = tvTitle;
        this.imgBookmark = imgBookmark;
        this.imgTest = imgTest;
        this.tvQuestion = tvQuestion;
        this.recyclerViewAnswer = recyclerViewAnswer;
        this.tvInstructor = tvInstructor;
        this.tvDescriptionInstructor = tvDescriptionInstructor;
        this.viewBg = viewBg;
    }

    /**
     * Narrows ViewBinding's View return to ConstraintLayout, a covariant return Java allows, so
     * callers get the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestExamResultChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is attached nowhere and the caller adds
        // getRoot() to its own container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestExamResultChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(BoundViews.inflate(inflater, R.layout.fragment_test_exam_result_child, parent, attachToParent));
    }

    @NonNull
    public static FragmentTestExamResultChildBinding bind(@NonNull View rootView) {
        // Arguments are positional. imgClose, imgBookmark and imgTest share one type, as do the
        // five text views, so a swapped find compiles and fills the wrong field. A root of another
        // type fails the cast first.
        return new FragmentTestExamResultChildBinding((ConstraintLayout) rootView, find(rootView, R.id.imgClose),
                find(rootView, R.id.tvTitle), find(rootView, R.id.imgBookmark), find(rootView, R.id.imgTest),
                find(rootView, R.id.tvQuestion), find(rootView, R.id.recyclerViewAnswer),
                find(rootView, R.id.tvInstructor), find(rootView, R.id.tvDescriptionInstructor),
                find(rootView, R.id.viewBg));
    }
}
