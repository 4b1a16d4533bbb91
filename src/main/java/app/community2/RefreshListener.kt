package app.community2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(val _this: Any?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Starts over from the first page; loadDiscussions stops the spinner when the page arrives.
        val this_ = _this as CommunityFragment?
        this_!!.page = 1
        this_.loadDiscussions(this_.sortOrder)
    }
}
