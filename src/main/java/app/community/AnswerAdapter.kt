/*
 * Shows a fixed list of answers in a RecyclerView, one row per answer. Each row gets a letter
 * label and the answer text, which TextUtils2.selectLocalized picks from content and esContent.
 */
package app.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Answer
import app.ui.TextUtils2
import app.ui.binding.TwoLabelBinding

class AnswerAdapter(val answers: List<Answer>) : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    inner class AnswerViewHolder(val binding: TwoLabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = TwoLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answers[position]
        holder.binding.apply {
            // The letter comes from the holder's adapter position, not the bound position.
            // Positions 1, 2 and 3 give B., C. and D.; position 0, any position past 3, and -1 (no
            // position) all give A.
            secondLabel.text = when (holder.adapterPosition) {
                1 -> "B."
                2 -> "C."
                3 -> "D."
                else -> "A."
            }
            firstLabel.text = TextUtils2.selectLocalized(answer.content, answer.esContent)
        }
    }
}
