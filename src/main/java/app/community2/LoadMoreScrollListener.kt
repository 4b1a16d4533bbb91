package app.community2

// ─── Infinite scroll listener ───
// RecyclerView.OnScrollListener — when at bottom, increments page and loads more

class LoadMoreScrollListener(
    private val fragment: CommunityFragment
) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        // hasMore is cleared while a request is in flight and set again by its response, so further
        // scroll events at the bottom request no page twice.
        if (!recyclerView.canScrollVertically(1)) {
            if (fragment.hasMore) {
                fragment.hasMore = false
                fragment.page++
                fragment.loadDiscussions(fragment.sortOrder)
            }
        }
    }
}
