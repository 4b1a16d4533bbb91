/*
 * Points the app's API host, read from a system property, at a local HTTP server that fails every
 * request. It then opens the invite screen and polls until that screen starts another activity,
 * which must be the server-error screen launched with FLAG_ACTIVITY_CLEAR_TASK. The error screen
 * is built from that same intent, and its button must start the splash screen and finish the error
 * screen. After the class, the property goes back to the shared backend's URL, so later test
 * classes reach a working server.
 */
package com.valmetor.mydmv.android.utils

import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/** A screen's call that meets a failing server opens the server-error screen; retry goes through the splash. */
@RunWith(RobolectricTestRunner::class)
class ServerErrorActivityTest {
    companion object {
        /** A backend that fails every call with 503. */
        private val down = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A length of -1 sends headers with no body; close ends the exchange.
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        }

        @BeforeClass @JvmStatic fun serverDown() {
            TestBackend.server
            down.start()
            // The server was bound to port 0, so the system chose a free port, and it is read back
            // here.
            System.setProperty("mydmv.apiHost", "http://127.0.0.1:${down.address.port}")
        }

        @AfterClass @JvmStatic fun serverUp() {
            down.stop(0)
            System.setProperty("mydmv.apiHost", TestBackend.server.baseUrl())
        }
    }

    @Test
    fun serverErrorShowsTheErrorScreenAndRetryRestarts() {
        val invite = Robolectric.buildActivity(InviteContainerActivity::class.java).setup().get()
        var shown: Intent? = null
        // Polls at most 30 times, each time advancing 200 ms of looper time (6 s in all), and
        // stops at the first started activity. ?: continue skips the break while none has started.
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shown = shadowOf(invite).nextStartedActivity ?: continue
            break
        }
        assertEquals(ServerErrorActivity::class.java.name, shown!!.component!!.className)
        // The mask checks that the flag is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, shown.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val error = Robolectric.buildActivity(ServerErrorActivity::class.java, shown).setup().get()
        error.findViewById<android.view.View>(com.valmetor.mydmv.android.R.id.btnUnderStand)!!.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(error).nextStartedActivity.component!!.className)
        assertTrue(error.isFinishing)
    }
}
