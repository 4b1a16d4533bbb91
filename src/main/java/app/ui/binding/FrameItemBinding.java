/*
 * Gives typed access to the views of the fragment_reminder_start layout. inflate builds the tree
 * through BoundViews, looks up each child by ID and hands them to the constructor. Callers then
 * read the final fields directly, and getRoot reports the outer frame.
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

public final
class FrameItemBinding
    implements ViewBinding {
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final AppCompatButton btnStart;
    
    @NonNull
    public final ImageView imgClose;
    
    @NonNull
    public final ImageView imgTest;
    
    @NonNull
    public final TextView tvTitleTest;
    
    @NonNull
    public final TextView tvDescriptionTest;
    
    @NonNull
    public final FrameLayout viewRoot;
    
    public
    FrameItemBinding(
        @NonNull FrameLayout frame,
        @NonNull AppCompatButton button,
        @NonNull ImageView imageLeft,
        @NonNull ImageView imageRight,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull FrameLayout container
    ) {
        // Parameter names differ from the fields they fill: imageLeft becomes imgClose and
        // imageRight becomes imgTest. The argument order in inflate must match this order.
        this.frame = frame;
        this.btnStart = button;
        this.imgClose = imageLeft;
        this.imgTest = imageRight;
        this.tvTitleTest = titleText;
        this.tvDescriptionTest = subtitleText;
        this.viewRoot = container;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // This returns the outer frame, not viewRoot; viewRoot is a separate FrameLayout found by
        // ID inside the tree.
        return frame;
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.fragment_reminder_start, parent, attachToParent);
        // The inflated root is cast to FrameLayout, so the layout's top element must be one or a
        // ClassCastException follows. The six lookups are listed in constructor-parameter order.
        return new FrameItemBinding((FrameLayout) root, find(root, R.id.btnStart), find(root, R.id.imgClose),
                find(root, R.id.imgTest), find(root, R.id.tvTitleTest), find(root, R.id.tvDescriptionTest),
                find(root, R.id.viewRoot));
    }
}
