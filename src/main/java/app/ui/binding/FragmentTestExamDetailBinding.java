/*
 * Wraps an inflated layout whose root is a ScrollView. bind casts that root, finds five children
 * by id and passes the root again for the last slot. After bind, root and scrollContent are the
 * same object, and getRoot returns it.
 */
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
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;

/**
 * Root is a ScrollView with the id scrollContent, so scrollContent is the root itself. Also holds a
 * RoundedImageView and a TemplateView from third-party libraries, so those libraries must be on
 * the classpath for this class to load.
 */
public final class FragmentTestExamDetailBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final RoundedImageView imgTest;
    @NonNull
    public final TemplateView nativeAdView;
    @NonNull
    public final RecyclerView recyclerViewAnswer;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final FrameLayout viewAdsInlineBanner;
    @NonNull
    public final ScrollView scrollContent;

    /**
     * root and scrollContent share the type ScrollView, so their order must match the declaration
     * or the two references swap.
     */
    public FragmentTestExamDetailBinding(
            @NonNull ScrollView root,
            @NonNull RoundedImageView avatarImage,
            @NonNull TemplateView adTemplate,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText,
            @NonNull FrameLayout frame,
            @NonNull ScrollView scrollContent
    ) {
        this.root = root;
        this.imgTest = avatarImage;
        this.nativeAdView = adTemplate;
        this.recyclerViewAnswer = recyclerView;
        // Parameter names differ from the fields: avatarImage fills imgTest, adTemplate fills
        // nativeAdView, emptyText fills tvQuestion and frame fills viewAdsInlineBanner.
        this.tvQuestion = emptyText;
        this.viewAdsInlineBanner = frame;
        this.scrollContent = scrollContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        // When the binding came from bind, changes made through scrollContent, such as scrolling,
        // act on the very view returned here.
        return root;
    }

    @NonNull
    public static FragmentTestExamDetailBinding bind(@NonNull View rootView) {
        // Both casts throw ClassCastException on a root that is not a ScrollView, the first before
        // any find runs; the last slot does no lookup, so no separate scrollContent id is searched
        // for.
        return new FragmentTestExamDetailBinding((ScrollView) rootView, BoundViews.find(rootView, R.id.imgTest),
                BoundViews.find(rootView, R.id.nativeAdView), BoundViews.find(rootView, R.id.recyclerViewAnswer),
                BoundViews.find(rootView, R.id.tvQuestion), BoundViews.find(rootView, R.id.viewAdsInlineBanner),
                (ScrollView) rootView);
    }
}
