/*
 * Zero-argument callback that logs the exam type whose result is being opened. It then launches
 * TestExamResultActivity with a slide-in transition through the parent fragment's result launcher,
 * passing PutQuestionsArgs built from that fragment.
 */
package app.testexam;

import android.os.BaseBundle;

import com.valmetor.mydmv.android.ui.result.TestExamResultActivity;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;

import androidx.activity.result.ActivityResultLauncher;
import app.ui.ActivityExKt;
import app.analytics.AnalyticsTracker;
import app.data.models.ExamType2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExamResultNavigation extends Lambda implements Function0 {
   public final TestExamDetailParentFragment fragment;

   public ExamResultNavigation(TestExamDetailParentFragment parent) {
      super(0);
      this.fragment = parent;
   }

   @Override
   public final Object invoke() {
      AnalyticsTracker tracker = this.fragment.analyticsTracker;
      // Without a tracker only the logging is skipped; navigation below still runs.
      if (tracker != null) {
         ExamType2[] entries = ExamType2.values();
         String valueTracking = null;
         ExamType2 examType = null;
         // Searches from the last entry backwards for the exam type given in the arguments
         for (int i = entries.length - 1; i >= 0; i--) {
            // Arguments are read on each pass, and if they are missing nothing matches. Going
            // backwards, the highest-index entry whose id equals id_type_exam wins. Because getInt
            // yields 0 for an absent key, an entry with id 0 would match in that case.
            BaseBundle arguments = this.fragment.getArguments();
            if (arguments != null && entries[i].getId() == arguments.getInt("id_type_exam")) {
               examType = entries[i];
               break;
            }
         }

         if (examType != null) {
            valueTracking = examType.getValueTracking();
         }
         // Nothing is logged when no type matches or its tracking value is null.
         if (valueTracking != null) {
            tracker.logEventWithParam("DMV_result_detail", "test_condition", valueTracking);
         }
      }
      TestExamDetailParentFragment parent = this.fragment;
      // Requires an attached fragment; requireActivity throws otherwise.
      ActivityExKt.launchForResultSlideIn((ActivityResultLauncher)parent.getResultLauncher(), parent.requireActivity(), TestExamResultActivity.class, new PutQuestionsArgs(this.fragment));
      return Unit.INSTANCE;
   }
}
