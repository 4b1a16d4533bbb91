/*
 * Creates a message builder seeded with one of four default configuration instances, chosen purely
 * by which constructor overload is called.
 */
package app.core;

import config.ConfigTag;
import media.MediaTag;
import support.SupportTag;

// The tag parameters only select which default message the builder starts from.
public final class DefaultSerializerFactory
extends MessageBuilderBase
implements BuilderContract {
    /**
     * With no tag, the builder starts from the serializer configuration default.
     */
    public DefaultSerializerFactory() {
        super(SerializerConfig.defaultInstance());
    }

    public DefaultSerializerFactory(ConfigTag tag) {
        super(KeyConfig.defaultInstance());
    }

    public DefaultSerializerFactory(MediaTag tag) {
        super(TrackingConfig.defaultInstance());
    }

    public DefaultSerializerFactory(SupportTag tag) {
        super(NetworkConfig.defaultInstance());
    }
}
