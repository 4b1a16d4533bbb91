/*
 * Binds the item_course_one layout, whose root is a ConstraintLayout, to typed fields. inflate
 * inflates the layout through BoundViews and finds each child by ID. The child with ID signBinding
 * is bound on its own by SignProgressBinding.bind, so this binding holds a nested binding for that
 * included block.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final
class SignHeaderBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final Group groupTrees;
    
    @NonNull
    public final View view;
    
    @NonNull
    public final AppCompatImageView imgTree2;
    
    @NonNull
    public final AppCompatImageView imgTree4;
    
    /**
     * This is a nested binding whose own root is the view with ID signBinding, not this layout.
     */
    @NonNull
    public final SignProgressBinding signBinding;
    
    public
    SignHeaderBinding(
        @NonNull ConstraintLayout layout,
        @NonNull Group group,
        @NonNull View view,
        @NonNull AppCompatImageView imageA,
        @NonNull AppCompatImageView imageB,
        @NonNull SignProgressBinding signBinding
    ) {
        this.layout = layout;
        this.groupTrees = group;
        this.view = view;
        // imageA and imageB map to imgTree2 and imgTree4 in that order, matching the lookup order
        // in inflate.
        this.imgTree2 = imageA;
        this.imgTree4 = imageB;
        this.signBinding = signBinding;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        return layout;
    }

    @NonNull
    public static SignHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = BoundViews.inflate(inflater, R.layout.item_course_one, parent, attachToParent);
        // The nested bind throws a NullPointerException naming the first child it cannot find. A
        // missing view inside the included block therefore fails here, while this binding is still
        // being built.
        return new SignHeaderBinding((ConstraintLayout) root, BoundViews.find(root, R.id.groupTrees),
                BoundViews.find(root, R.id.view), BoundViews.find(root, R.id.imgTree2),
                BoundViews.find(root, R.id.imgTree4),
                SignProgressBinding.bind(BoundViews.find(root, R.id.signBinding)));
    }
}
