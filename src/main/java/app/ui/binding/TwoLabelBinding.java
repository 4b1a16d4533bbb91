/*
 * Binds the item_answer_discussion layout, a constraint-layout root holding two labels. inflate
 * hands inflation and the attach decision to BoundViews.inflate. It then fetches each label by id
 * through BoundViews.find and passes the root and labels to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valmetor.mydmv.android.databinding.BoundViews;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  public TwoLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The object BoundViews.inflate returns is cast to ConstraintLayout, so it must be one or a
   * ClassCastException is thrown. The ids are looked up in the order firstLabel, then secondLabel,
   * matching the constructor.
   */
  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = BoundViews.inflate(inflater, R.layout.item_answer_discussion, parent, attachToParent);
    return new TwoLabelBinding((ConstraintLayout) root, BoundViews.find(root, R.id.firstLabel),
        BoundViews.find(root, R.id.secondLabel));
  }
}
