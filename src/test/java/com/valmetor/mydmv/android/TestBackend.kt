package com.valmetor.mydmv.android

import backend.BackendServer

/**
 * The backend stand-in for tests: started once per test class loader on 127.0.0.1, with the app's
 * hosts pointed at it. Touch [server] in a @BeforeClass (before the application is created).
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also {
            val url = it.start()
            System.setProperty("mydmv.apiHost", url)
            System.setProperty("mydmv.contentHost", url)
        }
    }
}
