/*
 * Handles a successful code check by showing RedeemSuccessDialog, marking the PaywallSettings
 * holder ready if it holds a value, saving the entered code, and restyling the field from error to
 * normal with the hint hidden.
 */
package app.paywall.dialog

import android.content.res.ColorStateList
import app.ui.setGone
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings

fun RedeemDialogFragment.handleRequestCheckSuccess() {
    RedeemSuccessDialog().show(
        parentFragmentManager,
        RedeemSuccessDialog::class.java.name
    )
    PaywallSettings.holder.get()?.ready = true
    viewModel.saveReferralCode(binding.inputField.text.toString())

    binding.inputField.background =
        requireContext().getDrawable(R.drawable.bg_btn_blue)
    // Restores the tint that the error styling set to null.
    binding.inputField.backgroundTintList = ColorStateList.valueOf(
        requireContext().getColor(R.color.windowBackground)
    )
    binding.hintText.setGone()
}
