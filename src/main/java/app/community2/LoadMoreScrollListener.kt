package app.community2

// ─── Infinite scroll listener ───
// RecyclerView.OnScrollListener — when at bottom, increments page and loads more

class LoadMoreScrollListener(
    private val fragment: CommunityFragment
) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        // While a request is in flight hasMore still reflects the last response, so further scroll
        // events at the bottom can request the next page again.
        if (!recyclerView.canScrollVertically(1)) {
            if (fragment.hasMore) {
                fragment.page++
                fragment.loadDiscussions(fragment.sortOrder)
            }
        }
    }
}
