/*
 * Shows a searchable list of states in a RecyclerView, with a check mark on the selected one. The
 * full list is held in items, but the adapter binds and counts only filteredItems. That list
 * starts empty and is replaced only when the filter publishes results, so no rows appear until a
 * filter has run. StateClickListener, attached to each row holder, reads filteredItems and updates
 * selectedState.
 */
package app.stateselect

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.data.models.State
import app.ui.gone
import app.ui.visible
import com.valmetor.mydmv.android.databinding.ItemSelectStateBinding
import java.util.Locale

class StateAdapter(val items: List<State>, var selectedState: State?) :
    RecyclerView.Adapter<StateAdapter.StateViewHolder>(), Filterable {

    /**
     * Called with the tapped state; by default it does nothing.
     */
    var onStateSelected: (State) -> Unit = { }

    var filteredItems: MutableList<State> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    inner class StateViewHolder(val binding: ItemSelectStateBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(StateClickListener(this@StateAdapter, this@StateViewHolder))
        }
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        // position indexes filteredItems, not items, so it matches the rows currently shown.
        val state = filteredItems[position]
        with(holder.binding) {
            tvTitle.text = state.name
            if (state == selectedState) {
                imgChecked.visible()
            } else {
                imgChecked.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateAdapter.StateViewHolder {
        val binding = ItemSelectStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StateViewHolder(binding)
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun getFilter(): Filter = StateFilter()

    inner class StateFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val queryString = constraint.toString()

            // An empty query restores a copy of the full list. Any other query keeps states whose
            // name contains it, ignoring case, so "new" matches "New York". States with a null
            // name are dropped.
            val filtered = if (queryString.isEmpty()) {
                items.toMutableList()
            } else {
                items.filter { item ->
                    item.name?.lowercase(Locale.getDefault())?.contains(queryString.lowercase(Locale.getDefault())) == true
                }.toMutableList()
            }

            val results = FilterResults()
            // The filtered list is built here on the filter's worker thread; filteredItems is
            // assigned only in publishResults on the main thread.
            results.values = filtered
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            filteredItems = results?.values as MutableList<State>
            notifyDataSetChanged()
        }
    }
}
