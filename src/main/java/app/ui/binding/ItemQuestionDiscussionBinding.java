/*
 * Binds a row that is already inflated. bind casts the root to ConstraintLayout and finds the
 * avatar and three texts by id, handing them to the public constructor in field order. bind
 * creates no views, so the caller inflates the layout first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;

/**
 * Binding for a ConstraintLayout root with a rounded avatar image and three text views.
 */
public final
class ItemQuestionDiscussionBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final RoundedImageView imgThumbnail;
    
    @NonNull
    public final AppCompatTextView tvContentDiscussion;
    
    @NonNull
    public final AppCompatTextView tvLikeCount;
    
    @NonNull
    public final AppCompatTextView tvCommentCount;
    
    /**
     * The three texts share a type; passing them in a different order compiles but mislabels them.
     */
    public
    ItemQuestionDiscussionBinding(
        @NonNull ConstraintLayout layout,
        @NonNull RoundedImageView avatar,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB,
        @NonNull AppCompatTextView textC
    ) {
        this.layout = layout;
        // avatar fills imgThumbnail; only the field name is visible to callers.
        this.imgThumbnail = avatar;
        this.tvContentDiscussion = textA;
        this.tvLikeCount = textB;
        this.tvCommentCount = textC;
    }
    
    /**
     * Declared to return View, so callers that need the ConstraintLayout read the layout field
     * instead.
     */
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    @NonNull
    public static ItemQuestionDiscussionBinding bind(@NonNull View rootView) {
        // The finds run content, like count, comment count, matching textA, textB, textC. A root
        // of another type fails the cast before any lookup.
        return new ItemQuestionDiscussionBinding((ConstraintLayout) rootView,
                BoundViews.find(rootView, R.id.imgThumbnail), BoundViews.find(rootView, R.id.tvContentDiscussion),
                BoundViews.find(rootView, R.id.tvLikeCount), BoundViews.find(rootView, R.id.tvCommentCount));
    }
}
