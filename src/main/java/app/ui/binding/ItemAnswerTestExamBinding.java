/*
 * Inflates the item_answer_test_exam layout and checks its required children before wrapping them.
 * The two-argument inflate does the lookup without attaching; the three-argument one calls it,
 * then adds the root to parent when asked. A missing child raises a NullPointerException naming
 * that resource instead of returning a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmetor.mydmv.android.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAnswerTestExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton radioButton;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ConstraintLayout answerContainer;

  public ItemAnswerTestExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton radioButton, @NonNull TextView answerText,
      @NonNull ConstraintLayout answerContainer) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.answerText = answerText;
    this.answerContainer = answerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerTestExamBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Passing attachToRoot as false lets parent supply layout params without the root being added
    // to it; parent may be null.
    View root = inflater.inflate(R.layout.item_answer_test_exam, parent, false);
    // id holds the view being looked up, so a missing one can be named in the error
    int id = R.id.radioBtn;
    AppCompatButton radioButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.radioBtn);
    if (radioButton != null) {
      id = R.id.tvAnswer;
      TextView answerText = (TextView) ViewBindings.findChildViewById(root, R.id.tvAnswer);
      if (answerText != null) {
        ConstraintLayout itemAnswerTest = (ConstraintLayout) root;
        // The root itself serves as the answer container, so rootView and answerContainer refer to
        // the same object.
        return new ItemAnswerTestExamBinding(itemAnswerTest, radioButton, answerText, itemAnswerTest);
      }
    }
    // Reached when a lookup fails; id then names the first missing view, such as tvAnswer when
    // only radioBtn was found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates the layout and adds it to parent when attachToParent is set. */
  @NonNull
  public static ItemAnswerTestExamBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    ItemAnswerTestExamBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; it runs only after both lookups
      // have succeeded.
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
