/*
 * Message type holding a name string and an optional KeyInfo, with a shared default instance, a
 * parse entry point and static setters used by its builder. dynamicMethod answers numbered
 * requests through n - 1: n = 1 gives the byte 1, 3 schema info, 4 a fresh message, 5 a builder
 * and 6 the default instance; n = 2 and any other n give null.
 */
package app.core;

import java.util.Objects;

public final class ConfigMessage
extends LiteMessage
implements MessageView {
    private static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Bit flags; setKeyInfo sets bit 1, and no shown method clears it.
     */
    private int zzd;
    private KeyInfo zzf;
    private String zze = "";

    static {
        ConfigMessage configMessage;
        // The default instance is created and registered during class initialization, so it is in
        // place before any static method here runs.
        DEFAULT_INSTANCE = configMessage = new ConfigMessage();
        LiteMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int n, Object object) {
        // Example: n = 4 gives n2 = 3, which passes n2 != 2, fails n2 != 3 and returns a new empty
        // ConfigMessage.
        int n2 = n - 1;
        if (n2 == 0) {
            return (byte) 1;
        }
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessageBuilder(null);
            }
            return new ConfigMessage();
        }
        object = new Object[]{"", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", (Object[]) object);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage parseFrom(ByteChunk byteChunk, ExtensionTable extensionTable) throws MessageParseException {
        return (ConfigMessage) LiteMessage.parseFrom(DEFAULT_INSTANCE, byteChunk, extensionTable);
    }

    public static void setName(ConfigMessage configMessage, String string) {
        // A null name throws NullPointerException before the field changes, so zze never becomes
        // null through this setter.
        Objects.requireNonNull(string);
        configMessage.zze = string;
    }

    public static void setKeyInfo(ConfigMessage configMessage, KeyInfo keyInfo) {
        configMessage.zzf = keyInfo;
        configMessage.zzd |= 1;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.zze;
    }

    public final KeyInfo getKeyInfo() {
        KeyInfo keyInfo = this.zzf;
        KeyInfo result = keyInfo;
        if (keyInfo != null) return result;
        // An unset key info reads as KeyInfo's default instance, so callers never get null here.
        result = KeyInfo.getDefaultInstance();
        return result;
    }
}
