/*
 * Message type holding an optional ConfigParams and an int, with a registered default instance and
 * static setters used by its builder. dynamicMethod follows the numbering of the other messages
 * here: n = 1 gives the byte 1, 3 schema info, 4 a new message, 5 a builder, 6 the default,
 * anything else null.
 */
package app.core;

public final class ProtoConfig
extends LiteMessage
implements MessageView {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int zzd;
    private ConfigParams zze;
    private int zzf;

    static {
        ProtoConfig protoConfig;
        DEFAULT_INSTANCE = protoConfig = new ProtoConfig();
        LiteMessage.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    @Override
    public final Object dynamicMethod(int n, Object object) {
        // Example: n = 6 gives n2 = 5, which passes the first four checks and returns
        // DEFAULT_INSTANCE.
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
                return new ProtoConfigBuilder(null);
            }
            return new ProtoConfig();
        }
        object = new Object[]{"", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", (Object[]) object);
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setNestedMessage(ProtoConfig protoConfig, ConfigParams configParams) {
        protoConfig.zze = configParams;
        // Only this setter changes zzd, setting bit 1; setNumericValue leaves the flags alone.
        protoConfig.zzd |= 1;
    }

    public static void setNumericValue(ProtoConfig protoConfig, int n) {
        protoConfig.zzf = n;
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfig getDefault() {
        return DEFAULT_INSTANCE;
    }

    public final ConfigParams getNestedMessage() {
        ConfigParams configParams = this.zze;
        ConfigParams result = configParams;
        if (configParams != null) return result;
        // An unset nested message reads as ConfigParams' default instance, never null.
        result = ConfigParams.getDefaultInstance();
        return result;
    }

    public final int getNumericValue() {
        return this.zzf;
    }
}
