/*
 * On click, posts an empty Bundle under "request_has_show_rating_app" to the dialog's fragment
 * result listeners, then dismisses the dialog.
 */
package courses.detail.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.valmetor.mydmv.android.ui.courses.detail.EnjoyLearningDialogFragment

internal class DismissRatingClick(
	private val detailFragment: EnjoyLearningDialogFragment,
) : (View) -> Unit {
	override fun invoke(it: View) {
		detailFragment.setFragmentResult("request_has_show_rating_app", Bundle())
		detailFragment.dismiss()
	}
}
