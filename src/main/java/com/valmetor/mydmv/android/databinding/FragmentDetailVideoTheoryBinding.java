/*
 * Gives typed access to three children of a ConstraintLayout root: an image, a text and a player
 * view. bind casts the root and resolves each child by id through BoundViews.find. The constructor
 * then stores them in final fields that never change afterwards.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valmetor.mydmv.android.R;

/**
 * Binding for a ConstraintLayout root with an image, a text and an embedded YouTube player view.
 */
public final
class FragmentDetailVideoTheoryBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatImageView imgBack;
    
    @NonNull
    public final AppCompatTextView tvTitle;
    
    /**
     * The player view comes from the androidyoutubeplayer library.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;
    
    public
    FragmentDetailVideoTheoryBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatImageView image,
        @NonNull AppCompatTextView text,
        @NonNull YouTubePlayerView player
    ) {
        this.layout = layout;
        this.imgBack = image;
        this.tvTitle = text;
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
    public static FragmentDetailVideoTheoryBinding bind(@NonNull View rootView) {
        // The root cast runs before the lookups, so a root of another class fails with
        // ClassCastException before any child is searched. The three ids map one-to-one onto
        // parameters of distinct types, so a misplaced id of another view class is the only mix-up
        // left.
        return new FragmentDetailVideoTheoryBinding((ConstraintLayout) rootView,
                BoundViews.find(rootView, R.id.imgBack), BoundViews.find(rootView, R.id.tvTitle),
                BoundViews.find(rootView, R.id.youtubePlayerView));
    }
}
