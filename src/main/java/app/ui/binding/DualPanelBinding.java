/*
 * View binding for a layout with two progress panels, a divider and a constraint group. inflate
 * inflates the layout through BoundViews and finds each child by id. Each panel's view is then
 * wrapped in its own SignProgressBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class DualPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * Constraint group over several views in the layout, letting them be shown or hidden together.
     */
    @NonNull public final Group groupTrees;
    @NonNull public final View view;
    @NonNull public final SignProgressBinding firstPanel;
    @NonNull public final SignProgressBinding secondPanel;

    public DualPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group group,
            @NonNull View divider,
            @NonNull SignProgressBinding firstPanel,
            @NonNull SignProgressBinding secondPanel
    ) {
        this.root = root;
        this.groupTrees = group;
        this.view = divider;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull
    public static DualPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_course_two, parent, attachToParent);
        // The two panels are separate nested layouts, so each gets its own SignProgressBinding
        // built from the view found at its id.
        return new DualPanelBinding((ConstraintLayout) root, BoundViews.find(root, R.id.groupTrees),
                BoundViews.find(root, R.id.view), SignProgressBinding.bind(BoundViews.find(root, R.id.firstPanel)),
                SignProgressBinding.bind(BoundViews.find(root, R.id.secondPanel)));
    }
}
