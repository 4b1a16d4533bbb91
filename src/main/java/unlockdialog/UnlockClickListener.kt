/*
 * Click handler that starts a purchase through the owner fragment's paywall dialog. It passes a
 * lesson limit condition, the fragment's category_condition argument and a PurchaseCallback for
 * the owner, and does nothing when the dialog is null.
 */
package unlockdialog

import android.view.View
import app.analytics.FeatureKey
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryFragment

class UnlockClickListener(val owner: UnlockCategoryFragment):(View)->Unit {
  override operator fun invoke(view: View) {
    owner.paywallDialog?.startPurchase(
      condition = FeatureKey.LESSON.value,
      conditionType = PaywallLauncher.Condition.LIMIT,
      categoryCondition = owner.arguments?.getString("category_condition"),
      onPurchased = PurchaseCallback(owner),
    )
  }
  
}
