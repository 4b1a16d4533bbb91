/*
 * Tests the courses tab of the main screen with CourseSteps helpers: returningUser prepares a
 * user, by default or for a given state and licence, launch starts a screen, and settle and
 * settleUntil advance it. They cover the listed categories and what their clicks start, the
 * finished count from saved progress, and a state with no courses.
 */
package app.courses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Category
import com.valmetor.mydmv.android.CourseSteps.inBackground
import com.valmetor.mydmv.android.CourseSteps.launch
import com.valmetor.mydmv.android.CourseSteps.repository
import com.valmetor.mydmv.android.CourseSteps.returningUser
import com.valmetor.mydmv.android.CourseSteps.settle
import com.valmetor.mydmv.android.CourseSteps.settleUntil
import com.valmetor.mydmv.android.CourseSteps.started
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.review.ReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoursesFragmentTest {
    companion object {
        /**
         * Reads TestBackend.server once before any test in the class, so whatever that read sets
         * up is in place first.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Walks the list's whole view tree, because rows hold several panels (see secondPanel below).
     * It keeps only visible tvNameSign texts and drops empty ones.
     */
    private fun RecyclerView.courseNames(): List<String> {
        val names = ArrayList<String>()
        fun collect(v: View) {
            if (v.id == R.id.tvNameSign && v.visibility == View.VISIBLE) names.add((v as TextView).text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(this)
        return names.filter { it.isNotEmpty() }
    }

    /** The courses tab lists the backend's categories of the chosen state and licence, by priority, and opens them. */
    @Test
    fun coursesTabListsCategoriesAndOpensThem() {
        returningUser()
        val main = launch(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.recycleViewSign)
        // Any child means rows have been laid out.
        settleUntil { list.childCount > 0 }
        // The order is not alphabetical: "Road Signs" would sort before "Rules of the Road".
        assertEquals(listOf("Rules of the Road", "Road Signs", "Safe Driving"), list.courseNames())
        // Three courses, none finished yet for this user.
        assertEquals("0/3 lessons", main.text(R.id.tvLesionProgress))
        // the enjoying prompt: "no" writes to support
        main.findViewById<View>(R.id.btnNo).performClick()
        settle(3)
        // The "no" answer must start an ACTION_SEND intent.
        assertEquals(android.content.Intent.ACTION_SEND, started(main)!!.action)

        // The sign image in the second panel of row 0 must open the detail for the car-signs-ca
        // category.
        list.getChildAt(0).findViewById<View>(R.id.secondPanel).findViewById<View>(R.id.imgSign).performClick()
        settle(5)
        val intent = started(main)!!
        assertEquals(CourseDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("car-signs-ca", intent.getParcelableExtra<Category>("category")!!.id)
        // only the first course asks for the push permission
        assertEquals(false, intent.getBooleanExtra("show_push_notification", true))

        main.findViewById<View>(R.id.viewReview).performClick()
        settle(5)
        assertEquals(ReviewActivity::class.java.name, started(main)!!.component!!.className)
    }

    /** A course counts as finished from 80 % of its stored progress, and only this state's progress counts. */
    @Test
    fun courseFinishedFromEightyPercent() {
        val app = returningUser()
        val main = launch(MainActivity::class.java)
        // The saves run off the main thread, and the screen must pick them up itself, which
        // settleUntil waits for.
        inBackground {
            // 80 counts as finished and 79 does not, while 100 stored for tx is ignored for this
            // ca user, which gives 1 of 3.
            repository(app).saveCourse(Category(id = "car-signs-ca", state = "ca", percentComplete = 80))
            repository(app).saveCourse(Category(id = "car-rules-ca", state = "ca", percentComplete = 79))
            repository(app).saveCourse(Category(id = "car-safety-ca", state = "tx", percentComplete = 100))
        }
        settleUntil { main.text(R.id.tvLesionProgress) == "1/3 lessons" }
        assertEquals("1/3 lessons", main.text(R.id.tvLesionProgress))
        // 1 of 3 is 33.3 %, shown as the whole number 33.
        assertEquals("33 %", main.text(R.id.tvPercentProgress))
        assertTrue(main.findViewById<RecyclerView>(R.id.recycleViewSign).courseNames().isNotEmpty())
    }

    /** A state and licence without courses show an empty map and no progress. */
    @Test
    fun noCoursesForStateAndLicence() {
        // ny with a commercial licence has no courses in the backend data.
        returningUser("ny", "commercial")
        val main = launch(MainActivity::class.java)
        // With no rows to wait for, the test waits for the progress text to be set at all.
        settleUntil { main.text(R.id.tvLesionProgress).isNotEmpty() }
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recycleViewSign).childCount)
        assertEquals("0/0 lessons", main.text(R.id.tvLesionProgress))
        // 0 of 0 courses shows as 0 %.
        assertEquals("0 %", main.text(R.id.tvPercentProgress))
    }
}
