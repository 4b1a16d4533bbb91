/*
 * Holds a required config and a mutable lastTimestamp, which starts at 0.
 */
package analytics;

import java.util.Objects;

import data.ConfigData;

public final class ConfigHolder2 {

    public final ConfigData config;
    public long lastTimestamp;

    public ConfigHolder2(ConfigData configData) {
        // Fails fast on a null config.
        Objects.requireNonNull(configData, "null reference");
        this.config = configData;
    }
}
