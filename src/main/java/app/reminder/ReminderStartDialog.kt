/*
 * Dialog-style screen that shows one ExamType passed in its arguments and offers three taps: the
 * root dismisses it, while close and start each show an ad tagged "Reminder Start" before running
 * a different action.
 */
package app.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.setOnDebouncedClickListener as safeClick
import app.data.models.ExamType
import app.ui.binding.FrameItemBinding

class ReminderStartDialog : HiltFragmentBase() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so later uses see it set.
     */
    lateinit var binding: FrameItemBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrameItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no "exam_type" argument the card keeps whatever text and image the layout defines.
        arguments?.getParcelable<ExamType>("exam_type")?.let {
            binding.tvDescriptionTest.text = requireContext().getString(it.description)
            binding.tvTitleTest.text = requireContext().getString(it.titleExam)
            binding.imgTest.setImageResource(it.srcIconExam)
        }

        binding.viewRoot.safeClick { dismiss() }
        binding.imgClose.safeClick {
            // The action runs inside the ad callback, so it happens only after showAd calls back.
            showAd("Reminder Start") { ResultReloadAction(this).invoke() }
        }
        binding.btnStart.safeClick {
            showAd("Reminder Start") { ExamTypeReloadAction(this).invoke() }
        }
    }
}
