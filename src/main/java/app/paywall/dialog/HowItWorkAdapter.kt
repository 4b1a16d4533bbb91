/*
 * RecyclerView adapter that shows a numbered list of steps, building each row from a string
 * resource ID in the list it is given.
 */
package app.paywall.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleSubtitleBinding
import com.valmetor.mydmv.android.R

class HowItWorkAdapter(private val items: List<Int>) :
    RecyclerView.Adapter<HowItWorkAdapter.HowItWorkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowItWorkViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HowItWorkViewHolder(
            TitleSubtitleBinding.bind(
                inflater.inflate(R.layout.item_how_it_work, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: HowItWorkViewHolder, position: Int) {
        // Each item is a string resource ID, resolved against the row's context when the row is
        // bound.
        val textId = items[position]
        // Numbering is one-based from the holder's adapter position, so the item at position 0
        // shows "1" and the one at position 2 shows "3".
        holder.binding.numberText.text = (holder.bindingAdapterPosition + 1).toString()
        holder.binding.descriptionText.text = holder.itemView.context.getString(textId)
    }

    override fun getItemCount(): Int = items.size

    inner class HowItWorkViewHolder(val binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root)
}
