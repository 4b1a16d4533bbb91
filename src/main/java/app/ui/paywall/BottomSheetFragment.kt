package app.ui.paywall

import android.app.Dialog
import android.os.Bundle
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BottomSheetFragment(): BaseBottomSheetFragment() {
    var viewModel: AppComponent? = null
    /**
     * Defaults to a shared no-op so callers can invoke it without a null check.
     */
    var onAdClosedListener: () -> Unit = NoOpAction

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    override fun o0(savedInstanceState: Bundle?): Dialog = with(this){
        q0()
        // Create BottomSheetDialog; the show listener makes it full-screen height and expands it
        val dialog = BottomSheetDialog(o(), A0)
        // Size and expansion are applied on show because the sheet view and its behavior are only
        // looked up from the dialog there.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        dialog
    }


    /**
     * With no BaseActivity host the ad is not shown and the callback is never invoked.
     */
    fun showAd(adPlacement: String, onAdClosedListener: ()->Unit){
        val activity = activity as? BaseActivity
        activity?.showInterstitialAd(adPlacement, onAdClosedListener)
    }

}
