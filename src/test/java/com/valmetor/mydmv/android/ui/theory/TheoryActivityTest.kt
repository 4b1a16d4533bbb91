/*
 * Opens the theory screen, from the main screen's entry or directly, and checks its term and video
 * lists, search, tag filter, handbook download and the paywall's limit on free clicks. `open`
 * builds the activity and waits until the list, the tags and the handbook have loaded. `titles`,
 * `clickRow` and `shownPage` then read rows, open a row's page and report the fragment now on top.
 * Paywall readiness and remote config are process-wide, so they are reset after each test.
 */
package com.valmetor.mydmv.android.ui.theory

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.prefs.PrefKey
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** The theory screen as the main screen's theory entry opens it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TheoryActivityTest {
    companion object {
        /**
         * Reading `TestBackend.server` forces that object to initialize once, before the tests
         * run.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    private lateinit var activity: TheoryActivity
    private lateinit var fragment: TheoryFragment
    private lateinit var list: RecyclerView

    @Before
    fun chooseStateAndLicence() {
        // These preferences are written before any activity is built, so the theory screen loads
        // content for this state and vehicle.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.state", """{"_id":"ca","name":"California","code":"CA"}""")
            .putString("flutter.vehicle", "car").commit()
        PaywallFlags.holder.get().ready = false
    }

    /** The process-wide paywall state and remote config go back as other tests expect them. */
    @After
    fun resetProcessState() {
        PaywallFlags.holder.get().ready = false
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).apply {
            put(PrefKey.LIMIT_THEORY_CONFIG, null)
            put(PrefKey.CONDITION_SHOW_PAYWALL, null)
        }
    }

    /**
     * Same waiting pattern as elsewhere: up to 50 steps of 100 ms of looper time (5 s), with 50 ms
     * of real sleep between steps, stopping early once `until` holds.
     */
    private fun settle(until: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), TheoryActivity::class.java)) {
        activity = Robolectric.buildActivity(TheoryActivity::class.java, intent).setup().get()
        // The theory fragment is the activity's first fragment. Pages opened later are added above
        // it.
        fragment = activity.supportFragmentManager.fragments.first() as TheoryFragment
        list = fragment.binding.recyclerViewTheory
        // Loading is done when the list has its 4 rows, the tag list has more than one entry and
        // the handbook is set.
        settle { rows() == 4 && fragment.tags.size > 1 && fragment.handbook != null }
    }

    private fun rows() = list.adapter?.itemCount ?: 0

    private fun titles(): List<String> {
        // Robolectric does not lay out views on its own. A fixed 1080×5000 layout makes the
        // RecyclerView bind enough children for every row to be read.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map {
            // Term rows and video rows use different layouts. The `titleText` view is tried first
            // and `tvContentTerm` is the fallback.
            list.getChildAt(it).findViewById<TextView>(R.id.titleText)?.text?.toString()
                ?: list.getChildAt(it).findViewById<TextView>(R.id.tvContentTerm).text.toString()
        }
    }

    private fun clickRow(position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle { titles().size > position } // the shown tab's list may still be on its way
        // Clicks the row's `container` child when it has one, and the whole row otherwise.
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(R.id.container) ?: it }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search returning the first WebView at or below `v`, or null if none.
     */
    private fun firstWebView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstWebView(g.getChildAt(it)) } }

    /**
     * The most recently added fragment, which is the page currently on top.
     */
    private fun shownPage() = activity.supportFragmentManager.fragments.last()

    @Test
    fun termsVideosSearchAndPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvTheory).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TheoryActivity::class.java.name, started.component!!.className)
        open(started)
        assertEquals(listOf("Right of way", "Speed limits", "Parking on a hill", "Reading road signs"), titles())
        assertEquals("Driver handbook", fragment.binding.tvNameBook.text.toString())

        fragment.binding.imgSearch.performClick()
        fragment.binding.edtSearch.setText("hill")
        // The search filters as text is set; "hill" leaves only "Parking on a hill".
        settle { rows() == 1 }
        assertEquals(listOf("Parking on a hill"), titles())
        PaywallFlags.holder.get().ready = true // a paying user; the free clicks are tested below
        clickRow(0)
        val page = shownPage() as TermsFragment
        // The terms page loads the activity's `htmlContent` into its WebView through
        // `loadDataWithBaseURL`.
        assertEquals(activity.htmlContent, shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
        assertTrue(activity.htmlContent!!.contains("Turn your wheels toward the curb"))
        page.requireView().findViewById<View>(R.id.imgBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back removes the terms page, so the list fragment is on top again.
        assertEquals(fragment, shownPage())

        fragment.binding.edtSearch.setText("no such term")
        settle { rows() == 0 }
        assertEquals(View.VISIBLE, fragment.binding.tvSearchEmpty.visibility)
        // Cancel alone does not refill the list. Clearing the text restores all 4 rows and hides
        // the empty message.
        fragment.binding.tvCancel.performClick()
        fragment.binding.edtSearch.setText("")
        settle { rows() == 4 }
        assertEquals(View.GONE, fragment.binding.tvSearchEmpty.visibility)

        // Tab 1 shows videos, and the search text entered after switching narrows that list.
        fragment.binding.tabTheory.getTabAt(1)!!.select()
        assertEquals(listOf("Parallel parking step by step", "Merging onto a highway"), titles())
        fragment.binding.edtSearch.setText("merging")
        settle { rows() == 1 }
        clickRow(0)
        val video = shownPage() as TheoryVideoFragment
        assertEquals("Merging onto a highway", video.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())

        // The device reports its network and the YouTube player its readiness: the video is cued by
        // its id, the custom controller shows and pauses it.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Each registered network callback is told a network is available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        val player = video.requireView().findViewById<ViewGroup>(R.id.youtubePlayerView).let { firstWebView(it)!! }
        val bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Readiness is sent in order: first the IFrame API, then the player.
        bridge.sendYouTubeIFrameAPIReady(); bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        // The player's last script call carries the video id, in quotes.
        assertTrue(shadowOf(player).lastLoadedUrl.contains("'Rt4Hw8cZn1B'"))
        bridge.sendStateChange("PLAYING")
        shadowOf(Looper.getMainLooper()).idle()
        val playPause = video.requireView().findViewById<View>(R.id.imgPlayPause)
        assertEquals(View.VISIBLE, playPause.visibility)
        playPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A click on the custom controller sends `pauseVideo` to the player.
        assertTrue(shadowOf(player).lastLoadedUrl.contains("pauseVideo"))
    }

    @Test
    fun tagFilterNarrowsTermsAndVideos() {
        open()
        fragment.binding.tvChooseFilterTag.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shownPage()
        val tags = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewFilterTag)
        tags.measure(0, 0); tags.layout(0, 0, 1080, 2000)
        // Tag position 1 is "Highway"; position 0 is another entry.
        assertEquals("Highway", tags.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvFilterTag).text.toString())
        tags.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle { rows() == 1 }
        assertEquals("Highway", fragment.binding.tvChooseFilterTag.text.toString())
        assertEquals(listOf("Speed limits"), titles())
        // Choosing a tag dismisses the sheet, which may still be in removal.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        fragment.binding.tabTheory.getTabAt(1)!!.select()
        // The same tag also filters the video tab. The list rebinds after the tab switch, hence
        // the wait.
        settle { titles() == listOf("Merging onto a highway") }
        assertEquals(listOf("Merging onto a highway"), titles())
    }

    @Test
    fun handbookDownloadsAndOpens() {
        open()
        fragment.binding.imgDownload.performClick()
        val manager = activity.getSystemService(DownloadManager::class.java)
        // One click queues exactly one download request.
        assertEquals(1, shadowOf(manager).requestCount)
        val request = shadowOf(shadowOf(manager).getRequest(0))
        assertTrue(request.uri.toString().endsWith("/files/handbooks/driver-handbook.pdf"))
        // The handbook is saved as "cacar.pdf".
        assertEquals("cacar.pdf", request.destination.lastPathSegment)
        assertEquals(View.VISIBLE, fragment.binding.progressBar.visibility)

        // The completion broadcast is what reveals `tvRead`.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.binding.tvRead.visibility)
        // As on a device, the public Downloads folder lies in the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        fragment.binding.tvRead.performClick()
        // The started intent wraps the view intent under `EXTRA_INTENT`, and the inner intent is
        // read from there.
        val view = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The PDF is offered through the app's content provider URI rather than a file path.
        assertEquals("content://com.valmetor.mydmv.android.provider/downloads/cacar.pdf", view.data.toString())
        assertEquals("application/pdf", view.type)
    }

    @Test
    fun freeClicksThenPaywall() {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).apply {
            // Free limits of one term click and one video click, counted separately, are enforced
            // once the `limit` condition is on.
            put(PrefKey.LIMIT_THEORY_CONFIG, """{"limitTermClicked":1,"limitVideoClicked":1}""")
            put(PrefKey.CONDITION_SHOW_PAYWALL, """{"data":[{"name":"limit","value":true}]}""")
        }
        open()
        clickRow(0)
        assertTrue(shownPage() is TermsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The second term click is over the limit: the list stays on top and the paywall is
        // started instead.
        clickRow(1)
        assertEquals(fragment, shownPage())
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Videos count apart from terms: the first is free.
        fragment.binding.tabTheory.getTabAt(1)!!.select()
        clickRow(0)
        assertTrue(shownPage() is TheoryVideoFragment)
        // The paywall start queued earlier was already popped, so null here means the first video
        // opened with no paywall.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The second video click is over the video limit, so the paywall is started.
        clickRow(0)
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Asking an instructor meets the paywall first.
        activity.onBackPressedDispatcher.onBackPressed()
        fragment.binding.tvAskInstructors.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, paywall.component!!.className)
        // The paywall is told which gate sent the user, through the `condition` extra.
        assertEquals("ask", paywall.getStringExtra("condition"))

        // A paying user opens past the limit and reaches the instructors.
        PaywallFlags.holder.get().ready = true
        // With `ready = true` the click limit no longer applies, so a video opens again.
        clickRow(1)
        assertTrue(shownPage() is TheoryVideoFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        // Two seconds of looper time let the back navigation finish before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fragment.binding.tvAskInstructors.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DorviZoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
