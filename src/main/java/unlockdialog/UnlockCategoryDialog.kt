/*
 * Bottom sheet that shows an unlock offer within the paywall flow. onCreateView inflates and binds
 * the layout. onViewCreated then shows the host PaywallActivity's offer token as the price and
 * wires two debounced buttons. Close flags the paywall parent, or else the activity, and then
 * dismisses. Unlock selects the activity's fallback offer.
 */
package unlockdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.paywall.getOfferToken
import app.ui.binding.OverlayCardBinding
import app.ui.paywall.BottomSheetFragment
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

class UnlockCategoryDialog() : BottomSheetFragment() {
  companion object
  
  /**
   * Assigned in onCreateView; reading it before that throws.
   */
  private lateinit var binding: OverlayCardBinding
  
  override fun onCreateView(
    inflater : LayoutInflater,
    container : ViewGroup?,
    savedInstanceState : Bundle?
  ): View {
    val view =
      inflater.inflate(R.layout.fragment_unlock_category_dialog, container, false)
    binding = OverlayCardBinding.bind(view)
    return view
  }
  
  override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
    val act = activity as? PaywallActivity
    act?.fallbackOffer?.let {
      val price = it.getOfferToken()
      binding.tvPrice.text = price
    }
    binding.imgClose.setOnDebouncedClickListener {
      // A BottomDialogPaywallFragment parent receives the ready flag. The activity's prompt flag
      // is set only when there is no such parent.
      val parentHandler = parentFragment as? BottomDialogPaywallFragment
      if (parentHandler != null) {
        parentHandler.isPaywallReady = true
      } else {
        (activity as? PaywallActivity)?.unlockPromptShown = true
      }
      dismiss()
    }
    
    binding.btnUnlock.setOnDebouncedClickListener {
      val activityHandler = activity
      val sku = when(activityHandler){
        is PaywallActivity -> activityHandler.fallbackOffer
        else -> null
      }
      // Nothing is selected when the host is not a PaywallActivity or has no fallback offer.
      if(sku != null)
        (activityHandler as? PaywallActivity)?.setSelectedOffer(sku)
    }
  }
}
