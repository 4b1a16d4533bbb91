package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for a ConstraintLayout root with an image, a text and an embedded YouTube player view.
 */
public final
class VideoHeaderBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatImageView image;
    
    @NonNull
    public final AppCompatTextView text;
    
    /**
     * The player view comes from the androidyoutubeplayer library.
     */
    @NonNull
    public final YouTubePlayerView player;
    
    public
    VideoHeaderBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatImageView image,
        @NonNull AppCompatTextView text,
        @NonNull YouTubePlayerView player
    ) {
        this.layout = layout;
        this.image = image;
        this.text = text;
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
