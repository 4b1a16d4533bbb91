package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with an image button and a WebView.
 */
public final
class WebPageBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatImageButton button;
    
    /**
     * The WebView is stored as given; this class does no setup of its own on it.
     */
    @NonNull
    public final WebView webView;
    
    public
    WebPageBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatImageButton button,
        @NonNull WebView webView
    ) {
        this.layout = layout;
        this.button = button;
        this.webView = webView;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
