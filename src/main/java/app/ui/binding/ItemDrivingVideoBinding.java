/*
 * Inflates a list-item layout and wires five children into a new binding in one inflate call. The
 * inflated root is cast to ConstraintLayout, and each child is found by id in the constructor's
 * order: group, thumbnail, title, cover, player.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

/**
 * Binding for a ConstraintLayout root holding an embedded YouTube player with an avatar and a
 * title.
 */
public final
class ItemDrivingVideoBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    /**
     * Visibility set on grThumbnail is applied to the views it references in the layout, not kept
     * on the Group alone.
     */
    @NonNull
    public final Group grThumbnail;
    
    @NonNull
    public final RoundedImageView imgThumbnail;
    
    @NonNull
    public final AppCompatTextView tvContentTerm;
    
    @NonNull
    public final View viewCover;
    
    /**
     * The player view comes from the androidyoutubeplayer library and is stored here like any
     * other view.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;
    
    public
    ItemDrivingVideoBinding(
        @NonNull ConstraintLayout layout,
        @NonNull Group group,
        @NonNull RoundedImageView avatar,
        @NonNull AppCompatTextView title,
        @NonNull View view,
        @NonNull YouTubePlayerView player
    ) {
        // Parameter names differ from the fields: group fills grThumbnail, avatar imgThumbnail,
        // title tvContentTerm, view viewCover and player youtubePlayerView.
        this.layout = layout;
        this.grThumbnail = group;
        this.imgThumbnail = avatar;
        this.tvContentTerm = title;
        this.viewCover = view;
        this.youtubePlayerView = player;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }

    @NonNull
    public static ItemDrivingVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_driving_video, parent, attachToParent);
        // Java evaluates arguments left to right, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child is looked up.
        return new ItemDrivingVideoBinding((ConstraintLayout) root, BoundViews.find(root, R.id.grThumbnail),
                BoundViews.find(root, R.id.imgThumbnail), BoundViews.find(root, R.id.tvContentTerm),
                BoundViews.find(root, R.id.viewCover), BoundViews.find(root, R.id.youtubePlayerView));
    }
}
