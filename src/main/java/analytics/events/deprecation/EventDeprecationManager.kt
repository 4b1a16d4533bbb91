/*
 * Keeps the names of deprecated analytics events and per-event lists of deprecated parameters,
 * both rebuilt from a JSON string in the app settings by loadDeprecatedEvents.
 * removeDeprecatedEvents then strips any event whose name is in that set from a caller's list, in
 * place, but only while enabled is true. Both entry points return at once if ClassLoadGuard
 * reports this class disabled, and pass throwables to it.
 */
package analytics.events.deprecation

import analytics.events.AppEvent
import analytics.settings.AnalyticsSettings
import app.settings.JsonUtils
import app.settings.SettingsManager
import app.util.ClassLoadGuard
import org.json.JSONObject

object EventDeprecationManager {
    class DeprecatedEvent(
        var eventName: String,
        var deprecateParams: List<String>
    )

    /**
     * Gates removal only; loading runs whatever its value.
     */
    var enabled: Boolean = false

    private val deprecatedParams = ArrayList<DeprecatedEvent>()
    private val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (ClassLoadGuard.isDisabled(EventDeprecationManager::class.java)) return

        try {
            if (!enabled) return

            val iter = events.iterator()
            while (iter.hasNext()) {
                val evt = iter.next()
                if (deprecatedEventNames.contains(evt.name)) {
                    // Removing through the iterator lets the list shrink during the loop without a
                    // ConcurrentModificationException.
                    iter.remove()
                }
            }
        } catch (e: Throwable){
            ClassLoadGuard.handleThrowable(e, EventDeprecationManager::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (ClassLoadGuard.isDisabled(this)) return

        try {
            val json = SettingsManager.getAppSettings(AnalyticsSettings.appSettingsKey(), false)
                ?.deprecatedEventsJson
            // A null or empty string returns before the clears below, so previously loaded entries
            // stay in effect.
            if (json.isNullOrEmpty()) return

            val root = JSONObject(json)

            // Reset before loading to avoid duplicates
            deprecatedParams.clear()
            deprecatedEventNames.clear()

            // Each top-level key is an event name: {"a":{"is_deprecated_event":true}} adds "a" to
            // the names, while {"b":{"deprecated_param":["x"]}} adds a DeprecatedEvent for "b"
            // with ["x"].
            val keys = root.keys()
            while (keys.hasNext()) {
                val eventName = keys.next()
                // A non-object value throws, and the Exception catch ends the loop with the
                // entries read so far kept.
                val obj = root.getJSONObject(eventName) ?: continue

                // A missing flag reads as false, so the event goes to the parameter list.
                if (obj.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(eventName)
                } else {
                    val params = obj.optJSONArray("deprecated_param")
                    val event = DeprecatedEvent(eventName, mutableListOf())
                    if (params != null) {
                        event.deprecateParams = JsonUtils.toStringList(params)
                    }
                    deprecatedParams.add(event)
                }
            }
        } catch (e: Exception) {
            // swallow exceptions
        } catch (e: Throwable) {
            ClassLoadGuard.handleThrowable(e, this)
        }
    }
}
