package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Returns the default remote configuration instance. */
fun getDefaultInstance(): FirebaseRemoteConfig {
    // Each call returns FirebaseRemoteConfig's shared instance rather than creating a new one.
    return FirebaseRemoteConfig.getInstance()
}
