/*
 * Click handler that sends a back press to the owner fragment's activity, and does nothing when no
 * activity is attached.
 */
package unlockdialog

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryFragment

class ImgBackClickListener(val owner: UnlockCategoryFragment): (View)->Unit {
  override operator fun invoke(view: View) {
    owner.activity?.onBackPressedDispatcher?.onBackPressed()
  }
}
