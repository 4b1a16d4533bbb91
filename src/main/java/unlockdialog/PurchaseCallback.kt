/*
 * A no-argument callback run after a purchase. It finishes the fragment's host through
 * finishWithResult only when that host is an UnlockCategoryActivity.
 */
package unlockdialog

import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryFragment

/**
 * After a purchase from the unlock screen, that screen closes with RESULT_OK so the course
 * practice refreshes its paid state.
 */
class PurchaseCallback(val owner: UnlockCategoryFragment) : () -> Unit {
    /**
     * activity is null while the fragment is detached, and the safe cast also yields null for any
     * other host; in both cases nothing happens.
     */
    override operator fun invoke() {
        (owner.activity as? UnlockCategoryActivity)?.finishWithResult()
    }
}
