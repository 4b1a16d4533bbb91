/*
 * Fills a bundle with the category and a notification flag. The flag is true only when the
 * category sits at index 0 of the fragment's courses; an absent category gives -1, so false.
 */
package app.courses

import android.os.Bundle
import app.data.models.Category

class CategoryExtrasSetter(
    private val category: Category,
    private val fragment: CoursesFragment
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putParcelable(
            "category",
            category
        )
        bundle.putBoolean(
            "show_push_notification",
            fragment.courses.indexOf(category) == 0
        )
    }
}
