/*
 * Tests CourseDetailActivity for a returning user, covering the intro and the push permission
 * asked on start. It also covers a practice run of CourseDetailFragment2 in the chosen language,
 * the free limit, a lesson purchase receipt, the instructor gate and the rating prompt. open
 * builds the activity the way the courses tab does, startPractice presses start and waits until
 * the practice fragment holds questions, and answer drives one question through pick, check and
 * next. stored reads Room on a background thread to see what the practice wrote, and every test
 * begins with returningUser, which resets the paywall flags and sets a free limit of 3 questions.
 */
package com.valmetor.mydmv.android.ui.courses.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.data.models.Category
import app.data.models.Image
import app.data.models.Question
import app.prefs.AppPrefs
import app.prefs.PrefKey
import app.courses.CoursesHostFragment
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.CourseSteps.inBackground
import com.valmetor.mydmv.android.CourseSteps.repository
import com.valmetor.mydmv.android.CourseSteps.returningUser
import com.valmetor.mydmv.android.CourseSteps.settle
import com.valmetor.mydmv.android.CourseSteps.settleUntil
import com.valmetor.mydmv.android.CourseSteps.started
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CourseDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * signs is unlocked on Android, so its practice runs through all five questions; rules is
     * locked and unpaid, so it stops at the free limit.
     */
    private val signs = Category(id = "car-signs-ca", state = "ca", name = "Road Signs", description = "Shapes and colours of road signs",
        summary = "Learn what each sign tells you.", image = Image("/files/categories/signs.png"), unlockAndroid = true, isPaid = false)
    private val rules = Category(id = "car-rules-ca", state = "ca", name = "Rules of the Road", unlockAndroid = false, isPaid = false)

    /** Opens a course as the courses tab does. */
    private fun open(category: Category, push: Boolean): ActivityController<CourseDetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java)
            .putExtra("category", category).putExtra("show_push_notification", push)
        return Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().also { settle() }
    }

    /**
     * Returns null until the practice fragment has been added, which happens only after start gets
     * past the permission step.
     */
    private fun practice(activity: CourseDetailActivity): CourseDetailFragment2? =
        activity.supportFragmentManager.fragments.filterIsInstance<CourseDetailFragment2>().firstOrNull()

    private fun startPractice(category: Category): Pair<ActivityController<CourseDetailActivity>, CourseDetailFragment2> {
        val controller = open(category, false)
        controller.get().findViewById<View>(R.id.btnSkipTest).performClick()
        // Questions arrive from the backend asynchronously, so the wait is on a non-empty list,
        // not merely on the fragment being present.
        settleUntil { practice(controller.get())?.questions?.isNotEmpty() == true }
        return controller to practice(controller.get())!!
    }

    /** Picks a right or wrong answer of the question shown, checks it and goes on. */
    private fun answer(f: CourseDetailFragment2, correct: Boolean) {
        val question = f.questions[f.binding.viewPager.currentItem]
        // Takes the first answer whose isCorrect equals the wanted truth; a null isCorrect counts
        // as wrong, so each question needs at least one answer of the wanted kind.
        val index = question.answers!!.indexOfFirst { (it.isCorrect == true) == correct }
        val answers = f.pageView(f.binding.viewPager.currentItem)!!.binding.recyclerViewAnswer
        // Scrolls first, because findViewHolderForAdapterPosition finds only rows that are laid
        // out.
        answers.scrollToPosition(index)
        settle(2)
        answers.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle(3)
        // The first click checks the picked answer and turns the label to next; the click after
        // the pause moves on to the next question.
        f.binding.btnNext.performClick()
        settleUntil { f.binding.btnNext.text == f.getString(R.string.next) }
        assertEquals(f.getString(R.string.next), f.binding.btnNext.text)
        settle(4) // clicks on one button less than 400 ms apart count once
        f.binding.btnNext.performClick()
        settle(5)
    }

    private fun stored(app: MyDMVApp): List<Question> {
        var questions = emptyList<Question>()
        // Room refuses reads on the main thread, so the flow's first value is collected on a
        // joined background thread and handed out through the captured variable.
        inBackground { questions = runBlocking { repository(app).getQuestions().first() } }
        return questions
    }

    /** The intro shows the course; starting asks for the push permission once, a denial is remembered. */
    @Test
    fun introAsksPushPermissionOnce() {
        val app = returningUser()
        // push true sets the show_push_notification extra, which makes start ask for the
        // notification permission.
        val activity = open(signs, true).get()
        assertEquals("Road Signs", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Learn what each sign tells you.", activity.findViewById<TextView>(R.id.tvSummary).text.toString())

        activity.findViewById<View>(R.id.btnSkipTest).performClick()
        settle(5)
        // Robolectric records the permission request as a started intent with the
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(activity)!!.action)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED. The denial opens no practice and is stored under
        // KEY_PERMISSION_NOTIFICATION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        settle(5)
        assertNull(practice(activity))
        assertTrue(repository(app).prefs.getBoolean("KEY_PERMISSION_NOTIFICATION_DENIED", false))

        // The second start finds the stored denial, requests nothing and opens practice with all
        // five questions.
        activity.findViewById<View>(R.id.btnSkipTest).performClick()
        settle()
        assertNull(started(activity))
        assertEquals(5, practice(activity)!!.questions.size)
    }

    /** The intro and the questions are in the language the user chose. */
    @Test
    fun courseInChosenLanguage() {
        val app = returningUser()
        // Spanish in the language preference makes the intro show esName and each question page
        // show esContent.
        repository(app).prefs.edit().putString("language", "Spanish").commit()
        val (controller, f) = startPractice(signs.copy(esName = "Señales de tráfico"))
        assertEquals("Señales de tráfico", controller.get().findViewById<TextView>(R.id.tvTitle).text.toString())
        val shown = f.pageView(0)!!.binding.tvQuestion.text.toString()
        assertEquals(f.questions[0].esContent, shown)
    }

    /** Questions of the course are answered, checked, bookmarked and stored; the last one opens the result. */
    @Test
    fun practiceStoresAnswersAndOpensResult() {
        val app = returningUser()
        val (controller, f) = startPractice(signs)
        // The ids are sorted because the fragment's question order need not follow them; the
        // backend gives signs five questions.
        assertEquals(listOf("car-signs-1-ca", "car-signs-2-ca", "car-signs-3-ca", "car-signs-4-ca", "car-signs-5-ca"), f.questions.map { it.id }.sorted())
        assertEquals("Question 1/5", f.binding.tvNumber.text.toString())
        answer(f, true)
        // After the first answer the pager is on question 2, which is bookmarked here and then
        // answered wrong.
        val missed = f.questions[1].id
        f.binding.imgBookmark.performClick()
        settle(5)
        answer(f, false)
        assertEquals("Question 3/5", f.binding.tvNumber.text.toString())
        // The remaining three are answered right, so four of five are right and the stored course
        // reads 80 percent.
        repeat(3) { answer(f, true) }

        // peekNextStartedActivity waits without consuming the intent, so started can still read it
        // below.
        settleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val result = started(controller.get())!!
        assertEquals(TestExamResultActivity::class.java.name, result.component!!.className)
        assertEquals("Road Signs", result.getStringExtra("category_name"))
        val questions = stored(app)
        // Only the question that was bookmarked and answered wrong is stored as a bookmark and as
        // a mission, with one incorrect try.
        assertEquals(listOf(missed), questions.filter { it.isBookmark }.map { it.id })
        assertEquals(listOf(missed), questions.filter { it.isMission }.map { it.id })
        assertEquals(1, questions.single { it.id == missed }.numberIncorrectOfTime)
        var course: Category? = null
        // observeCourses holds a single course row, and it keeps ca as its state.
        inBackground { course = runBlocking { repository(app).observeCourses().first() }.single() }
        assertEquals(80, course!!.percentComplete)
        assertEquals("ca", course!!.state)
    }

    /** A course without questions shows none, and checking asks for an answer instead of going on. */
    @Test
    fun emptyCourseShowsNoQuestion() {
        returningUser()
        // car-empty-ca has no questions on the backend, so the fragment shows Question 1/0 over an
        // empty pager.
        val controller = open(Category(id = "car-empty-ca", state = "ca", name = "Empty", unlockAndroid = true), false)
        controller.get().findViewById<View>(R.id.btnSkipTest).performClick()
        settleUntil { practice(controller.get())?.binding?.tvNumber?.text == "Question 1/0" }
        val f = practice(controller.get())!!
        assertEquals(0, f.binding.viewPager.adapter!!.count)
        // With no answer picked, next stays on check and nothing is started.
        f.binding.btnNext.performClick()
        settle(5)
        assertEquals(f.getString(R.string.check), f.binding.btnNext.text)
        assertNull(started(controller.get()))
    }

    /** A locked course stops at the free limit on the unlock screen; unanswered questions are not checked; a paid one goes on. */
    @Test
    fun freeLimitOpensUnlockScreenUnlessPaid() {
        returningUser()
        val (controller, f) = startPractice(rules)
        // Pressing next with no answer picked leaves the label on check, so unanswered questions
        // are not checked.
        f.binding.btnNext.performClick()
        settle(3)
        assertEquals(f.getString(R.string.check), f.binding.btnNext.text)
        answer(f, true)
        answer(f, false)
        // The third answer reaches the free limit of 3. Two right and one wrong arrive as the
        // counts and as 66 percent.
        answer(f, true)
        val unlock = started(controller.get())!!
        assertEquals(UnlockCategoryActivity::class.java.name, unlock.component!!.className)
        assertEquals(66, unlock.getIntExtra("percent_complete", -1))
        assertEquals(2, unlock.getIntExtra("number_pass", -1))
        assertEquals(1, unlock.getIntExtra("number_fail", -1))
        // Behind the unlock screen the practice stays on question 3.
        assertEquals("Question 3/5", f.binding.tvNumber.text.toString())

        // With isPaid true, the same course goes past the limit to question 4 and starts nothing.
        val (paidController, paid) = startPractice(rules.copy(isPaid = true))
        repeat(3) { answer(paid, true) }
        assertEquals("Question 4/5", paid.binding.tvNumber.text.toString())
        assertNull(started(paidController.get()))
    }

    /** A one-lesson receipt sent back to the course screen unlocks the lesson only once the backend finds it paid, for good. */
    @Test
    fun lessonReceiptUnlocksOnlyWhenPaid() {
        returningUser()
        val (controller, f) = startPractice(rules)
        // The receipt arrives as a new intent to the running activity, carrying the status flag,
        // purchase token, package and product; whether it unlocks depends on the backend's answer
        // for the token.
        val receipt = Intent(controller.get(), CourseDetailActivity::class.java).putExtra("status_unlock_category", true)
            .putExtra("token_purchase", "unpaid-token").putExtra("package_name", "p").putExtra("product_id", "com.valmetor.dmv.unlock.lesson")
        controller.newIntent(receipt)
        settle()
        // unpaid-token is not marked paid on the server, so both the activity and the category
        // stay unpaid.
        assertFalse(controller.get().paid)
        assertEquals(false, f.category!!.isPaid)

        // markPurchasePaid makes the backend report paid-token as paid, so the same receipt with
        // that token turns both to paid.
        TestBackend.server.markPurchasePaid("paid-token")
        controller.newIntent(Intent(receipt).putExtra("token_purchase", "paid-token"))
        settleUntil { controller.get().paid }
        assertTrue(controller.get().paid)
        assertEquals(true, f.category!!.isPaid)

        // leaving the course goes home, where the courses fetched again show the lesson as paid
        f.binding.imgClose.performClick()
        settle(5)
        // Closing practice returns to the intro, and back then starts the home screen with
        // refresh_course.
        controller.get().findViewById<View>(R.id.imgBack).performClick()
        settle(5)
        val home = started(controller.get())!!
        assertTrue(home.getBooleanExtra("refresh_course", false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val courses = main.get().supportFragmentManager.fragments.filterIsInstance<CoursesHostFragment>().single().coursesFragment!!.courses
        settleUntil { courses.isNotEmpty() }
        // Clearing the loaded list first makes the wait below observe the refetch that
        // refresh_course causes, not the initial load.
        courses.clear()
        main.newIntent(home)
        settleUntil { courses.isNotEmpty() }
        // After the refetch only the lesson named in the receipt is paid; safety stays unpaid.
        assertEquals(true, courses.single { it.id == "car-rules-ca" }.isPaid)
        assertEquals(false, courses.single { it.id == "car-safety-ca" }.isPaid)
    }

    /** Asking an instructor goes through the paywall gate; a paid user reaches the chat with the question. */
    @Test
    fun askInstructorThroughPaywallGate() {
        returningUser()
        val (controller, f) = startPractice(signs)
        // An unpaid user who taps the instructor link is sent to the paywall.
        f.binding.tvInstructor.performClick()
        settle(5)
        assertEquals(PaywallActivity::class.java.name, started(controller.get())!!.component!!.className)

        // ready true lets the tap through to the chat. It is set back to false at the end, as
        // returningUser also does.
        PaywallFlags.holder.get().ready = true
        f.binding.tvInstructor.performClick()
        settle(5)
        val chat = started(controller.get())!!
        assertEquals(DorviZoActivity::class.java.name, chat.component!!.className)
        assertEquals("Road Signs", chat.getStringExtra("name_category"))
        assertEquals(f.questions[0].id, chat.getParcelableExtra<Question>("name_question")!!.id)
        PaywallFlags.holder.get().ready = false
    }

    /** The rating prompt shows on the configured question, as often as its limit allows. */
    @Test
    fun ratingPromptUpToItsLimit() {
        val app = returningUser()
        // With numberQuestion 1 the prompt follows the first answered question. limitShowRating 1
        // lets it show only in the first run, so the second practice shows none.
        AppPrefs.getInstance(app).put(PrefKey.RATING_DEFAULT_CONFIG, """{"hasShowRating":true,"numberQuestion":1,"limitShowRating":1}""")
        val (_, f) = startPractice(signs)
        answer(f, true)
        assertTrue(f.childFragmentManager.fragments.any { it is EnjoyLearningDialogFragment })
        val (_, again) = startPractice(signs)
        answer(again, true)
        assertFalse(again.childFragmentManager.fragments.any { it is EnjoyLearningDialogFragment })
        // Cleared so later tests get the default rating config.
        AppPrefs.getInstance(app).put(PrefKey.RATING_DEFAULT_CONFIG, null)
    }
}
