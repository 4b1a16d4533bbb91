package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import viewbinding.ViewBinding;

/**
 * Two sign-progress panels split by a divider, shown or hidden together through the group.
 */
public final class DualPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Group group;
    @NonNull public final View divider;
    /**
     * The panels are nested bindings, each owning its own views.
     */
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
        this.group = group;
        this.divider = divider;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }
}
