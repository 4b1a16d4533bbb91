/*
 * Shows the report confirmation. Its continue button closes this dialog and, when it was opened
 * from ReportCommentDialog, closes that parent too.
 */
package app.community

import android.os.Bundle
import android.view.View
import app.ui.setOnDebouncedClickListener
import app.binding.viewBinding
import com.valmetor.mydmv.android.databinding.FragmentDialogReportResultBinding

class ReportResultDialog : ReportResultDialogBase() {
    private val binding: FragmentDialogReportResultBinding by viewBinding(FragmentDialogReportResultBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnContinue.setOnDebouncedClickListener {
            dismiss()
            ((parentFragment as? ReportCommentDialog)?.dismiss())
        }
    }

    companion object
}
