package app.community2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import b6.ReviewHolder

class RefreshListener(val _this: Any?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Only clears the refreshing flag, so the spinner stops without reloading anything.
        val this_ = _this as ReviewHolder?
        this_!!.refreshing = false
    }
}
