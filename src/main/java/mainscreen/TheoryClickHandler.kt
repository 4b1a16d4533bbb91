/*
 * Click handler that opens TheoryActivity from the main activity and ignores the clicked view.
 */
package mainscreen

import android.view.View
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.theory.TheoryActivity
import app.ui.startActivitySimple

class TheoryClickHandler(val activity: MainActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.startActivitySimple(TheoryActivity::class.java)
    }
}
