/*
 * View binding for an overlay card on a frame layout root, holding an unlock button, a close
 * image, a price text and a loading frame. bind wraps a view that is already inflated and finds
 * each child through BoundViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class OverlayCardBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final AppCompatButton btnUnlock;
    @NonNull public final ImageView imgClose;
    @NonNull public final TextView tvPrice;
    /**
     * Loading frame found by the frLoading id; the constructor takes it as frLoading and stores it
     * in the field named frame.
     */
    @NonNull public final FrameLayout frame;

    public OverlayCardBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatButton button,
            @NonNull ImageView image,
            @NonNull TextView textView,
            @NonNull FrameLayout frLoading
    ) {
        this.root = root;
        this.btnUnlock = button;
        this.imgClose = image;
        this.tvPrice = textView;
        this.frame = frLoading;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static OverlayCardBinding bind(@NonNull View rootView) {
        // rootView must itself be a FrameLayout, or the cast throws ClassCastException.
        return new OverlayCardBinding((FrameLayout) rootView, BoundViews.find(rootView, R.id.btnUnlock),
                BoundViews.find(rootView, R.id.imgClose), BoundViews.find(rootView, R.id.tvPrice),
                BoundViews.find(rootView, R.id.frLoading));
    }
}
