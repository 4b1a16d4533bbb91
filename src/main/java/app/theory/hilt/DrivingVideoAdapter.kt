/*
 * Shows a searchable list of driving videos, where each row shows either a Glide-loaded thumbnail
 * or an embedded YouTube player. The full list in terms is never changed here. Filtering copies
 * matching entries into displayedVideos, which alone drives getItemCount and binding.
 * publishResults swaps in the new list, reports it through onListChanged, then redraws. The list
 * starts empty, so no rows appear until the filter has run at least once.
 */
package app.theory.hilt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageOptions
import app.data.models.DrivingVideo
import app.ui.binding.ItemDrivingVideoBinding
import app.ui.gone
import app.ui.invisible
import app.ui.setOnDebouncedClickListener
import app.ui.toAbsoluteUrl
import app.ui.visible
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * RecyclerView adapter for the list of driving videos.
 *
 * @property onItemClick A callback to be invoked when an item is clicked, providing the adapter position of the item.
 */
class DrivingVideoAdapter constructor(
    private val terms: ArrayList<DrivingVideo>
) : RecyclerView.Adapter<DrivingVideoAdapter.ViewHolder>(), Filterable {

    /**
     * ViewHolder class for driving videos.
     *
     * @property binding The binding for the video item layout.
     */
    inner class ViewHolder(val binding: ItemDrivingVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // bindingAdapterPosition is read at click time rather than captured here, because
            // recycled holders are rebound to other rows after each filter.
            binding.root.setOnDebouncedClickListener { onItemClick(bindingAdapterPosition) }
            binding.viewCover.setOnDebouncedClickListener { onItemClick(bindingAdapterPosition) }
        }
    }

    /**
     * The index is a position in displayedVideos, the filtered list, not in terms.
     */
    var onItemClick: (Int) -> Unit = {}

    var onListChanged: (List<DrivingVideo>) -> Unit = {}

    override fun getItemCount(): Int = displayedVideos.size

    /**
     * Replaced, not mutated, by publishResults, so a list handed to onListChanged is not changed
     * afterwards by this adapter.
     */
    private var displayedVideos: MutableList<DrivingVideo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDrivingVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = displayedVideos[position]

        with(holder.binding) {
            tvContentTerm.text = video.name

            // A null thumbnail, a null src or an empty src all take the player branch.
            if (video.thumbnail?.src.isNullOrEmpty()) {
                grThumbnail.gone()

                youtubePlayerView.visible()
                youtubePlayerView.outlineProvider = RoundedOutlineProvider(youtubePlayerView)
                youtubePlayerView.clipToOutline = true
                // The listener loads this row's video once the player reports it is ready.
                youtubePlayerView.addYouTubePlayerListener(VideoPlayerListener(video))
            } else {
                grThumbnail.visible()

                youtubePlayerView.invisible()
                Glide.with(holder.itemView.context)
                    .load(video.thumbnail?.src?.toAbsoluteUrl())
                    .apply(ImageOptions.default)
                    .into(imgThumbnail)
            }
        }
    }

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val charString = charSequence.toString()
            // An empty query yields a copy of every entry in terms, which restores the unfiltered
            // list.
            val filtered = if (charString.isEmpty()) {
                terms.toMutableList()
            } else {
                val filteredList = ArrayList<DrivingVideo>()
                for (el in terms) {
                    // The match is a case-insensitive substring test in the default locale: "park"
                    // matches "Parallel Parking". A null name becomes "", so it never matches the
                    // non-empty queries that reach this branch.
                    if (el.name?.lowercase(Locale.getDefault()).orEmpty().contains(charString.lowercase(Locale.getDefault()))) {
                        filteredList.add(el)
                    }
                }
                filteredList
            }

            val filterResults = FilterResults()
            filterResults.values = filtered
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // performFiltering always stores a MutableList in values, so this cast matches what
            // that method produces.
            displayedVideos = results?.values as MutableList<DrivingVideo>
            onListChanged.invoke(displayedVideos)
            // The whole list is refreshed because a new filter result can differ from the old one
            // at any position.
            notifyDataSetChanged()
        }
    }

    /** Every video of the list. */
    val items: MutableList<DrivingVideo> get() = terms

    /** The videos shown now; the fragment resets it to [items] when a new list arrives. */
    val filteredItems: MutableList<DrivingVideo> get() = displayedVideos

    /** Runs the adapter's filter with a query, for the search text watcher. */
    class TermFilter(private val adapter: DrivingVideoAdapter) {
        /**
         * android.widget.Filter runs performFiltering on a worker thread and delivers
         * publishResults on the main thread.
         */
        fun filter(query: CharSequence?) = adapter.filter.filter(query)
    }
}
