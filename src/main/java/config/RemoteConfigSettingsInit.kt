/*
 * Passed as a builder block. 3600 seconds is 60 times 60, so fetches within that hour are served
 * from the cached values.
 */
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** The remote-config fetch settings: fetched values are reused for an hour. */
object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600)
    }
}
