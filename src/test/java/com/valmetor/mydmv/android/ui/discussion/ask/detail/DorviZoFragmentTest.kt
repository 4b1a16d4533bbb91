/*
 * Drives the subscriber Ask flow end to end under Robolectric against the shared TestBackend
 * server. The Discuss tab starts the chat activity, and the chat posts a greeting, a text and an
 * uploaded image; each one is checked against the server's messages for that conversation. The
 * helpers get and messages read the server over plain HTTP, and settle polls until its condition
 * holds, so the UI and network work can catch up. chatStartedBy skips the other started intents so
 * that only the chat launch counts. Setup forces a default time zone west of UTC, and teardown
 * restores it and clears the paywall flag, because both are process-wide.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.detail

import com.valmetor.mydmv.android.TestBackend.settle
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import mainscreen.TabType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Date
import java.util.TimeZone

/** Ask instructor from the Discuss tab, as a subscriber: a new conversation, a text and an image, then the list. */
@RunWith(RobolectricTestRunner::class)
class DorviZoFragmentTest {
    /**
     * Reads TestBackend.server once before any test runs, so whatever that access sets up happens
     * ahead of the first activity; the value itself is discarded.
     */
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * A getter, so every use reads TestBackend.server afresh instead of keeping a copy.
     */
    private val server get() = TestBackend.server

    /**
     * Captured when JUnit builds the test instance, which happens before the Before method
     * replaces the zone, so After can put the original one back.
     */
    private val zone = TimeZone.getDefault()

