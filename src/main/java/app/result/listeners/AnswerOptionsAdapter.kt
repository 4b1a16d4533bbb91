/*
 * Binds the answer choices for one question and colours each row from the chosen index and two
 * flags that can turn off the correct or wrong highlight. onBindViewHolder tests each row against
 * four ordered cases, and only the two highlight cases switch the text to white. Because
 * getItemViewType returns the position, every row gets its own view holder, so one row's drawables
 * never carry over to another row.
 */
package app.result.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Answer
import app.ui.TextUtils2
import app.ui.binding.ItemAnswerTestExamBinding
import com.valmetor.mydmv.android.R

/**
 * A null selectedIndex means nothing was chosen. The two disable flags only turn off their own
 * colour; the answer text is still set.
 */
class AnswerOptionsAdapter(
    private val answers: List<Answer>,
    private val selectedIndex: Int?,
    private val disableWrongHighlight: Boolean = false,
    private val disableCorrectHighlight: Boolean = false
) : RecyclerView.Adapter<AnswerOptionsAdapter.AnswerViewHolder>() {

    inner class AnswerViewHolder(val binding: ItemAnswerTestExamBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = ItemAnswerTestExamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
        )
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answers[position]
        val isCorrect = answer.isCorrect == true
        holder.binding.run {
            // Cases are tested in order, so a correct answer is green even when it is the selected
            // one. With three answers, selectedIndex 1, answer 1 wrong and answer 2 correct, row 0
            // gets only its text, row 1 turns red and row 2 green. A selected answer whose
            // isCorrect is null falls through to the plain else branch.
            when {
                isCorrect && !disableCorrectHighlight -> {
                    radioButton.setBackgroundResource(R.drawable.ic_checked_white)
                    answerContainer.setBackgroundResource(R.drawable.bg_green_has_radius)
                }
                selectedIndex != null && selectedIndex == holder.bindingAdapterPosition && answer.isCorrect == false && !disableWrongHighlight -> {
                    radioButton.setBackgroundResource(R.drawable.ic_close_has_background_white)
                    answerContainer.setBackgroundResource(R.drawable.bg_red_has_radius)
                }
                // When nothing is chosen, every row that is not green shows the neutral radio and
                // bordered background. The return skips the white text colour set below.
                selectedIndex == null -> {
                    radioButton.setBackgroundResource(R.drawable.bg_radio_checked)
                    answerContainer.setBackgroundResource(R.drawable.bg_white_has_radius_border)
                    answerText.text = TextUtils2.selectLocalized(answer.content, answer.esContent)
                    return
                }
                else -> {
                    answerText.text = TextUtils2.selectLocalized(answer.content, answer.esContent)
                    return
                }
            }
            answerText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorWhite))
            answerText.text = TextUtils2.selectLocalized(answer.content, answer.esContent)
        }
    }

    override fun getItemViewType(position: Int) = position
    override fun getItemCount() = answers.size
}
