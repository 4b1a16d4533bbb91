/*
 * Click handler that opens the exam detail screen from the owner fragment's activity, with extras
 * added by PutMissedTestExtrasAction. It does nothing without an activity.
 */
package unlockdialog

import android.view.View
import app.ui.openActivity
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryFragment
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity

class MissedQuestionClickListener(val owner: UnlockCategoryFragment): (View)->Unit {
  override operator fun invoke(view: View) {
    owner.activity?.openActivity(TestExamDetailActivity::class.java, action = PutMissedTestExtrasAction)
  }
  
}
