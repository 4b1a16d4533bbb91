/*
 * A fixed list of FrequentlyAskItem rows, each bound into a TextPairBinding with the question as
 * title and the answer as subtitle. Nothing in the adapter changes the list after construction, so
 * the item count is simply its size.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.FrequentlyAskItem
import app.ui.binding.TextPairBinding
import app.ui.selectLocalized

/**
 * Lists the frequently asked questions, each row with its question and answer in the app's
 * language.
 */
class FrequentlyAskAdapter(private val items: List<FrequentlyAskItem>) :
    RecyclerView.Adapter<FrequentlyAskAdapter.ItemHolder>() {

    /**
     * Holds the binding so onBindViewHolder sets texts without looking views up again.
     */
    inner class ItemHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with attachToParent false, because RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        // Each call passes the default text and its es counterpart to selectLocalized, which picks
        // the one to show; the answer line below works the same way.
        holder.binding.titleText.text = selectLocalized(item.question, item.esQuestion)
        holder.binding.subtitleText.text = selectLocalized(item.answer, item.esAnswer)
    }
}
