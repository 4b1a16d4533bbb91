/*
 * Builds a dialog where the user enters a referral code and submits it. onCreateView inflates the
 * layout, checks that the required child views exist and packs five of them into binding.
 * onViewCreated then wires the close, claim and outside-tap clicks, sets invalidCode, forwards
 * view-model errors to the host activity and, after a delay, focuses the field. An empty field is
 * marked as wrong on the spot, while a non-empty one goes to checkReferralCode, whose flow calls
 * invalidCode on a normal error. binding must be assigned in onCreateView before onViewCreated
 * reads it.
 */
package app.paywall.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.onError
import app.ui.onSuccess
import app.ui.attachKeyboardPaddingListener
import app.ui.binding.SearchBarBinding
import app.ui.focusAndShowKeyboard
import app.ui.setOnDebouncedClickListener
import app.ui.setupHideKeyboard
import app.ui.setVisible
import app.viewmodel.bindCommonError
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.ui.collectFlow
import app.ui.paywall.BaseViewModel
import app.viewmodel.errorFlow
import com.valmetor.mydmv.android.ui.base.BaseActivity

class RedeemDialogFragment : HiltRedeemDialogBase() {

    /**
     * Assigned only in onCreateView, and reading it before then throws because it is lateinit.
     */
    internal lateinit var binding: SearchBarBinding
    override val viewModel by viewModels<InviteFriendViewModel>()

    /** Shows the field as wrong; set when the view is created. */
    var invalidCode: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_dialog_redeem_code, container, false)

        // Tìm view con theo ID, ném lỗi nếu layout thiếu view bắt buộc
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        // Ánh xạ các view để binding
        val button = requireChild<AppCompatButton>(R.id.btnClaim)
        // These views are only checked for presence and are not kept in binding, so a layout
        // missing one still fails with a NullPointerException naming the resource.
        requireChild<ConstraintLayout>(R.id.cslRedeem)
        val inputField = requireChild<AppCompatEditText>(R.id.edtReferral)
        val clearButton = requireChild<AppCompatImageButton>(R.id.imgClose)
        requireChild<AppCompatTextView>(R.id.tvSubTitle)
        requireChild<AppCompatTextView>(R.id.tvTitle)
        val hintText = requireChild<AppCompatTextView>(R.id.tvValidate)
        // The inflated root is cast to ConstraintLayout, so the layout's top view must be one or a
        // ClassCastException follows.
        binding = SearchBarBinding(
            root as ConstraintLayout,
            button,
            inputField,
            clearButton,
            hintText,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sự kiện click nút đóng dialog
        binding.clearButton.setOnDebouncedClickListener {
            dismiss()
        }

        // Sự kiện click nút xác nhận
        binding.button.setOnDebouncedClickListener {
            // Only zero-length text is flagged here, so text made of spaces is passed to
            // checkReferralCode as it is.
            if (binding.inputField.text?.isEmpty() == true) {
                binding.inputField.background =
                    requireContext().getDrawable(R.drawable.bg_error_outline_edt)
                // Clearing the tint lets the error drawable show its own colors;
                // handleRequestCheckSuccess sets a tint again later.
                binding.inputField.backgroundTintList = null
                binding.hintText.setVisible()
            } else {
                // Each tap that reaches here launches a new collection in lifecycleScope, which is
                // cancelled when the fragment's lifecycle ends.
                viewModel.checkReferralCode(binding.inputField.text.toString())
                    .bindLoading(viewModel)
                    .bindError(viewModel)
                    .bindCommonError(viewModel)
                    .onSuccess(CheckReferralCodeCoroutine(this, null))
                    .onError(normalAction = { invalidCode() })
                    .launchIn(lifecycleScope)
            }
        }

        // Nếu click vào vùng ngoài bị đóng dialog
        binding.root.setOnDebouncedClickListener {
            dismiss()
        }

        // Callback khi mã không hợp lệ
        this.invalidCode = {
            binding.inputField.background =
                requireContext().getDrawable(R.drawable.bg_error_outline_edt)
            binding.inputField.backgroundTintList = null
            binding.hintText.setVisible()
        }

        // Liên kết ViewModel
        bindViewModel(viewModel)

        // Xử lý bàn phím
        lifecycleScope.launch {
            // After 500 ms, each keyboard step runs only when the host is an
            // InviteContainerActivity, so with any other host none of them happen.
            delay(500)
            (activity as? InviteContainerActivity)?.focusAndShowKeyboard(binding.inputField)
            (activity as? InviteContainerActivity)?.let { setupHideKeyboard(it, binding.root) }
            (activity as? InviteContainerActivity)?.attachKeyboardPaddingListener(binding.root)
        }
    }

    /** Hands the view model's errors to the host screen, as the screens' base fragment does. */
    private fun bindViewModel(viewModel: BaseViewModel) {
        // Errors reach handleError only when the host activity is a BaseActivity; otherwise they
        // are collected and dropped.
        collectFlow(this, viewModel.errorFlow) { (activity as? BaseActivity)?.handleError(it) }
    }
}
