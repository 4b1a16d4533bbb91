/*
 * Shows an upsell bottom sheet with an upgrade preview built from the fragment arguments.
 * onCreateView inflates the layout, checks each required view and builds the binding.
 * onViewCreated then uses that binding to fill the preview text and attach the click handlers.
 * Because binding is lateinit, it can be used only after onCreateView has returned normally.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.setOnDebouncedClickListener
import app.ui.binding.ButtonImageListBinding
import app.ui.paywall.BottomSheetFragment
import androidx.viewbinding.ViewBindings as ViewFinder
import com.valmetor.mydmv.android.R

class UpSaleDialogFragment : BottomSheetFragment() {
    lateinit var binding: ButtonImageListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_up_sale_dialog, container, false)

        // Required views are looked up in order; missingId holds the one that was not found.
        var missingId = R.id.btnContinue
        val btnContinue = ViewFinder.findChildViewById<AppCompatButton>(inflate, R.id.btnContinue)
        if (btnContinue != null) {
            missingId = R.id.imgClose
            val imgClose = ViewFinder.findChildViewById<AppCompatImageView>(inflate, R.id.imgClose)
            if (imgClose != null) {
                missingId = R.id.imgMain
                // imgMain, tvTitle and tvUpgrade are only checked for presence; they are not
                // passed into the binding.
                if (ViewFinder.findChildViewById<ImageView>(inflate, R.id.imgMain) != null) {
                    missingId = R.id.llUpgrade
                    val llUpgrade = ViewFinder.findChildViewById<LinearLayoutCompat>(inflate, R.id.llUpgrade)
                    if (llUpgrade != null) {
                        missingId = R.id.tvTitle
                        if (ViewFinder.findChildViewById<TextView>(inflate, R.id.tvTitle) != null) {
                            missingId = R.id.tvUpgrade
                            if (ViewFinder.findChildViewById<TextView>(inflate, R.id.tvUpgrade) != null) {
                                missingId = R.id.tvUpgradePreview
                                val tvUpgradePreview =
                                    ViewFinder.findChildViewById<TextView>(inflate, R.id.tvUpgradePreview)
                                if (tvUpgradePreview != null) {
                                    // The cast assumes the layout's top-level view is a
                                    // ConstraintLayout; any other type throws ClassCastException
                                    // here.
                                    val root = inflate as ConstraintLayout
                                    binding = ButtonImageListBinding(
                                        root,
                                        btnContinue,
                                        imgClose,
                                        llUpgrade,
                                        tvUpgradePreview
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the first missing view; for
        // example, a missing imgClose leaves missingId at R.id.imgClose.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the preview text keeps its layout value, and a missing key passes null
        // into the formatting.
        arguments?.let { args ->
            binding.textView.text = getString(
                R.string.preview_upsale_month,
                args.getString("product_upsale_price"),
                args.getString("product_upsale_name")
            )
        }

        // All three listeners are attached only after the binding exists, and each handler is
        // constructed with this fragment.
        binding.btnContinue.setOnDebouncedClickListener(PaywallOptOutOffClick(this))
        binding.llUpgrade.setOnDebouncedClickListener(PaywallOptOutOnClick(this))
        binding.imgClose.setOnDebouncedClickListener(PaywallRefreshClick(this))
    }
}
