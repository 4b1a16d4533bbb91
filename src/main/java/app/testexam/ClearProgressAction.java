/*
 * Zero-argument Kotlin callback that switches off the loading state of the
 * TestExamDetailParentFragment it holds and returns Unit, as Function0 requires.
 */
package app.testexam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;

import kotlin.jvm.internal.Lambda;

public final class ClearProgressAction extends Lambda implements Function0 {
   public final TestExamDetailParentFragment fragment;

   public ClearProgressAction(TestExamDetailParentFragment parent) {
      // Arity 0 tells the Kotlin Lambda base this is a Function0.
      super(0);
      this.fragment = parent;
   }

   @Override
   public final Object invoke() {
      TestExamDetailParentFragment parent = this.fragment;
      parent.setLoading(false);
      return Unit.INSTANCE;
   }
}
