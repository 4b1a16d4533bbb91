/*
 * Keeps one lazily started backend per test class loader, plus a time-bounded wait that advances
 * the main looper until a condition holds.
 */
package com.valmetor.mydmv.android

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The backend stand-in for tests: started once per test class loader on 127.0.0.1, with the app's
 * hosts pointed at it. Touch [server] in a @BeforeClass (before the application is created).
 */
object TestBackend {
    /**
     * by lazy makes the first read start the server and set both host properties; later reads
     * return the same instance.
     */
    val server: BackendServer by lazy {
        BackendServer().also {
            val url = it.start()
            System.setProperty("mydmv.apiHost", url)
            System.setProperty("mydmv.contentHost", url)
        }
    }

    /** Runs the main looper until [until] holds (the stand-in's answers have arrived), for at most 5 s. */
    fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Each pass idles 50 ms of looper time and sleeps 20 ms; the deadline is measured in
        // wall-clock time.
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
