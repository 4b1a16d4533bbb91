package app.di

/**
 * The backend hosts, read from the system properties `mydmv.apiHost` and `mydmv.contentHost`;
 * without them, the app's own hosts.
 */
object Hosts {
    val api: String get() = System.getProperty("mydmv.apiHost", "https://api.example")

    val content: String get() = System.getProperty("mydmv.contentHost", "https://content.example")
}
