package app.ui.paywall

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.valmetor.mydmv.android.R.id as ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.collectFlow
import app.viewmodel.errorFlow
import app.viewmodel.loadingFlow

/**
 * Handles dialog show callback:
 *  - stretches the sheet to full height and expands it;
 *  - keeps the sheet expanded when the user drags it;
 *  - listens to view-model error/loading flows.
 */
class BottomSheetShowListener(
    val fragment: BottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        with(fragment) {
            // The cast throws if this listener is attached to anything other than a
            // BottomSheetDialog.
            val d = di as BottomSheetDialog
            // Make the sheet fill the screen height and expand it.
            val sheet = d.findViewById<View>(ViewIds.design_bottom_sheet)
            // With no design_bottom_sheet view, sizing and drag handling are skipped but the flows
            // are still collected.
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                val layoutParams = sheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning layoutParams makes the view apply the new height; changing the field
                // alone is not enough.
                sheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Set up behavior callbacks to keep the sheet open and usable
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Forcing EXPANDED as soon as dragging starts keeps the user from sliding
                        // the sheet down or dismissing it by drag.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }

            // Listen to view-model events (errors and loading) if available
            viewModel?.let { vm ->
                collectFlow(this, vm.errorFlow) { error ->
                    onAdClosedListener()
                    (parentFragment as? PaywallBaseFragment)?.setLoading(false)
                }

                // Both collectors are tied to this fragment through collectFlow; with a null
                // viewModel nothing is collected.
                collectFlow(this, vm.loadingFlow) { loading ->
                    (parentFragment as? PaywallBaseFragment)?.setLoading(
                        loading
                    )
                }
            }
        }
    }
}
