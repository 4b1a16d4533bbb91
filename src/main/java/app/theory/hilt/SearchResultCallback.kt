/*
 * Shows the tag chosen in a fragment result in the filter label, then reloads terms and driving
 * videos. Both constructor values are cast on each result.
 */
package app.theory.hilt

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.valmetor.mydmv.android.databinding.FragmentTheoryBinding
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

class SearchResultCallback(
    private val binding: Any,
    private val fragment: Any
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val b = binding as FragmentTheoryBinding
        val f = fragment as TheoryFragment
        // A missing key reads as 0. getOrNull gives null for a position outside tags.
        val position = result.getInt("ARG_TAG_POSITION")
        b.tvChooseFilterTag.text = f.tags.getOrNull(position)
        f.requestTerms()
        f.requestDrivingVideos()
    }

}
