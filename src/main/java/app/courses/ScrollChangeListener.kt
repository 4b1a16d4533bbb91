package app.courses

import androidx.core.widget.NestedScrollView
import com.valmetor.mydmv.android.databinding.FragmentCoursesBinding

/**
 * Scroll listener of the course map; the progress header above the map stays fixed, so no view
 * of the binding follows the scroll position.
 */
class ScrollChangeListener(
    private val binding: FragmentCoursesBinding
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}
}
