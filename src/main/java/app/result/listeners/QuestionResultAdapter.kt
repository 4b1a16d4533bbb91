/*
 * Shows a grid of numbered question cells, each with an icon for unanswered, answered correctly or
 * answered wrongly. Each view holder sizes its cell once when it is created and owns the click
 * listener, which looks up the question at click time and passes it to onQuestionClick. Since
 * getItemViewType returns the position, each position gets its own holder.
 */
package app.result.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Question
import app.ui.binding.ImageTextBinding
import app.ui.getScreenWidth
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.R

class QuestionResultAdapter(
    val questions: List<Question>,
) : RecyclerView.Adapter<QuestionResultAdapter.QuestionViewHolder>() {

    /**
     * Read when a click happens, so setting it after holders exist still takes effect. The default
     * ignores clicks.
     */
    var onQuestionClick: (Question) -> Unit = NoOpQuestionClick

    object NoOpQuestionClick : Function1<Question, Unit> {
        override fun invoke(question: Question) = Unit
    }

    inner class QuestionViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemSize: Int
        init {
            val context = itemView.context
            val screenWidth = context.getScreenWidth()
            // Square cells, three per row
            itemSize = ((screenWidth - context.resources.getDimension(R.dimen.space_default) * 2.5) / 3).toInt()
            binding.container.apply {
                layoutParams.width = itemSize
                layoutParams.height = itemSize
            }
            itemView.setOnDebouncedClickListener {
                // bindingAdapterPosition is read at click time, so the question matches the cell's
                // current position.
                onQuestionClick(questions[bindingAdapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int){
        val question = questions[position]
        holder.binding.run {
            // A missing number shows as 0.
            text.text = root.resources.getString(R.string.number_question_result, question.number ?: 0)
            question.positionAnswer.also { posAnswer ->
                if (posAnswer == null) {
                    image.setImageResource(R.drawable.ic_not_yet_answer)
                } else {
                    // positionAnswer is used as an index into answers. For example, 2 with
                    // answers[2].isCorrect true shows the checked icon, while a null answers list
                    // or a null isCorrect gives the incorrect icon.
                    val isCorrectUser = question.answers?.get(posAnswer.toInt())?.isCorrect
                    if (isCorrectUser == true) {
                        image.setImageResource(R.drawable.ic_radio_checked)
                    } else {
                        image.setImageResource(R.drawable.ic_incorrect)
                    }
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return questions.size
    }

}
