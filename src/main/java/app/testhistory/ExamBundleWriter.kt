/*
 * Fills a bundle with the fragment's selected exam index and its test items.
 */
package app.testhistory

import android.os.Bundle
import android.os.Parcelable
import com.valmetor.mydmv.android.ui.test.history.TestHistoryFragment

class ExamBundleWriter(private val fragment: TestHistoryFragment) : (Bundle) -> Unit {
    override fun invoke(arg: Bundle) {
        arg.putInt("id_type_exam", fragment.selectedIndex)
        arg.putParcelableArrayList(
            "list_exam",
            fragment.testItems as? ArrayList<out Parcelable>
        )
    }
}
