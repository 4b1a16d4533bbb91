/*
 * Renders each exam test in a fixed list as a history card. A card shows the type icon and label,
 * the formatted date, the time taken, and the correct count, percentage and progress bar. A
 * question counts as correct when its chosen answer index points to an answer flagged correct. A
 * click on a card's button sends the holder's adapter position to onPositionSelected, which does
 * nothing until it is assigned.
 */
package app.testhistory

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.ExamTest
import app.data.models.ExamType2 as ExamType
import app.ui.TextUtils2 as DateTextUtils
import app.ui.binding.ItemTestHistoryBinding
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R

class TestHistoryAdapter(
    private val tests: List<ExamTest>
) : RecyclerView.Adapter<TestHistoryAdapter.TestHolder>() {

    var onPositionSelected: (Int) -> Unit = NoOpIntCallback

    inner class TestHolder(
        val binding: ItemTestHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.button.setOnDebouncedClickListener {
                // The position is passed on without a check and is -1 (NO_POSITION) when the
                // holder has no current position.
                onPositionSelected(adapterPosition)
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onBindViewHolder(
        holder: TestHolder,
        position: Int
    ) {
        val test = tests[position]

        val binding = holder.binding
        // A question counts only when positionAnswer is set and the answer at that index is marked
        // correct. A null answers list counts as wrong, and an index past the end of the list
        // makes get throw.
        val totalCorrectAnswers = test.questions
            ?.filter {
                it.positionAnswer?.let { answerIndex ->
                    it.answers?.get(answerIndex.toInt())?.isCorrect == true
                } ?: false
            }?.size?.toDouble() ?: 0.0
        val totalQuestions = test.questions?.size?.toDouble() ?: 0.0
        // With no questions this divides 0.0 by 0.0, and the resulting NaN becomes 0 through
        // toInt. For example, 7 correct out of 10 gives 70.
        val percent = (totalCorrectAnswers / totalQuestions * 100).toInt()

        val minutes: Int
        val second: Int

        // Stress tests store the remaining time, so show the time spent instead
        if (test.typeExam == ExamType.STRESS.ordinal) {
            // For example, 12 min 30 s stored gives 1800 - 750 = 1050 seconds, shown as 17 min 30
            // s.
            val secondsSpent = 30 * 60 - ((test.minutes?.toInt() ?: 0) * 60 + (test.second?.toInt() ?: 0))
            minutes = secondsSpent / 60
            second = secondsSpent % 60
        } else {
            minutes = test.minutes?.toInt() ?: 0
            second = test.second?.toInt() ?: 0
        }

        // A null typeExam sets no icon, so a recycled view keeps the previous card's icon. Unknown
        // values fall back to the book icon.
        test.typeExam?.let { type ->

            val icon = when (type) {
                ExamType.SIMULATOR.ordinal -> R.drawable.ic_book
                ExamType.STRESS.ordinal -> R.drawable.ic_stress_test
                ExamType.PAST_TEST.ordinal -> R.drawable.ic_passed_test
                ExamType.MISSED_TEST.ordinal -> R.drawable.ic_missed_test
                else -> R.drawable.ic_book
            }

            binding.icon.setImageResource(icon)
        }

        // A null typeExam sets the label to null and clears it. Unknown values read as "Simulator
        // exam".
        binding.labelText.text = test.typeExam?.let { type ->
            when (type) {
                ExamType.SIMULATOR.ordinal -> "Simulator exam"
                ExamType.STRESS.ordinal -> "Stress test"
                ExamType.PAST_TEST.ordinal -> "Past tests"
                ExamType.MISSED_TEST.ordinal -> "Missed question test"
                else -> "Simulator exam"
            }
        }

        // A null date clears the title. Otherwise the stored date is reformatted into the long
        // month-day-year pattern.
        binding.titleText.text = test.date?.let {
            DateTextUtils.reformatDate(it, "MMMM dd, yyyy")
        }

        binding.valueText.text = binding.root.context.getString(
            R.string.test_history_time_test,
            minutes.toString(),
            second.toString()
        )

        binding.subtitleText.text = binding.root.context.getString(
            R.string.test_history_correct_of_total_percent,
            percent
        )

        // The counts are truncated back to whole numbers, for example 7 and 10 for "7 of 10".
        binding.footerText.text = binding.root.context.getString(
            R.string.test_history_correct_of_total,
            totalCorrectAnswers.toInt(),
            totalQuestions.toInt()
        )

        binding.progressIndicator.max = totalQuestions.toInt()
        binding.progressIndicator.progress = totalCorrectAnswers.toInt()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TestHolder {
        val binding = ItemTestHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TestHolder(binding)
    }

    override fun getItemCount(): Int = tests.size
}
