/*
 * Collects ten views of an already-inflated layout into final public fields. bind casts the given
 * root to ConstraintLayout and calls find once per constructor slot: the three Groups first, then
 * the list, the tabs and the four plain views. It creates no views itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binding for a ConstraintLayout root with a tab strip, a list, three Groups and four plain views.
 */
public final
class FragmentSavedBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    /**
     * Each Group sets visibility for the views it references, so two Groups sharing a view can
     * override each other.
     */
    @NonNull
    public final Group groupMessBookmark;
    
    @NonNull
    public final Group groupMessMissed;
    
    @NonNull
    public final Group groupMissed;
    
    @NonNull
    public final RecyclerView recyclerviewQuestion;
    
    @NonNull
    public final TabLayout tabSaved;
    
    @NonNull
    public final View viewMissed;
    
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
    FragmentSavedBinding(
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
        // groupA, groupB and groupC fill groupMessBookmark, groupMessMissed and groupMissed in
        // that order, the same order as the first three finds in bind.
        this.groupMessBookmark = groupA;
        this.groupMessMissed = groupB;
        this.groupMissed = groupC;
        this.recyclerviewQuestion = recycler;
        this.tabSaved = tabs;
        // Only the first plain view is renamed, viewA into viewMissed; viewB, viewC and viewD keep
        // their parameter names.
        this.viewMissed = viewA;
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

    /**
     * Static, so callers need no instance; each call builds a new binding, even when given the
     * same root again.
     */
    @NonNull
    public static FragmentSavedBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the view passed is not a ConstraintLayout, for
        // example a child of the layout rather than its top view; it runs before any find call.
        return new FragmentSavedBinding((ConstraintLayout) rootView, find(rootView, R.id.groupMessBookmark),
                find(rootView, R.id.groupMessMissed), find(rootView, R.id.groupMissed),
                find(rootView, R.id.recyclerviewQuestion), find(rootView, R.id.tabSaved),
                find(rootView, R.id.viewMissed), find(rootView, R.id.viewB), find(rootView, R.id.viewC),
                find(rootView, R.id.viewD));
    }
}
