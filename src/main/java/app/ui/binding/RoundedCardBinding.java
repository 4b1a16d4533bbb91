package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import viewbinding.ViewBinding;

/**
 * Card with a plain image, a badge image and a rounded image, plus two text lines.
 */
public final class RoundedCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView image;
    @NonNull public final ImageView badgeImage;
    /**
     * This image comes from the rounded image view library, not the platform image view.
     */
    @NonNull public final RoundedImageView roundedImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ConstraintLayout container;

    public RoundedCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull ImageView badgeImage,
            @NonNull RoundedImageView roundedImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.image = image;
        this.badgeImage = badgeImage;
        this.roundedImage = roundedImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
