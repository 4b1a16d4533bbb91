package app.theory.hilt

import com.valmetor.mydmv.android.ui.theory.TheoryFragment

/** Forwards search results to the fragment's handleDisplaySearchResultView. */
class SearchResultsHandler(private val fragment: TheoryFragment) : (List<Any?>) -> Unit {
    /**
     * The list is passed through unchanged, including null entries.
     */
    override fun invoke(p0: List<Any?>) {
        fragment.handleDisplaySearchResultView(p0)
    }
}
