/*
 * On click, sends an empty result under "request_has_show_rating_app", the key ListenerAdapter
 * acts on, then dismisses the dialog.
 */
package courses.detail.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.valmetor.mydmv.android.ui.courses.detail.EnjoyLearningDialogFragment

class RatingRequestClickListener(private val fragment: EnjoyLearningDialogFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setFragmentResult(
            "request_has_show_rating_app",
            Bundle()
        )
        fragment.dismiss()
    }
}
