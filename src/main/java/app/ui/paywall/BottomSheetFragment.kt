package app.ui.paywall

import android.app.Dialog
import android.os.Bundle
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BottomSheetFragment(): BaseBottomSheetFragment() {
    open val viewModel: BaseViewModel? = null
    /**
     * Defaults to a shared no-op so callers can invoke it without a null check.
     */
    var onAdClosedListener: () -> Unit = NoOpAction

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = with(this){
        applyDialogStyle()
        // Create BottomSheetDialog; the show listener makes it full-screen height and expands it
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Size and expansion are applied on show because the sheet view and its behavior are only
        // looked up from the dialog there.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        dialog
    }


    /**
     * Gives the dialog the Material bottom-sheet theme, read as [getTheme] when it is created.
     */
    fun applyDialogStyle() {
        setStyle(STYLE_NORMAL, com.google.android.material.R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog)
    }

    /**
     * With no BaseActivity host the ad is not shown and the callback is never invoked.
     */
    fun showAd(adPlacement: String, onAdClosedListener: ()->Unit){
        val activity = activity as? BaseActivity
        activity?.showInterstitialAd(adPlacement, onAdClosedListener)
    }

}
