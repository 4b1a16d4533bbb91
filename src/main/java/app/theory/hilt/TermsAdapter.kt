/*
 * Lists theory terms, each with a title and an optional thumbnail, and filters them by name
 * through Android's Filter. performFiltering builds a new list from allTerms off the main thread,
 * and publishResults swaps it in as filteredTerms, reports it through onFilterResult and redraws
 * every row. Clicks report a row's position in the filtered list through onItemClick. allTerms is
 * held by reference, and items returns that same list, so edits made through items show only after
 * the next filter pass.
 */
package app.theory.hilt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Term
import app.ui.binding.RoundedImageBinding
import app.ui.gone
import app.ui.setOnDebouncedClickListener
import app.ui.toAbsoluteUrlOrNull
import app.ui.visible
import app.core.ImageOptions
import com.valmetor.mydmv.android.R
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * Rows come only from filteredTerms, which stays empty until a filter pass publishes, so the list
 * shows nothing before the first filter() call.
 */
class TermsAdapter(
    private val allTerms: ArrayList<Term>
) : RecyclerView.Adapter<TermsAdapter.TermViewHolder>(), Filterable {

    /**
     * Each filter pass replaces this list rather than editing it. filteredItems hands out the list
     * itself, so a caller's edits change the rows without a notify.
     */
    private var filteredTerms: MutableList<Term> = mutableListOf()
    /**
     * Defaults to doing nothing, so clicks before a listener is set are dropped.
     */
    var onItemClick: ((Int) -> Unit) = {}
    var onFilterResult: ((List<Term>) -> Unit) = {}

    inner class TermViewHolder(val binding: RoundedImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.container.setOnDebouncedClickListener {
                // The position indexes filteredTerms, not allTerms, and is
                // RecyclerView.NO_POSITION (-1) while the holder is not bound to a row.
                onItemClick.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermViewHolder =
        TermViewHolder(RoundedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TermViewHolder, position: Int) {
        val item = filteredTerms[position]
        holder.binding.apply {
            titleText.text = item.name
            // Rows are recycled, so both branches set visibility; otherwise a row without a
            // thumbnail could keep a previous row's image shown.
            item.thumbnail?.src?.takeIf { it.isNotEmpty() }?.let {
                thumbnailImage.visible()
                // Glide ties the request to the row's image view, so starting this load cancels an
                // older load still running for a recycled row.
                Glide.with(holder.itemView.context)
                    .load(toAbsoluteUrlOrNull(it))
                    .placeholder(R.drawable.img_missed_test)
                    .apply(ImageOptions.default)
                    .into(thumbnailImage)
            } ?: run {
                thumbnailImage.gone()
            }
        }
    }

    override fun getItemCount(): Int = filteredTerms.size

    override fun getFilter(): Filter = TermFilter()

    inner class TermFilter : Filter() {
        // Called on Filter's worker thread, where it reads allTerms.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes the text "null", not an empty query.
            val query = constraint.toString()
            // An empty query restores a copy of every term; otherwise the match is a
            // case-insensitive substring match in the default locale, and terms with a null name
            // never match.
            val filtered = if (query.isEmpty()) allTerms.toMutableList()
            else allTerms.filter {
                // For example, the query "lane" matches "Right lane" and "LANE change" but not
                // "Land".
                it.name?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true
            }.toMutableList()

            // count stays at 0 because publishResults reads only values.
            return FilterResults().apply { values = filtered }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The whole list is swapped in, so every later bind reads the new rows.
            filteredTerms = results?.values as MutableList<Term>
            // The listener hears of the new list before the redraw is requested.
            onFilterResult.invoke(filteredTerms)
            // A full redraw, because the filtered list can differ anywhere from the previous one;
            // rows whose content did not change are rebound too.
            notifyDataSetChanged()
        }
    }

    /** Every term of the list. */
    val items: MutableList<Term> get() = allTerms

    /** The terms shown now; the fragment resets it to [items] when a new list arrives. */
    val filteredItems: MutableList<Term> get() = filteredTerms

    /** Runs the adapter's filter with a query, for the search text watcher. */
    class TermsFilter(private val adapter: TermsAdapter) {
        /**
         * Goes through adapter.filter, so every query gets a fresh TermFilter.
         */
        fun filter(query: CharSequence?) = adapter.filter.filter(query)
    }
}
