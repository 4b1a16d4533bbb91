/*
 * Zero-argument callback that calls submitExam on the TestExamDetailParentFragment it holds and
 * returns Unit; ShowPaywallOnLimit hands one to PaywallLauncher.startPurchase.
 */
package app.testexam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;

import kotlin.jvm.internal.Lambda;

public final class ExamStartAction extends Lambda implements Function0 {
   public final TestExamDetailParentFragment fragment;

   public ExamStartAction(TestExamDetailParentFragment parent) {
      super(0);
      this.fragment = parent;
   }

   @Override
   public final Object invoke() {
      this.fragment.submitExam();
      return Unit.INSTANCE;
   }
}
