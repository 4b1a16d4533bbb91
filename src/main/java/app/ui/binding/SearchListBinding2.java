package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with a search field, a button, an image, a list and an inner
 * ConstraintLayout.
 */
public final
class SearchListBinding2
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final AppCompatEditText editText;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final RecyclerView recycler;
    
    @NonNull
    public final LinearLayoutCompat linearLayout;
    
    /**
     * layoutInner is a separate ConstraintLayout from the root; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout layoutInner;
    
    @NonNull
    public final View view;
    
    /**
     * The two ConstraintLayout arguments share a type, so the root must be passed first and the
     * inner layout seventh.
     */
    public
    SearchListBinding2(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull AppCompatEditText editText,
        @NonNull ImageView image,
        @NonNull RecyclerView recycler,
        @NonNull LinearLayoutCompat linearLayout,
        @NonNull ConstraintLayout layoutInner,
        @NonNull View view
    ) {
        this.layout = layout;
        this.button = button;
        this.editText = editText;
        this.image = image;
        this.recycler = recycler;
        this.linearLayout = linearLayout;
        this.layoutInner = layoutInner;
        this.view = view;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
