/*
 * Success dialog whose OK text closes the dialog itself and, when it is a child of
 * RedeemDialogFragment, that parent dialog too. Its binding is built lazily by
 * RedeemSuccessBindingFactory from the inflated view.
 */
package app.paywall.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.viewBinding
import app.ui.binding.TextOnlyBinding
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R

class RedeemSuccessDialog : HiltRedeemSuccessDialogBase() {
    private val binding: TextOnlyBinding by viewBinding(RedeemSuccessBindingFactory)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textView.setOnDebouncedClickListener {
            (parentFragment as? RedeemDialogFragment)?.dismiss()
            // The parent is dismissed first; if parentFragment is not a RedeemDialogFragment, only
            // this dialog closes.
            dismiss()
        }
    }

    companion object

    object RedeemSuccessBindingFactory : (View) -> TextOnlyBinding {
        override fun invoke(view: View): TextOnlyBinding {
            // This throws a NullPointerException naming the missing resource if the layout has no
            // tvOk view.
            val textView = view.findViewById<AppCompatTextView>(R.id.tvOk) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tvOk)}"
            )
            // The title view is required by the layout but not kept in the binding
            view.findViewById<AppCompatTextView>(R.id.tvTitle) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitle)}"
            )
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            val binding = TextOnlyBinding(
                view as ConstraintLayout,
                textView
            )
            return binding
        }
    }
}
