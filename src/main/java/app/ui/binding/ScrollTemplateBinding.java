package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Root is a ScrollView, and scrollContent is a second, separate ScrollView. Also holds a
 * RoundedImageView and a TemplateView from third-party libraries, so those libraries must be on
 * the classpath for this class to load.
 */
public final class ScrollTemplateBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TemplateView adTemplate;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ScrollView scrollContent;

    /**
     * root and scrollContent share the type ScrollView, so their order must match the declaration
     * or the two references swap.
     */
    public ScrollTemplateBinding(
            @NonNull ScrollView root,
            @NonNull RoundedImageView avatarImage,
            @NonNull TemplateView adTemplate,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText,
            @NonNull FrameLayout frame,
            @NonNull ScrollView scrollContent
    ) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.adTemplate = adTemplate;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.frame = frame;
        this.scrollContent = scrollContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
