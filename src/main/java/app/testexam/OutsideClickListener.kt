/*
 * Handles a tap on the dialog frame the same way as the no button: timeUp is reset on a matching
 * parent and the dialog closes.
 */
package app.testexam

import android.view.View
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment

fun OutsideClickListener(dialog: TestExamCancelDialog): (View) -> Unit = {
    (dialog.parentFragment as? TestExamDetailParentFragment)?.timeUp = false
    dialog.dismiss()
}
