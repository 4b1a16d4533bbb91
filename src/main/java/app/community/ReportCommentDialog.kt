/*
 * Shows a dialog that lists report reasons for a comment and submits the chosen one through
 * CommunityDetailViewModel. The reason list is filled in onViewCreated and handed to
 * ReportAdapter, whose selection callback writes selectedReasonIndex. The submit click reads that
 * index and the ARG_COMMENT_ID argument and turns on the parent's loading state. On success it
 * opens ReportResultDialog as a child.
 */
package app.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.onError
import app.ui.onSuccess
import app.ui.paywall.PaywallBaseFragment
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentDialogReportCommentBinding
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailViewModel
import kotlinx.coroutines.flow.launchIn

class ReportCommentDialog : InjectableFragment() {

    private val reasons: ArrayList<String> = ArrayList<String>()
    /**
     * Starts at 0, so if the user never picks a reason, the first one (spam or advertising) is
     * submitted.
     */
    @JvmField var selectedReasonIndex: Int = DEFAULT_VALUE
    private lateinit var binding: FragmentDialogReportCommentBinding
    /**
     * viewModels() scopes this view model to the dialog itself, so it is a separate instance from
     * any view model held by the parent fragment.
     */
    private val viewModel2: CommunityDetailViewModel by viewModels()


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentDialogReportCommentBinding.inflate(inflater, container, false).also { this.binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imgClose.setOnDebouncedClickListener {
            dismiss()
        }

        binding.btnSubmit.setOnDebouncedClickListener {
            // This is null when there are no arguments or the key is missing, and the null is
            // passed on to reportComment unchanged.
            val commentId = arguments?.getString("ARG_COMMENT_ID")
            (parentFragment as? PaywallBaseFragment)?.setLoading(true)
            // getOrNull yields null instead of throwing when the index falls outside the reason
            // list.
            viewModel2.reportComment(commentId, reasons.getOrNull(selectedReasonIndex))
                    .onSuccess {
                        (parentFragment as? PaywallBaseFragment)?.setLoading(false)
                        // The dialog is shown on childFragmentManager so its parentFragment is
                        // this dialog, which lets its continue button dismiss both.
                        ReportResultDialog().show(childFragmentManager, null)
                    }
                    .onError {
                        (parentFragment as? PaywallBaseFragment)?.setLoading(false)
                    }
                    .onError(action = ReportResultCoroutine(this, null))
                    .launchIn(lifecycleScope)
        }

        // A tap on the root view outside the inner controls also closes the dialog.
        binding.root.setOnDebouncedClickListener {
            dismiss()
        }

        // The order of these entries defines the indices the adapter reports, for example index 3
        // is terrorism and index 6 is suicide or self-injury.
        reasons.add(getString(R.string.discussion_report_spam_advertising))
        reasons.add(getString(R.string.discussion_report_sexual_harassment))
        reasons.add(getString(R.string.discussion_report_other_harassment))
        reasons.add(getString(R.string.discussion_report_terrorism))
        reasons.add(getString(R.string.discussion_report_hate_speech))
        reasons.add(getString(R.string.discussion_report_false_information))
        reasons.add(getString(R.string.discussion_report_suicide_of_self_injury))

        // The adapter gets this same list instance and reports taps back as indices into it.
        val adapter = ReportAdapter(reasons)
        adapter.onSelectionChanged = { index ->
            selectedReasonIndex = index
        }
        binding.recyclerViewFilterTag.adapter = adapter
    }
}
