package config

/** Returns the default remote configuration instance. */
fun getDefaultInstance(): RemoteConfig {
    // Each call returns RemoteConfig's shared instance rather than creating a new one.
    return RemoteConfig.getInstance()
}
