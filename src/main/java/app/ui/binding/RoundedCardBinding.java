/*
 * View binding for a card item with an icon, a next image, a rounded image, a title and a
 * description inside an inner container. inflate inflates through BoundViews and resolves each
 * child with the statically imported find. The children are passed to the constructor in a fixed
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

public final class RoundedCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView imgIconTest;
    @NonNull public final ImageView imgNext;
    @NonNull public final RoundedImageView imgTest;
    @NonNull public final TextView tvTitleTest;
    @NonNull public final TextView tvDescriptionTest;
    @NonNull public final ConstraintLayout viewRoot;

    /**
     * Parameter names differ from the fields: image fills imgIconTest, badgeImage fills imgNext,
     * roundedImage fills imgTest, titleText and subtitleText fill the title and description, and
     * container fills viewRoot.
     */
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
        this.imgIconTest = image;
        this.imgNext = badgeImage;
        this.imgTest = roundedImage;
        this.tvTitleTest = titleText;
        this.tvDescriptionTest = subtitleText;
        this.viewRoot = container;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static RoundedCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_exam_type, parent, attachToParent);
        // Arguments follow the constructor order; swapping two of the same type, such as the two
        // plain image views or the two texts, would compile but bind the wrong views.
        return new RoundedCardBinding((ConstraintLayout) root, find(root, R.id.imgIconTest), find(root, R.id.imgNext),
                find(root, R.id.imgTest), find(root, R.id.tvTitleTest), find(root, R.id.tvDescriptionTest),
                find(root, R.id.viewRoot));
    }
}
