/*
 * Passes each video list it receives to the theory fragment's search-results view.
 */
package app.theory.hilt

import app.data.models.DrivingVideo
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

class SearchResultsForwarder(private val fragment: TheoryFragment) : (List<DrivingVideo>) -> Unit {

    override fun invoke(videos: List<DrivingVideo>) {
        fragment.handleDisplaySearchResultView(videos)
    }
}
