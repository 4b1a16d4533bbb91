/*
 * Tests FirebaseMessageService by building it with Robolectric and handing it intents shaped like
 * the messaging SDK's. A new-token intent must reach the backend and the Flutter preferences. A
 * message carrying a conversation id shows an in-app dialog while MainActivity is open, and
 * otherwise posts a notification whose content intent opens MainActivity on the ask screen. settle
 * advances the main looper in 15 rounds of 100 ms with short real sleeps, so the service's
 * asynchronous work can finish.
 */
package com.valmetor.mydmv.android.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.notification.NewMessageDialogFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Push token upload and messages, as the messaging stand-in delivers them to the service. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessageServiceTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }

    /**
     * create and then startCommand, with flags 0 and start id 1, deliver the intent to the service
     * the way a started service receives it.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(FirebaseMessageService::class.java, intent).create().startCommand(0, 1)

    /**
     * The gcm.notification extras carry the title and body; the conversation extra is the id the
     * later assertions expect to come back as conversation_id.
     */
    private fun message() = Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("gcm.notification.title", "Instructor")
        .putExtra("gcm.notification.body", "You have an answer")
        .putExtra("conversation", "c42")

    @Test
    fun aNewTokenReachesTheBackendAndIsSaved() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The splash is set up and settled before the token is delivered; the backend then records
        // the token under device-1.
        Robolectric.buildActivity(SplashActivity::class.java).setup(); settle()
        val prefs = app.getSharedPreferences("FlutterSharedPreferences", 0)
        val deviceId = "device-1"
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "push-1"))
        var waited = 0
        // Polls the backend up to 50 times, each time a settle plus 100 ms, since the upload
        // completes asynchronously.
        while (TestBackend.server.pushToken(deviceId) == null && waited++ < 50) { settle(); Thread.sleep(100) }
        assertEquals("push-1", TestBackend.server.pushToken(deviceId))
        assertEquals("push-1", prefs.getString("KEY_FIREBASE_TOKEN", null))
    }

    @Test
    fun aMessageShowsTheDialogWhileTheAppIsOpen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        deliver(message()); settle()
        // This dialog is tagged with its class's full name, unlike the no-connection dialog, which
        // the select tests find by simple name.
        val dialog = main.supportFragmentManager.findFragmentByTag(NewMessageDialogFragment::class.java.name)
        assertNotNull(dialog)
        assertEquals("c42", dialog!!.requireArguments().getString("conversation_id"))
        dialog.requireView().findViewById<android.view.View>(com.valmetor.mydmv.android.R.id.btnOpen).performClick(); settle()
        // The dialog's open button switches the main screen to tab 3.
        assertEquals(3, main.binding.tabLayout.selectedTabPosition)
    }

    @Test
    fun aMessageWhileClosedPostsANotificationOpeningAsk() {
        // No activity is created in this test, so the message takes the path that posts a
        // notification.
        deliver(message()); settle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getBooleanExtra("open_ask_screen", false))
        assertEquals("c42", opened.getStringExtra("conversation_id"))

        // A message for another conversation: its notification opens that one
        deliver(message().putExtra("conversation", "c43")); settle()
        // The check asks only that c43 be among the posted notifications, so it holds whether the
        // second replaced the first or was added. The list of ids serves as the failure message.
        val conversations = shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("conversation_id") }
        assertTrue(conversations.toString(), "c43" in conversations)
    }
}
