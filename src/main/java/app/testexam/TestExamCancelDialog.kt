/*
 * Shows a bottom sheet that asks the user to confirm cancelling or submitting a test exam.
 * onCreateView inflates the layout and checks its four views into binding, and onViewCreated then
 * fills the texts and wires the listeners, so binding must exist before onViewCreated runs. The no
 * button and the outer frame both reset the parent's timeUp and dismiss the dialog. The yes button
 * shows an ad and then the paywall check.
 */
package app.testexam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import android.widget.TextView
import app.ui.binding.FrameButtonBinding
import app.ui.paywall.BottomSheetFragment
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R

class TestExamCancelDialog : BottomSheetFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FrameButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_test_exam_cancel_dialog, container, false)
        // missingId moves ahead before each lookup (btnNo, btnYes, tvDescription, tvTitle), so the
        // exception names the first view that was not found.
        var missingId = R.id.btnNo
        val negativeButton = root.findViewById<AppCompatButton>(R.id.btnNo)
        if (negativeButton != null) {
            missingId = R.id.btnYes
            val positiveButton = root.findViewById<AppCompatButton>(R.id.btnYes)
            if (positiveButton != null) {
                missingId = R.id.tvDescription
                val messageText = root.findViewById<TextView>(R.id.tvDescription)
                if (messageText != null) {
                    missingId = R.id.tvTitle
                    val titleText = root.findViewById<TextView>(R.id.tvTitle)
                    if (titleText != null) {
                        // The root must be a FrameLayout; it is passed twice, as the binding root
                        // and as the frame that takes outside taps.
                        val frame = root as FrameLayout
                        binding = FrameButtonBinding(
                            frame,
                            positiveButton,
                            negativeButton,
                            titleText,
                            messageText,
                            frame
                        )
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle and a missing key both give false, which selects the submit texts; only
        // has_cancel true shows the cancel texts.
        val hasCancel = arguments?.getBoolean("has_cancel", false) ?: false
        if (hasCancel) {
            binding.titleText.text = getString(R.string.cancel_test_exam_title)
            binding.messageText.text = getString(R.string.cancel_test_exam_desc)
        } else {
            binding.titleText.text = getString(R.string.submit_text_exam_title)
            binding.messageText.text = getString(R.string.submit_text_exam_desc)
        }

        // Each factory closes over this dialog, so its handler acts on this instance and its
        // parent fragment.
        binding.negativeButton.setOnDebouncedClickListener (NoClickListener(this))
        binding.positiveButton.setOnDebouncedClickListener (ExitClickListener(this))
        // Taps that land on the root frame itself go to OutsideClickListener and close the dialog
        // like the no button.
        binding.contentFrame.setOnDebouncedClickListener (OutsideClickListener(this))
    }
}
