/*
 * Click handler that closes the screen through the activity's back dispatcher, first setting the
 * result to OK when a message was sent.
 */
package dorvizo

import android.app.Activity
import android.view.View
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment

internal class CloseClickListener(val fragment: DorviZoFragment) : (View ) -> Unit {
    override fun invoke(p1: View) {
        if (fragment.hasSentMessage) {
            fragment.activity?.setResult(Activity.RESULT_OK);
        }
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
