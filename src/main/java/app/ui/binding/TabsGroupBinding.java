package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a ConstraintLayout root with a tab strip, a list, three Groups and four plain views.
 */
public final
class TabsGroupBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    /**
     * Each Group sets visibility for the views it references, so two Groups sharing a view can
     * override each other.
     */
    @NonNull
    public final Group groupA;
    
    @NonNull
    public final Group groupB;
    
    @NonNull
    public final Group groupC;
    
    @NonNull
    public final RecyclerView recycler;
    
    @NonNull
    public final TabLayout tabs;
    
    @NonNull
    public final View viewA;
    
    @NonNull
    public final View viewB;
    
    @NonNull
    public final View viewC;
    
    @NonNull
    public final View viewD;
    
    /**
     * Ten arguments of overlapping types; swapping two Groups or two Views compiles but binds the
     * wrong view.
     */
    public
    TabsGroupBinding(
        @NonNull ConstraintLayout layout,
        @NonNull Group groupA,
        @NonNull Group groupB,
        @NonNull Group groupC,
        @NonNull RecyclerView recycler,
        @NonNull TabLayout tabs,
        @NonNull View viewA,
        @NonNull View viewB,
        @NonNull View viewC,
        @NonNull View viewD
    ) {
        this.layout = layout;
        this.groupA = groupA;
        this.groupB = groupB;
        this.groupC = groupC;
        this.recycler = recycler;
        this.tabs = tabs;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.viewD = viewD;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout.
        return layout;
    }
}
