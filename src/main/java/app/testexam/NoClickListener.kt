/*
 * Builds the no-button handler: it clears timeUp when the parent is a
 * TestExamDetailParentFragment, then dismisses the dialog.
 */
package app.testexam

import android.view.View
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment

fun NoClickListener(dialog: TestExamCancelDialog): (View) -> Unit = {
    (dialog.parentFragment as? TestExamDetailParentFragment)?.timeUp = false
    dialog.dismiss()
}
