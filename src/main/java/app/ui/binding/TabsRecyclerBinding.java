package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a ConstraintLayout root with tabs, a list, an image button and two Groups; all
 * eleven references are fixed at construction.
 */
public final
class TabsRecyclerBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatImageView imageView;
    
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * toggling it affects views outside this field.
     */
    @NonNull
    public final Group groupFirst;
    
    @NonNull
    public final Group groupSecond;
    
    @NonNull
    public final AppCompatImageButton imageButton;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final AppCompatTextView textView;
    
    /**
     * Plain View fields carry no widget behaviour of their own; only their position and visibility
     * matter here.
     */
    @NonNull
    public final View viewFirst;
    
    @NonNull
    public final View viewSecond;
    
    @NonNull
    public final View viewThird;
    
    public
    TabsRecyclerBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatImageView imageView,
        @NonNull Group groupFirst,
        @NonNull Group groupSecond,
        @NonNull AppCompatImageButton imageButton,
        @NonNull RecyclerView recyclerView,
        @NonNull TabLayout tabLayout,
        @NonNull AppCompatTextView textView,
        @NonNull View viewFirst,
        @NonNull View viewSecond,
        @NonNull View viewThird
    ) {
        this.layout = layout;
        this.imageView = imageView;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