    /**
     * A zone west of UTC makes local time differ from the server's UTC time, so the time assertion
     * at the end catches a row that shows UTC unconverted.
     */
    @Before fun westOfUtc() = TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))

    @After fun unpaid() { PaywallFlags.holder.get().ready = false; TimeZone.setDefault(zone) } // the flag outlives this test

    /** The row at [position] once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        // The adapter can report an item before the RecyclerView has bound a view for it, so this
        // waits for the holder; the non-null assertion below relies on that wait.
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns the whole body of a GET on the test server as bytes; it serves the JSON endpoints
     * and the uploaded image file alike.
     */
    private fun get(path: String) = URL(server.baseUrl() + path).openStream().use { it.readBytes() }

    /**
     * Returns the data array of the messages endpoint; the assertions index it from 0 as the
     * newest message.
     */
    private fun messages(conversation: String): JsonArray =
        JsonParser.parseString(get("/api/v1/conversations/$conversation/messages").decodeToString()).asJsonObject.getAsJsonArray("data")

    /** The chat screen the activity starts next (other starts, such as permission requests, are skipped). */
    private fun chatStartedBy(activity: Activity): Intent {
        // Each poll consumes one started intent and keeps it only if it targets DorviZoActivity,
        // so earlier starts such as permission requests are dropped along the way.
        var found: Intent? = null
        settle {
            val next = shadowOf(activity).nextStartedActivityForResult?.intent
            if (next?.component?.className == DorviZoActivity::class.java.name) found = next
            found != null
        }
        return found!!
    }

    @Test
    fun startsConversationSendsTextAndImage() {
        val app = RuntimeEnvironment.getApplication()
        // This ANDROID_ID becomes the author of the conversation, as the greeting's author
        // assertion shows.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-ask")
        PaywallFlags.holder.get().ready = true // a subscriber: the Ask paywall gate lets them through
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the Discuss main tab, then index 1 of the discussion tabs, where the new-message
        // button lives.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(TabType.DISCUSS.ordinal)!!.select()
        main.findViewById<TabLayout>(R.id.tabDiscussion).getTabAt(1)!!.select()
        // A condition that never holds turns settle into a plain wait that lets the tab switch and
        // its loading run.
        settle { false }
        main.findViewById<View>(R.id.btnNewMessage).performClick()
        val open = chatStartedBy(main)

        // The chat opens a conversation with its greeting
        val chat = Robolectric.buildActivity(DorviZoActivity::class.java, open).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerViewMessage)
        // The single item is the greeting the chat posts itself; waiting for it makes sure
        // conversationId is set before it is read.
        settle { list.adapter?.itemCount == 1 }
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<DorviZoFragment>().single()
        val conversation = fragment.conversationId!!
        assertEquals("Let's start this conversation with ask questions!", messages(conversation)[0].asJsonObject["message"].asString)
        assertEquals("device-ask", messages(conversation)[0].asJsonObject["author"].asString)

        // A text message
        chat.findViewById<TextView>(R.id.editText).text = "Can I turn right on red?"
        chat.findViewById<View>(R.id.imgSend).performClick()
        settle { messages(conversation).size() == 2 }
        assertEquals("Can I turn right on red?", messages(conversation)[0].asJsonObject["message"].asString) // newest first
        // Sending also empties the input box.
        assertEquals("", chat.findViewById<TextView>(R.id.editText).text.toString())

        // An image: the permission is asked, then the picker; the picked file is uploaded and its URL sent
        chat.findViewById<View>(R.id.imgCamera).performClick()
        // Lets the click run until the permission request has been made.
        settle { false }
        val permission = shadowOf(chat).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, permission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Granting through the shadow does not call the activity back, so the result is delivered
        // by hand with the request code it used.
        chat.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle { false }
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(app.cacheDir, "sign.png")
        // An 8 by 8 PNG in the cache dir; its bytes are compared later with what the server
        // serves, so the upload must be byte-for-byte.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the picker with the file URI, which starts the upload and the image message.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle { messages(conversation).size() == 3 }
        // src is a server path, which get appends to the base URL.
        val src = messages(conversation)[0].asJsonObject.getAsJsonObject("image")["src"].asString
        assertArrayEquals(picked.readBytes(), get(src))
        // Greeting, text and image give three rows.
        assertEquals(3, list.adapter!!.itemCount)

        // Closing after sending answers RESULT_OK, and the Ask tab lists the conversation
        chat.findViewById<View>(R.id.imgBack).performClick()
        // RESULT_OK is given because something was sent; leaving without sending gives
        // RESULT_CANCELED further down.
        assertEquals(Activity.RESULT_OK, shadowOf(chat).resultCode)
        assertTrue(chat.isFinishing)
        // Robolectric does not route the chat's result to main, so it is passed on by hand for the
        // Ask list to load the conversation.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null)
        val conversations = main.findViewById<RecyclerView>(R.id.recycler_view_conversation)
        settle { conversations.adapter?.itemCount == 1 }
        assertEquals(1, conversations.adapter!!.itemCount)
        // Its time is the server's UTC time on the device's clock (a device west of UTC here)
        val updatedAt = JsonParser.parseString(get("/api/v1/conversations?author=device-ask").decodeToString()).asJsonObject
            .getAsJsonArray("data")[0].asJsonObject["updatedAt"].asString
        // SimpleDateFormat uses the default zone set in westOfUtc; for example, an updatedAt of
        // 18:05Z is expected as 10:05 AM under standard time or 11:05 AM under daylight time.
        assertEquals(SimpleDateFormat("hh:mm aa").format(Date.from(Instant.parse(updatedAt))),
            conversations.row(0).findViewById<TextView>(R.id.subtitleText).text.toString())

        // The instructor answers; the row reopens the conversation with the answer in the admin bubble
        server.instructorReply(conversation, "Yes, after a full stop.")
        conversations.row(0).performClick()
        val reopen = chatStartedBy(main)
        assertEquals(conversation, reopen.getStringExtra("conversation_id"))
        val again = Robolectric.buildActivity(DorviZoActivity::class.java, reopen).setup().get()
        val thread = again.findViewById<RecyclerView>(R.id.recyclerViewMessage)
        // Greeting, text, image and answer make four items.
        settle { thread.adapter?.itemCount == 4 }
        // single requires exactly one row of view type 0, the admin bubble of the answer.
        val answer = (0 until 4).single { thread.adapter!!.getItemViewType(it) == 0 }
        assertEquals(3, answer) // the chat reads greeting first, the answer last
        // Scrolling and then idling the looper lets that row be laid out and bound before row
        // looks it up.
        thread.scrollToPosition(answer)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Yes, after a full stop.", thread.row(answer).findViewById<TextView>(R.id.tvAnswer).text.toString())
        thread.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Let's start this conversation with ask questions!", thread.row(0).findViewById<TextView>(R.id.tvAnswer).text.toString())
        // Leaving without sending anything gives the list no reason to reload
        again.findViewById<View>(R.id.imgBack).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)

        // A push for this conversation opens the main screen on Ask, which opens the conversation
        val push = Intent(app, MainActivity::class.java).putExtra("open_ask_screen", true).putExtra("conversation_id", conversation)
        val pushed = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // The pushed main screen starts the chat itself, carrying the conversation id from the
        // push extras.
        assertEquals(conversation, chatStartedBy(pushed).getStringExtra("conversation_id"))
    }
}
