package app.theory.hilt

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.task.Task
import app.task.TaskHost
import com.valmetor.mydmv.android.databinding.FragmentTheoryBinding
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

class SearchResultCallback(
    private val binding: Any,
    private val fragment: Any
) : FragmentResultListener, Task {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // These casts and the ones in execute() need different types for the same fields, so each
        // instance serves only one of the two roles.
        val b = binding as FragmentTheoryBinding
        val f = fragment as TheoryFragment
        // A missing key reads as 0; getOrNull clears the text when the position is out of range.
        val position = result.getInt("ARG_TAG_POSITION")
        b.tvChooseFilterTag.text = f.tags.getOrNull(position)
        f.requestTerms()
        f.requestDrivingVideos()
    }

    override fun execute(): Any? {
        val b = binding as TaskHost
        val items = fragment as Iterable<*>
        b.store.save(items)
        return null
    }

}
