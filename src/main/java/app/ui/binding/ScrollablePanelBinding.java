package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with two buttons, two Groups, a progress bar, a list inside
 * a NestedScrollView, and two texts.
 */
public final
class ScrollablePanelBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton buttonA;
    
    @NonNull
    public final AppCompatButton buttonB;
    
    /**
     * groupA and groupB are ConstraintLayout Groups; setting either one's visibility applies to
     * every view it references.
     */
    @NonNull
    public final Group groupA;
    
    @NonNull
    public final Group groupB;
    
    @NonNull
    public final ProgressBar progress;
    
    @NonNull
    public final RecyclerView recycler;
    
    @NonNull
    public final NestedScrollView scroll;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    @NonNull
    public final View view;
    
    /**
     * Eleven arguments with repeated types; two buttons, Groups or texts passed in swapped order
     * compile but bind the wrong views.
     */
    public
    ScrollablePanelBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton buttonA,
        @NonNull AppCompatButton buttonB,
        @NonNull Group groupA,
        @NonNull Group groupB,
        @NonNull ProgressBar progress,
        @NonNull RecyclerView recycler,
        @NonNull NestedScrollView scroll,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB,
        @NonNull View view
    ) {
        this.layout = layout;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.groupA = groupA;
        this.groupB = groupB;
        this.progress = progress;
        this.recycler = recycler;
        this.scroll = scroll;
        this.textA = textA;
        this.textB = textB;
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
