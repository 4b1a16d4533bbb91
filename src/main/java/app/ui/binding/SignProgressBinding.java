/*
 * Binds an already-inflated ConstraintLayout to typed references for its group, images, progress
 * indicator and texts. bind checks each required child in a fixed order and builds the binding
 * only when every lookup succeeds. Otherwise it throws, naming the first missing view.
 * SignHeaderBinding reaches this class through bind on its included signBinding view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.valmetor.mydmv.android.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final
class SignProgressBinding
    implements ViewBinding {
    
    /**
     * bind passes the same root view for both layout and signView, so the two fields refer to one
     * object.
     */
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final Group groupNumber;
    
    @NonNull
    public final ShapeableImageView imgSign;
    
    @NonNull
    public final CircularProgressIndicator progressSign;
    
    @NonNull
    public final ConstraintLayout signView;
    
    @NonNull
    public final AppCompatTextView tvNameSign;
    
    @NonNull
    public final AppCompatTextView tvNumber;
    
    @NonNull
    public final AppCompatTextView tvPercentProgress;
    
    /**
     * Fields are stored as given with no checks; only bind verifies that each view exists before
     * calling this.
     */
    public
    SignProgressBinding(
        @NonNull ConstraintLayout layout,
        @NonNull Group groupNumber,
        @NonNull ShapeableImageView imgSign,
        @NonNull CircularProgressIndicator progressSign,
        @NonNull ConstraintLayout contentLayout,
        @NonNull AppCompatTextView tvNameSign,
        @NonNull AppCompatTextView tvNumber,
        @NonNull AppCompatTextView tvPercentProgress
    ) {
        this.layout = layout;
        this.groupNumber = groupNumber;
        this.imgSign = imgSign;
        this.progressSign = progressSign;
        this.signView = contentLayout;
        this.tvNameSign = tvNameSign;
        this.tvNumber = tvNumber;
        this.tvPercentProgress = tvPercentProgress;
    }
    
    @NonNull
    public static
    SignProgressBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a check fails it still holds the ID that
        // was not found, and the error below reports it.
        int id;
        id = R.id.groupNumber;
        Group groupNumber = (Group) ViewBindings.findChildViewById(rootView, id);
        if (groupNumber != null) {
            id = R.id.imgNumber;
            // imgNumber must be present but is not kept in the binding
            ShapeableImageView imgNumber = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNumber != null) {
                id = R.id.imgSign;
                ShapeableImageView imgSign = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgSign != null) {
                    id = R.id.progressSign;
                    CircularProgressIndicator progressSign = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                    if (progressSign != null) {
                        // The root is cast only after four lookups have succeeded. If it is not a
                        // ConstraintLayout, a ClassCastException is thrown instead of the
                        // missing-view error.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        id = R.id.tvNameSign;
                        AppCompatTextView tvNameSign = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvNameSign != null) {
                            id = R.id.tvNumber;
                            AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvNumber != null) {
                                id = R.id.tvPercentProgress;
                                AppCompatTextView tvPercentProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvPercentProgress != null) {
                                    // This point is reached only when all seven lookups return
                                    // non-null. constraintLayout is passed twice, once for layout
                                    // and once for contentLayout.
                                    return new SignProgressBinding(constraintLayout, groupNumber, imgSign, progressSign, constraintLayout, tvNameSign, tvNumber, tvPercentProgress);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control lands here on the first null lookup. For example, if every view up to tvNameSign
        // is found but tvNumber is absent, id is R.id.tvNumber. The message then ends with its
        // full resource name in package:id/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null. Callers therefore fail at bind time instead of
        // meeting a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        return layout;
    }
}
