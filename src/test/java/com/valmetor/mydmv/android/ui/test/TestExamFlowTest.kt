/*
 * Drives the practice-exam flow end to end under Robolectric: it opens the main screen's test tab,
 * starts an exam from it, answers pages and submits, then follows the result, its detail tabs, the
 * stored history and the missed-questions retake. Small helpers do the work and are called in
 * order: `testTab`, then `startExam`, `answer`, `resultOf` and `history`. `idle` and `all` let
 * each step wait for the main looper and search nested fragments. Later tests build the result
 * screen straight from an intent to check its scoring, its paywall gate and its course-only credit
 * dialog. Paywall and remote-config state is process-wide, so `returningUser` resets it before
 * each test.
 */
package com.valmetor.mydmv.android.ui.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.models.Answer
import app.data.models.ExamType2
import app.data.models.Question
import app.data.models.State
import app.prefs.AppPrefs
import app.prefs.PrefKey
import app.reminder.TestFragment
import app.testexam.TestExamCancelDialog
import app.testexam.TestExamDetailFragment
import com.google.android.material.tabs.TabLayout
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.reminder.ReminderStatusLiveData
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity
import com.valmetor.mydmv.android.ui.result.TestExamResultChildFragment
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment
import com.valmetor.mydmv.android.ui.test.history.TestHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlinx.coroutines.flow.first

