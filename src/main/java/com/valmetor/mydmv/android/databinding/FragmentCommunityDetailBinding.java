/*
 * Binds the discussion detail layout. It has a constraint root with back and send images, several
 * texts, a rounded question image, two lists, a nested scroll view and a comment field. Both
 * inflate overloads end in BoundViews.inflate and hand the root to bind. bind resolves the twelve
 * children in constructor order and passes them to the private constructor, so every instance has
 * all its views found. getRoot returns the root as ConstraintLayout rather than View.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/fragment_community_detail.xml: discussion detail screen: the question with its answers, likes and comments, and the comment box. */
public final class FragmentCommunityDetailBinding implements ViewBinding {
    /**
     * Private; reached only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imgBack;
    @NonNull public final AppCompatTextView tvTitleDiscussion;
    /**
     * RoundedImageView comes from the makeramen library and draws its image with rounded corners.
     */
    @NonNull public final RoundedImageView imgQuestion;
    @NonNull public final AppCompatTextView tvShowAnswer;
    /**
     * recyclerViewAnswer and recyclerViewComment share a type, so their positions in bind must
     * stay matched to the constructor or the two lists are crossed without error.
     */
    @NonNull public final RecyclerView recyclerViewAnswer;
    @NonNull public final AppCompatTextView tvLikeCount;
    @NonNull public final AppCompatTextView tvCommentCount;
    @NonNull public final AppCompatTextView tvAskInstructors;
    @NonNull public final RecyclerView recyclerViewComment;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final AppCompatEditText edtComment;
    @NonNull public final AppCompatImageView imgSend;

    private FragmentCommunityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgBack, @NonNull AppCompatTextView tvTitleDiscussion, @NonNull RoundedImageView imgQuestion, @NonNull AppCompatTextView tvShowAnswer, @NonNull RecyclerView recyclerViewAnswer, @NonNull AppCompatTextView tvLikeCount, @NonNull AppCompatTextView tvCommentCount, @NonNull AppCompatTextView tvAskInstructors, @NonNull RecyclerView recyclerViewComment, @NonNull NestedScrollView scrollView, @NonNull AppCompatEditText edtComment, @NonNull AppCompatImageView imgSend) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvTitleDiscussion = tvTitleDiscussion;
        this.imgQuestion = imgQuestion;
        this.tvShowAnswer = tvShowAnswer;
        this.recyclerViewAnswer = recyclerViewAnswer;
        this.tvLikeCount = tvLikeCount;
        this.tvCommentCount = tvCommentCount;
        this.tvAskInstructors = tvAskInstructors;
        this.recyclerViewComment = recyclerViewComment;
        this.scrollView = scrollView;
        this.edtComment = edtComment;
        this.imgSend = imgSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attach false, parent only shapes the root's layout params. With attach
        // true, the root is added to parent before bind runs.
        return bind(BoundViews.inflate(inflater, R.layout.fragment_community_detail, parent, attachToParent));
    }

    @NonNull
    public static FragmentCommunityDetailBinding bind(@NonNull View rootView) {
        // Five children are AppCompatTextView, two AppCompatImageView and two RecyclerView, so a
        // misordered id within one of those groups binds silently. The lookups run left to right
        // and stop at the first missing id.
        return new FragmentCommunityDetailBinding((ConstraintLayout) rootView, find(rootView, R.id.imgBack),
                find(rootView, R.id.tvTitleDiscussion), find(rootView, R.id.imgQuestion),
                find(rootView, R.id.tvShowAnswer), find(rootView, R.id.recyclerViewAnswer),
                find(rootView, R.id.tvLikeCount), find(rootView, R.id.tvCommentCount),
                find(rootView, R.id.tvAskInstructors), find(rootView, R.id.recyclerViewComment),
                find(rootView, R.id.scrollView), find(rootView, R.id.edtComment), find(rootView, R.id.imgSend));
    }
}
