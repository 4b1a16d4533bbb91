/*
 * On show, stretches the BottomSheetDialog's sheet view to match its parent's height and sets its
 * behaviour to collapsed. If the sheet view is not found, nothing changes.
 */
package app.paywall

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.valmetor.mydmv.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetExpander : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // A null dialog or any other dialog type makes this cast throw.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
            R.id.design_bottom_sheet
        )
        bottomSheet?.also {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params makes the view apply the new height.
            it.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

}
