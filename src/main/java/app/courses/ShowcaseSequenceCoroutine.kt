/*
 * Waits briefly, then looks up the sign view inside the list's first item and passes it to the
 * hosting activity's showcase sequence.
 */
package app.courses

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.main.MainActivity
import kotlinx.coroutines.delay

class ShowcaseSequenceCoroutine(
    private val fragment: CoursesFragment
) {

    suspend operator fun invoke() {
        delay(100)
        // The showcase targets the sign view inside the first list item.
        val firstCategory =
            fragment.binding.recycleViewSign.layoutManager
                ?.let { it as? LinearLayoutManager }
                ?.findViewByPosition(0)
                ?.findViewById<View>(R.id.signFirst)
        // If any step in the chain yields null (no linear layout manager, first item not laid out,
        // fragment detached), the showcase is skipped without error.
        if (firstCategory != null) {
            fragment.activity
                    ?.let { it as? MainActivity }
                    ?.showcaseSequence(firstCategory)
        }
    }
}
