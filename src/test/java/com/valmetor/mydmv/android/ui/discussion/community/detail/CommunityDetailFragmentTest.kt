/*
 * Exercises the community detail screen under Robolectric against TestBackend, mixing UI actions
 * with direct HTTP calls to the backend's REST API to log in, read like counts and seed comments.
 * Each detail activity is started with the intent a community list row produces, so rowIntent
 * builds the main screen first. Logins are written straight into the app's shared preferences and
 * then delivered to the waiting screen as a RESULT_OK from the auth activity it started. All tests
 * share one backend and its data, so comment counts are read from the server rather than assumed,
 * and likes are put back to the seed's values.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import com.valmetor.mydmv.android.TestBackend.settle
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.community.ReportCommentDialog
import app.community.ReportResultDialog
import app.data.models.Question
import app.prefs.AppPrefs
import app.prefs.PrefKey
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity
import mainscreen.TabType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** A community discussion opened from its row: views, likes, comments and reports. */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    private val server get() = TestBackend.server
    /**
     * The app reads its language, KEY_ACCESS_TOKEN and KEY_USER_ID from this preferences file, so
     * writing it here sets the login state the screens see.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0)

    /** The row at [position] once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sends one request under the backend's /api/v1 base, with an optional bearer token and JSON
     * body, and parses the reply as a JSON object; on an error status HttpURLConnection's
     * inputStream throws, which fails the test.
     */
    private fun http(method: String, path: String, body: String?, token: String? = null): JsonObject {
        val c = URL(server.baseUrl() + "/api/v1/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /**
     * A login as the app keeps it: the access token of the OTP login, and the user id the Settings tab stores from the
     * profile (not yet there when the login was made [fromDiscussion]).
     */
    private fun logIn(email: String, fromDiscussion: Boolean = false) {
        // The login runs as a chain: request an OTP, verify it with the code the server last
        // issued to get a short-lived access token, exchange that for the session token, then read
        // the profile for its id.
        http("POST", "auth/login/otp", """{"email":"$email"}""")
        val otpToken = http("POST", "auth/login/otp/verify", """{"email":"$email","otpRequest":"${server.lastOtp(email)}"}""")
            .getAsJsonObject("data")["access_token"].asString
        val token = http("POST", "auth/login/token", null, otpToken).getAsJsonObject("data")["token"].asString
        val userId = http("GET", "users/me", null, token).getAsJsonObject("data")["_id"].asString
        // When fromDiscussion is true, takeUnless yields null, and putString with null removes
        // KEY_USER_ID instead of storing a value.
        prefs.edit().putString("KEY_ACCESS_TOKEN", token).putString("KEY_USER_ID", userId.takeUnless { fromDiscussion }).commit()
    }

    /**
     * Fetching up to 100 discussions puts them all on one page; single throws if the id is missing
     * or appears twice.
     */
    private fun likes(id: String) = http("GET", "discussions?limit=100", null).getAsJsonArray("data")
        .map { it.asJsonObject }.single { it["_id"].asString == id }["likes"].asInt

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The intent a row of the community list starts (its most trending discussion). */
    private fun rowIntent(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(TabType.DISCUSS.ordinal)!!.select()
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewDiscussion)
        // The tests rely on row 0 being the discussion car-signs-1-ca.
        list.row(0).performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun likesCommentsAndReportsAfterLogIn() {
        // Clearing the preferences drops any login left by an earlier test before the language is
        // set again.
        prefs.edit().clear().putString("language", "English").commit()
        val intent = rowIntent()
        val id = "car-signs-1-ca"
        val viewsBefore = server.viewCount(id)
        val controller = Robolectric.buildActivity(CommunityDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        val comments = activity.findViewById<RecyclerView>(R.id.recyclerViewComment)
        // The total is read first because the other tests in this class post comments to the same
        // discussion.
        val total = http("GET", "discussions/$id/comments", null)["total"].asInt // 2 in the seed, more once other tests posted
        val commentCount = activity.findViewById<TextView>(R.id.tvCommentCount)
        // Opening the screen records one view, and the first page shows at most 10 comments; for
        // example, a total of 12 gives 10 rows.
        settle { comments.adapter?.itemCount == minOf(total, 10) && server.viewCount(id) > viewsBefore }
        assertEquals(viewsBefore + 1, server.viewCount(id))
        assertEquals("$total", commentCount.text.toString())
        assertEquals(minOf(total, 10), comments.adapter!!.itemCount)
        val likeCount = activity.findViewById<TextView>(R.id.tvLikeCount)
        // 2 is the seed's like count, which the other tests restore after changing it.
        assertEquals("2", likeCount.text.toString())

        // Logged out, a like and the comment box lead to the login screen
        val send = activity.findViewById<View>(R.id.imgSend)
        val edit = activity.findViewById<TextView>(R.id.edtComment)
        assertFalse(send.isEnabled)
        likeCount.performClick()
        // nextStartedActivity consumes the intent it returns, so the next check sees only the
        // activity started by focusing the comment box.
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, login.component!!.className)
        edit.requestFocus()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Ann logs in; she already likes this discussion, so a tap unlikes it and a second likes it again
        logIn("ann@example.com")
        // The result reaches the screen after logIn has stored the token, so the screen picks up
        // the logged-in state.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null)
        settle { false }
        likeCount.performClick()
        // The account already likes the discussion, so the first tap takes the count from 2 to 1,
        // on the server and in the label.
        settle { likes(id) == 1 && likeCount.text.toString() == "1" }
        assertEquals(1, likes(id))
        assertEquals("1", likeCount.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        likeCount.performClick()
        settle { likes(id) == 2 && likeCount.text.toString() == "2" }
        assertEquals("2", likeCount.text.toString())

        // A comment is sent once typed; the list reloads with it and the box empties
        edit.text = "Thanks, that helps."
        assertTrue(send.isEnabled)
        send.performClick()
        // Sending a comment raises the shown count to total + 1, and the new comment comes first
        // in the reloaded list.
        settle { commentCount.text.toString() == "${total + 1}" }
        assertEquals("${total + 1}", commentCount.text.toString())
        assertEquals("Thanks, that helps.", comments.row(0).findViewById<TextView>(R.id.firstTextView).text.toString())
        assertEquals("", edit.text.toString())
        assertFalse(send.isEnabled)

        // Reporting the newest comment with the third reason
        comments.row(0).findViewById<View>(R.id.thirdTextView).performClick()
        settle { false }
        val report = all(activity.supportFragmentManager).filterIsInstance<ReportCommentDialog>().single()
        val reasons = report.requireView().findViewById<RecyclerView>(R.id.recyclerViewFilterTag)
        // Row 2 is the third reason, which the check below finds stored as the harassment string.
        reasons.row(2).performClick()
        report.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // The newest comment is also first in the server's list, so its id is at data[0].
        val commentId = http("GET", "discussions/$id/comments", null).getAsJsonArray("data")[0].asJsonObject["_id"].asString
        settle { server.reports(commentId).isNotEmpty() && all(activity.supportFragmentManager).any { it is ReportResultDialog } }
        assertEquals(listOf(activity.getString(R.string.discussion_report_other_harassment)), server.reports(commentId))
        val result = all(activity.supportFragmentManager).filterIsInstance<ReportResultDialog>().single()
        result.requireView().findViewById<View>(R.id.btnContinue).performClick()
        settle { false }
        // Continue dismisses the result dialog, and no report dialog is left in the fragment tree.
        assertTrue(all(activity.supportFragmentManager).none { it is ReportCommentDialog || it is ReportResultDialog })
    }

    @Test
    fun reportWaitsForLogInAndAskGoesThroughThePaywallGate() {
        prefs.edit().clear().putString("language", "English").commit()
        val activity = Robolectric.buildActivity(CommunityDetailActivity::class.java, rowIntent()).setup().get()
        val comments = activity.findViewById<RecyclerView>(R.id.recyclerViewComment)
        // At least two comments must be loaded so that row 1 exists.
        settle { (comments.adapter?.itemCount ?: 0) >= 2 }

        // Logged out, reporting the second comment asks for a login first, then opens the report for that comment
        comments.row(1).findViewById<View>(R.id.thirdTextView).performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, login.component!!.className)
        logIn("cy@example.com", fromDiscussion = true)
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null)
        // After the login result, the pending report opens by itself for the comment whose report
        // button was tapped.
        settle { all(activity.supportFragmentManager).any { it is ReportCommentDialog } }
        val second = http("GET", "discussions/car-signs-1-ca/comments", null).getAsJsonArray("data")[1].asJsonObject["_id"].asString
        val report = all(activity.supportFragmentManager).filterIsInstance<ReportCommentDialog>().single()
        assertEquals(second, report.requireArguments().getString("ARG_COMMENT_ID"))
        // A report the server refuses (its comment is gone meanwhile) closes the dialog and says so
        report.requireArguments().putString("ARG_COMMENT_ID", "gone")
        report.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        settle { all(activity.supportFragmentManager).none { it is ReportCommentDialog } }
        assertTrue(all(activity.supportFragmentManager).none { it is ReportCommentDialog || it is ReportResultDialog })
        assertEquals(activity.getString(R.string.common_error_msg), ShadowToast.getTextOfLatestToast())

        // Cy never liked this discussion: the heart is empty before his user id is stored, and a like adds one
        val detail = all(activity.supportFragmentManager).filterIsInstance<CommunityDetailFragment>().single()
        assertFalse(detail.isLiked)
        val likeCount = activity.findViewById<TextView>(R.id.tvLikeCount)
        likeCount.performClick()
        // The seed's 2 likes plus this one make 3.
        settle { likes("car-signs-1-ca") == 3 && likeCount.text.toString() == "3" }
        assertEquals("3", likeCount.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        likeCount.performClick() // and takes it back, as the other tests count the seed's likes
        settle { likes("car-signs-1-ca") == 2 }

        // Ask instructor where the limit paywall is on (as the remote defaults have it): a subscriber
        // opens the chat on this question, an unpaid user meets the paywall
        AppPrefs.getInstance(activity).put(PrefKey.CONDITION_SHOW_PAYWALL, """{"data":[{"name":"limit","value":true}]}""")
        try {
            val ask = activity.findViewById<View>(R.id.tvAskInstructors)
            // With ready set to true, the tap goes through to the chat rather than the paywall.
            PaywallFlags.holder.get().ready = true
            ask.performClick()
            // peekNextStartedActivity waits without consuming the intent, which
            // nextStartedActivity then takes.
            settle { shadowOf(activity).peekNextStartedActivity() != null }
            val chat = shadowOf(activity).nextStartedActivity
            assertEquals(DorviZoActivity::class.java.name, chat.component!!.className)
            assertEquals("car-signs-1-ca", chat.getParcelableExtra<Question>("name_question")!!.id)
            PaywallFlags.holder.get().ready = false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ask.performClick()
            settle { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally { // AppPrefs and PaywallFlags outlive this test
            AppPrefs.getInstance(activity).put(PrefKey.CONDITION_SHOW_PAYWALL, null)
            PaywallFlags.holder.get().ready = false
        }
    }

    @Test
    fun commentsComeInPagesWhileScrolling() {
        prefs.edit().clear().putString("language", "English").commit()
        // The login provides a token for posting comments straight to the API.
        logIn("ben@example.com")
        val token = prefs.getString("KEY_ACCESS_TOKEN", null)
        val id = "car-signs-1-ca"
        // The loop adds only as many comments as are missing; for example, a total of 3 leads to 9
        // posts, giving 12.
        while (http("GET", "discussions/$id/comments", null)["total"].asInt < 12) {
            http("POST", "discussions/$id/comments", """{"content":"One more tip"}""", token)
        }
        val activity = Robolectric.buildActivity(CommunityDetailActivity::class.java, rowIntent()).setup().get()
        val comments = activity.findViewById<RecyclerView>(R.id.recyclerViewComment)
        // The first comment page holds 10.
        settle { comments.adapter?.itemCount == 10 }
        assertEquals(10, comments.adapter!!.itemCount)
        // Scrolling the NestedScrollView far past its end reaches the bottom, which loads the next
        // comment page.
        activity.findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 100_000)
        settle { comments.adapter?.itemCount == 12 }
        assertEquals(12, comments.adapter!!.itemCount)
    }
}
