/*
 * Gives typed access to the views of one list-item layout. inflate builds them from the layout
 * resource and hands the root to bind, which casts it to ConstraintLayout and finds eight children
 * by id. The private constructor stores them unchanged, so each field holds the exact view found
 * for its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.databinding.BoundViews;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/item_billing.xml: one plan card of the paywall list. */
public final class ItemBillingBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * card is a second ConstraintLayout, found by id under the root, and a different object from
     * the rootView that getRoot returns.
     */
    @NonNull public final ConstraintLayout card;
    @NonNull public final View viewTop;
    @NonNull public final View viewTmpTop;
    @NonNull public final AppCompatTextView tvMostPopular;
    @NonNull public final AppCompatTextView tvTitle;
    @NonNull public final AppCompatTextView tvPrice;
    @NonNull public final AppCompatTextView tvDescription;
    @NonNull public final View viewTmpBottom;

    private ItemBillingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card, @NonNull View viewTop, @NonNull View viewTmpTop, @NonNull AppCompatTextView tvMostPopular, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvDescription, @NonNull View viewTmpBottom) {
        this.rootView = rootView;
        this.card = card;
        this.viewTop = viewTop;
        this.viewTmpTop = viewTmpTop;
        this.tvMostPopular = tvMostPopular;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvDescription = tvDescription;
        this.viewTmpBottom = viewTmpBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root starts outside any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(BoundViews.inflate(inflater, R.layout.item_billing, parent, attachToParent));
    }

    @NonNull
    public static ItemBillingBinding bind(@NonNull View rootView) {
        // viewTop, viewTmpTop and viewTmpBottom are plain Views and the four texts share a type,
        // so only the order of the finds keeps each view in its field. The root cast runs before
        // any lookup.
        return new ItemBillingBinding((ConstraintLayout) rootView, find(rootView, R.id.card),
                find(rootView, R.id.viewTop), find(rootView, R.id.viewTmpTop), find(rootView, R.id.tvMostPopular),
                find(rootView, R.id.tvTitle), find(rootView, R.id.tvPrice), find(rootView, R.id.tvDescription),
                find(rootView, R.id.viewTmpBottom));
    }
}
