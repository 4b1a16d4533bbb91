package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for a ConstraintLayout root holding an embedded YouTube player with an avatar and a
 * title.
 */
public final
class VideoPlayerBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final Group group;
    
    @NonNull
    public final RoundedImageView avatar;
    
    @NonNull
    public final AppCompatTextView title;
    
    @NonNull
    public final View view;
    
    /**
     * The player view comes from the androidyoutubeplayer library and is stored here like any
     * other view.
     */
    @NonNull
    public final YouTubePlayerView player;
    
    public
    VideoPlayerBinding(
        @NonNull ConstraintLayout layout,
        @NonNull Group group,
        @NonNull RoundedImageView avatar,
        @NonNull AppCompatTextView title,
        @NonNull View view,
        @NonNull YouTubePlayerView player
    ) {
        this.layout = layout;
        this.group = group;
        this.avatar = avatar;
        this.title = title;
        this.view = view;
        this.player = player;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