/** The test tab, taking a test, its result screens and the test history, driven from the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class TestExamFlowTest {
    companion object {
        /**
         * Reading `TestBackend.server` forces that object to initialize once, before any test in
         * the class runs.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * Read through a getter on every use, so it always returns the application Robolectric built
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyDMVApp

    /** A returning user in California with a car licence, as the splash screen leaves the app. */
    @Before
    fun returningUser() {
        // Stores the chosen state and vehicle in the shared-preferences file and keys the app
        // reads at start. `commit` writes them at once, so the next activity built sees them.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.state", """{"_id":"ca","name":"California","code":"CA","difficulty":3}""")
            .putString("flutter.vehicle", "car").commit()
        app.appComponent = State("ca", "California", "CA", 3)
        app.cachedToken = "car"
        // Each test starts unpaid, with no paywall condition. The tests that need either set it
        // after this runs.
        PaywallFlags.holder.get().ready = false
        AppPrefs.getInstance(app).put(PrefKey.CONDITION_SHOW_PAYWALL, null)
    }

    /**
     * Advances the main looper 100 ms at a time, at most 60 times (6 s of looper time), and sleeps
     * 50 ms of real time between steps so background work can post back. It returns as soon as
     * `until` holds; with the default predicate it always runs all 60 rounds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Flattens the fragment tree depth-first, each fragment before its children, so `find` also
     * reaches pages nested in pagers and dialogs.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    private inline fun <reified T> FragmentActivity.find(): T? = all(supportFragmentManager).filterIsInstance<T>().firstOrNull()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Scrolls first and waits for the holder, because rows off screen have no view holder. With an
     * `id` it clicks that child view instead of the whole row.
     */
    private fun RecyclerView.click(pos: Int, id: Int? = null) {
        scrollToPosition(pos); idle { findViewHolderForAdapterPosition(pos) != null }
        findViewHolderForAdapterPosition(pos)!!.itemView.let { if (id == null) it else it.findViewById(id) }.performClick()
        idle()
    }

    private fun testTab(): Pair<MainActivity, TestFragment> {
        // `setup` takes the activity through create, start, resume and visible. The idle that
        // follows lets the tab fragment attach and load its list.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main to main.find<TestFragment>()!!
    }

    /** Picks an exam type on the test tab and opens the exam screen the tab starts. */
    private fun startExam(main: MainActivity, tab: TestFragment, type: ExamType2): TestExamDetailActivity {
        // The exam-type list is in enum order, so `type.ordinal` is the row position. The click
        // goes to the row's `viewRoot` child.
        tab.requireView().findViewById<RecyclerView>(R.id.recyclerViewTest).click(type.ordinal, R.id.viewRoot)
        idle { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        // Pops and discards main's for-result copies of the same start, so later starts from this
        // main screen are not confused with stale entries. `Unit` is only the loop body.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // the same start, as recorded for results
        assertEquals(type.id, intent.getIntExtra("id_type_exam", -1))
        // Builds the exam from the very intent the tab sent, so the exam type extra checked above
        // is what it reads.
        val exam = Robolectric.buildActivity(TestExamDetailActivity::class.java, intent).setup().get()
        // Waits until the parent fragment holds its questions. If the exam has none, this waits
        // the full 60 rounds and then returns anyway.
        idle { exam.find<TestExamDetailParentFragment>()?.questions?.isNotEmpty() == true }
        return exam
    }

    private fun answer(exam: TestExamDetailActivity, index: Int, correct: Boolean) {
        val parent = exam.find<TestExamDetailParentFragment>()!!
        // `false` jumps straight to the page, with no smooth scroll, so its fragment is created on
        // the next looper pass.
        parent.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        val question = parent.questions[index]
        // Pager pages are created lazily and may be reused, so it waits for the page whose
        // `currentQuestion` is this question and which already has a view.
        idle { all(exam.supportFragmentManager).any { it is TestExamDetailFragment && it.currentQuestion?.id == question.id && it.view != null } }
        val page = all(exam.supportFragmentManager).first { it is TestExamDetailFragment && it.currentQuestion?.id == question.id }
        // Clicks the first answer whose `isCorrect` equals `correct`. This needs such an answer to
        // exist, since `indexOfFirst` gives -1 otherwise.
        page.requireView().findViewById<RecyclerView>(R.id.recyclerViewAnswer).click(question.answers!!.indexOfFirst { it.isCorrect == correct })
    }

    private fun resultOf(exam: Activity): TestExamResultActivity {
        // Pops the exam's next for-result start, so each submission is consumed once. Callers that
        // must keep it peek first.
        val started = shadowOf(exam).nextStartedActivityForResult
        assertEquals(TestExamResultActivity::class.java.name, started.intent.component!!.className)
        return Robolectric.buildActivity(TestExamResultActivity::class.java, started.intent).setup().get().also { idle() }
    }

    private fun history(): TestHistoryActivity {
        val history = Robolectric.buildActivity(TestHistoryActivity::class.java).setup().get()
        // Waits until the history list has at least one row loaded.
        idle { (history.findViewById<RecyclerView>(R.id.recyclerViewTestHistory).adapter?.itemCount ?: 0) > 0 }
        return history
    }

    private fun rowTexts(list: RecyclerView, pos: Int): List<String> {
        list.scrollToPosition(pos); idle()
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        // Returns the four texts of a history row in a fixed order: label, footer, subtitle,
        // value. Callers index into it, for example `row[3]` is the value.
        return listOf(R.id.labelText, R.id.footerText, R.id.subtitleText, R.id.valueText).map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun simulatorTestIsScoredReviewedStoredAndItsMissesRetaken() {
        val (main, tab) = testTab()
        val exam = startExam(main, tab, ExamType2.SIMULATOR)
        val questions = exam.find<TestExamDetailParentFragment>()!!.questions
        val total = questions.size
        // Question 0 is answered right, 1 wrong and 2 right, which leaves the pager on page index
        // 2; the header therefore reads "Question 3/total".
        answer(exam, 0, true); answer(exam, 1, false); answer(exam, 2, true)
        assertEquals("Question 3/$total", exam.text(R.id.tvNumber))
        exam.findViewById<View>(R.id.tvSubmit).performClick(); idle()

        // 2 right, 1 wrong, the rest blank: 2 of the total, the percent rounded down, not a pass
        val result = resultOf(exam)
        assertEquals("2 of $total correct", result.text(R.id.tvPercentDescription))
        // Integer division rounds down, so with 25 questions this is 200 / 25 = 8%.
        assertEquals("${200 / total}%", result.text(R.id.tvPercentProgress))
        assertEquals("Keep calm and try again", result.text(R.id.tvTitle))

        // Detail tabs: incorrect counts the wrong answer and the blanks; the tabs filter the grid
        result.findViewById<View>(R.id.btnView).performClick(); idle()
        val tabs = result.findViewById<TabLayout>(R.id.tabResult)
        // Incorrect is total minus 2: the one wrong answer plus every blank question.
        assertEquals(listOf("Total ($total)", "Correct (2)", "Incorrect (${total - 2})"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })
        val grid = result.findViewById<RecyclerView>(R.id.recyclerViewResult)
        // Tab 2 is Incorrect and tab 1 is Correct. The grid's item count follows the selected tab.
        tabs.getTabAt(2)!!.select(); idle()
        assertEquals(total - 2, grid.adapter!!.itemCount)
        tabs.getTabAt(1)!!.select(); idle()
        assertEquals(2, grid.adapter!!.itemCount)

        // A correct answer opens its single-question review
        grid.click(0)
        val review = result.find<TestExamResultChildFragment>()!!
        assertEquals(questions[0].id, review.testExamData!!.id)

        // History lists the test with its score
        val history = history()
        assertEquals(listOf("Simulator exam", "2/$total correct", "${200 / total}% correct"),
            rowTexts(history.findViewById(R.id.recyclerViewTestHistory), 0).take(3))

        // A row opens its detail from history; retake starts the same exam type again
        history.findViewById<RecyclerView>(R.id.recyclerViewTestHistory).click(0, R.id.button)
        assertEquals("Incorrect (${total - 2})", history.findViewById<TabLayout>(R.id.tabResult).getTabAt(2)!!.text.toString())
        history.findViewById<View>(R.id.btnRetake).performClick(); idle()
        assertEquals(ExamType2.SIMULATOR.id, shadowOf(history).nextStartedActivity.getIntExtra("id_type_exam", -1))

        // The wrong answer became a mission: the missed-questions test asks it again
        val missed = startExam(main, tab, ExamType2.MISSED_TEST)
        assertEquals(listOf(questions[1].id), missed.find<TestExamDetailParentFragment>()!!.questions.map { it.id })
        // Answered right there, it is no longer a mission
        answer(missed, 0, true)
        missed.findViewById<View>(R.id.tvSubmit).performClick(); idle()
        // An empty list is expected here, so `startExam`'s wait runs its full length before this
        // assertion reads the questions.
        assertEquals(emptyList<String>(), startExam(main, tab, ExamType2.MISSED_TEST).find<TestExamDetailParentFragment>()!!.questions.map { it.id })
    }

    @Test
    fun stressTestSubmitsItselfWhenTheThirtyMinutesRunOut() {
        val (main, tab) = testTab()
        val exam = startExam(main, tab, ExamType2.STRESS)
        // Ten minutes of looper time pass in one step, and the clock then reads 19:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals("Time 19:59", exam.text(R.id.tvElapsed))
        // Before the 30 minutes end, nothing has been submitted.
        assertNull(shadowOf(exam).peekNextStartedActivityForResult())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20)); idle()
        // Peeked rather than popped: `resultOf` pops this start next, and the request is kept so
        // it can be fed back to the exam below.
        val started = shadowOf(exam).peekNextStartedActivityForResult().intent
        val result = resultOf(exam)
        assertEquals("0 of ${exam.find<TestExamDetailParentFragment>()!!.questions.size} correct", result.text(R.id.tvPercentDescription))
        val row = rowTexts(history().findViewById(R.id.recyclerViewTestHistory), 0)
        assertEquals("Stress test", row[0])
        // The history row's value text is the app's time-test string, filled with "30" and "0".
        assertEquals(app.getString(R.string.test_history_time_test, "30", "0"), row[3])

        // Retake from the result's detail: the result closes with OK and the exam's clock starts over
        result.findViewById<View>(R.id.btnView).performClick(); idle()
        result.findViewById<View>(R.id.btnRetake).performClick(); idle()
        // Retake from the result detail finishes the result with `RESULT_OK`; the exam only reacts
        // once that result is delivered.
        assertTrue(result.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
        // Delivers the result to the exam as Android would on return. After one more second the
        // exam's clock reads 29:59 again, from a fresh 30 minutes.
        shadowOf(exam).receiveResult(started, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Time 29:59", exam.text(R.id.tvElapsed))
    }

    @Test
    fun submittedStressTestIsStoredAndShownOnce() {
        val (main, tab) = testTab()
        val exam = startExam(main, tab, ExamType2.STRESS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        exam.findViewById<View>(R.id.tvSubmit).performClick(); idle()
        resultOf(exam)
        // The rest of the 30 minutes runs out on the result: no second submission
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29)); idle()
        assertNull(shadowOf(exam).peekNextStartedActivityForResult())
        assertEquals(1, history().findViewById<RecyclerView>(R.id.recyclerViewTestHistory).adapter!!.itemCount)
    }

    @Test
    fun cancellingAnUnfinishedTestGoesThroughThePaywallUnlessPaid() {
        // Sets the remote paywall condition with `limit` on, which gates leaving an unfinished
        // test.
        AppPrefs.getInstance(app).put(PrefKey.CONDITION_SHOW_PAYWALL, """{"data":[{"name":"limit","value":true}]}""")
        val (main, tab) = testTab()
        fun cancel(exam: TestExamDetailActivity) {
            exam.findViewById<View>(R.id.imgBack).performClick(); idle()
            val sheet = exam.find<TestExamCancelDialog>()!!
            assertEquals("Leave the test?", sheet.binding.titleText.text.toString())
            // The positive button confirms leaving the test.
            sheet.binding.positiveButton.performClick(); idle()
        }
        // "No" closes the sheet and the test goes on
        val unpaid = startExam(main, tab, ExamType2.SIMULATOR)
        unpaid.findViewById<View>(R.id.imgBack).performClick(); idle()
        unpaid.find<TestExamCancelDialog>()!!.binding.negativeButton.performClick(); idle()
        assertNull(unpaid.find<TestExamCancelDialog>())
        assertNull(shadowOf(unpaid).peekNextStartedActivityForResult())
        // Unpaid: the paywall opens and the test stays unsubmitted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cancel(unpaid)
        // Popping the paywall start leaves the queue empty, so the next assertion shows no result
        // screen was started for the unpaid test.
        assertEquals(PaywallActivity::class.java.name, shadowOf(unpaid).nextStartedActivityForResult.intent.component!!.className)
        assertNull(shadowOf(unpaid).peekNextStartedActivityForResult())

        // Paid: the test is submitted and its result shows
        PaywallFlags.holder.get().ready = true
        val paid = startExam(main, tab, ExamType2.SIMULATOR)
        cancel(paid)
        assertNotNull(resultOf(paid))
    }

    @Test
    fun testTabCountsDownToTheExamDate() {
        val (_, noDate) = testTab()
        assertEquals("Set your exam date", noDate.requireView().findViewById<TextView>(R.id.tvChangeExam).text.toString())
        // With no exam date stored, the countdown group is hidden.
        assertEquals(View.GONE, noDate.requireView().findViewById<View>(R.id.grReminder).visibility)

        // The exam date as the reminder screen sets it: stored, and the reminder status changed
        fun examIn(millis: Long) {
            app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putLong("KEY_TEST_REMINDER", System.currentTimeMillis() + millis).commit()
            ReminderStatusLiveData.getInstance().value = true
        }
        // 90,061,000 ms is 86,400,000 (1 day) + 3,600,000 (1 hour) + 61,000, so the tab shows "01"
        // days and "01" hours.
        examIn(90_061_000L)
        val (main, tab) = testTab()
        val view = tab.requireView()
        assertEquals("Change exam date", view.findViewById<TextView>(R.id.tvChangeExam).text.toString())
        assertEquals("01", view.findViewById<TextView>(R.id.tvDayCountDown).text.toString())
        assertEquals("01", view.findViewById<TextView>(R.id.tvHourCountDown).text.toString())
        // A new date while the tab shows restarts the countdown from it
        examIn(3 * 86_400_000L + 7_200_000L); idle()
        assertEquals("03", view.findViewById<TextView>(R.id.tvDayCountDown).text.toString())

        view.findViewById<View>(R.id.btnHistory).performClick(); idle()
        assertEquals(TestHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The result screen as a finished exam opens it; each answer is the chosen index of a wrong/right pair. */
    private fun result(vararg chosen: Int?, fromCourse: Boolean = false): TestExamResultActivity {
        // Each question gets ids "q0", "q1" and so on, answer 0 wrong and answer 1 right.
        // `positionAnswer` is the chosen index, so 1 is right, 0 wrong, null blank, and any other
        // index is out of range.
        val list = chosen.mapIndexed { i, c -> Question(id = "q$i", answers = listOf(Answer("a", null, false), Answer("b", null, true)), positionAnswer = c) }
        val intent = Intent(app, TestExamResultActivity::class.java)
            .putParcelableArrayListExtra("list_test_exam", ArrayList(list)).putExtra("open_from_course", fromCourse)
        return Robolectric.buildActivity(TestExamResultActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun resultScoreRoundsDownAndPassesAtEightyPercent() {
        // 4 of 5 right is 80%: a pass
        val pass = result(1, 1, 1, 1, 0)
        assertEquals("80%", pass.text(R.id.tvPercentProgress))
        assertEquals("Congratulations!", pass.text(R.id.tvTitle))
        // An index past the answers and a blank count as not correct: 3 of 6
        assertEquals("50%", result(1, 1, 0, 5, null, 1).text(R.id.tvPercentProgress))
        // 2 of 3 is 66% (rounded down), not a pass; incorrect includes the blank
        val twoOfThree = result(1, 1, null)
        assertEquals("66%", twoOfThree.text(R.id.tvPercentProgress))
        assertEquals("Keep calm and try again", twoOfThree.text(R.id.tvTitle))
        twoOfThree.findViewById<View>(R.id.btnView).performClick(); idle()
        val tabs = twoOfThree.findViewById<TabLayout>(R.id.tabResult)
        assertEquals("Incorrect (1)", tabs.getTabAt(2)!!.text.toString())
        // A failing score still offers Retake on the detail view.
        assertTrue(twoOfThree.findViewById<View>(R.id.btnRetake).visibility == View.VISIBLE)
    }

    @Test
    fun reviewingAWrongAnswerPassesThePaywallGateAndBookmarks() {
        // Sets the remote paywall condition with `limit-question` on, which gates opening a
        // reviewed question.
        AppPrefs.getInstance(app).put(PrefKey.CONDITION_SHOW_PAYWALL, """{"data":[{"name":"limit-question","value":true}]}""")
        val result = result(1, 0)
        result.findViewById<View>(R.id.btnView).performClick(); idle()
        val grid = result.findViewById<RecyclerView>(R.id.recyclerViewResult)
        // On the default Total tab, position 1 is q1, which was answered with index 0 and so is
        // wrong.
        grid.click(1)
        assertEquals(PaywallActivity::class.java.name, shadowOf(result).nextStartedActivityForResult.intent.component!!.className)
        assertNull(result.find<TestExamResultChildFragment>())

        PaywallFlags.holder.get().ready = true
        grid.click(1)
        val review = result.find<TestExamResultChildFragment>()!!
        // The review title counts from 1, so grid position 1 reads "Question 2".
        assertEquals("Question 2", review.binding.tvTitle.text.toString())
        review.binding.imgBookmark.performClick()
        // The bookmark is saved asynchronously, so this polls the local repository's first
        // emission until q1 is bookmarked.
        idle { kotlinx.coroutines.runBlocking { review.getViewModel().localRepository.getQuestions().first() }.any { it.id == "q1" && it.isBookmark } }
        assertTrue(kotlinx.coroutines.runBlocking { review.getViewModel().localRepository.getQuestions().first() }.single { it.id == "q1" }.isBookmark)

        // Asking an instructor about it (past the paywall gate) opens the chat with the question
        review.binding.tvInstructor.performClick(); idle()
        val ask = shadowOf(result).nextStartedActivity
        assertEquals(com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity::class.java.name, ask.component!!.className)
        // The question travels to the chat screen as a parcelable under `name_question`.
        assertEquals("q1", ask.getParcelableExtra<Question>("name_question")!!.id)
    }

    @Test
    fun courseResultOffersTheCreditDialogWhileTheCounterIsBelowTheLimit() {
        // The counter limit is stored as a string. With "100" the dialog is offered.
        AppPrefs.getInstance(app).put(PrefKey.TOTAL_SHOW_CUSTOM_RATING_DIALOG, "100")
        val course = result(1, fromCourse = true)
        // The first Home press shows the credit dialog and adds one credit; the second press goes
        // to the main screen with `refresh_course` set.
        course.findViewById<View>(R.id.btnHome).performClick(); idle()
        assertNotNull(course.find<dialog.CreditDialogFragment>())
        assertEquals(1, app.credits)
        course.findViewById<View>(R.id.btnHome).performClick(); idle()
        val home = shadowOf(course).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("refresh_course", false))

        // At limit "0" no credit dialog appears, and View goes straight to the result detail
        // fragment.
        AppPrefs.getInstance(app).put(PrefKey.TOTAL_SHOW_CUSTOM_RATING_DIALOG, "0")
        val atLimit = result(1, fromCourse = true)
        atLimit.findViewById<View>(R.id.btnView).performClick(); idle()
        assertNull(atLimit.find<dialog.CreditDialogFragment>())
        assertNotNull(atLimit.find<com.valmetor.mydmv.android.ui.result.TestExamResultDetailFragment>())
    }

    @Test
    fun pastTestAsksTheStatesPastQuestions() {
        val (main, tab) = testTab()
        val exam = startExam(main, tab, ExamType2.PAST_TEST)
        // Compared as a set, because the questions may come back in any order.
        assertEquals(setOf("car-signs-1-ca", "car-signs-3-ca", "car-rules-2-ca", "car-rules-4-ca", "car-safety-1-ca", "car-safety-5-ca"),
            exam.find<TestExamDetailParentFragment>()!!.questions.map { it.id }.toSet())
    }
}
