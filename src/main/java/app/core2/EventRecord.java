/*
 * Holds a protobuf-lite style message with two strings, two longs, a double and a float, and
 * tracks which fields are present in one bit mask. dynamicMethod answers the runtime's numbered
 * requests: a new instance, a builder, schema info, the default instance, or a lazily made parser.
 * Static setters and clearers change a field and its presence bit together. Builder calls
 * copyOnWrite before each write and can reach only the first string and the two longs.
 */
package app.core2;

import java.util.Objects;

public final class EventRecord extends AbstractMessage<EventRecord,EventRecord.Builder> implements MessageOrBuilder {
    private static final EventRecord DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 firstLong, 2 firstString, 4 secondString, 8 secondLong, 16 floatValue, 32
     * doubleValue.
     */
    private int bitField;
    private String firstString = "";
    private String secondString = "";
    private long firstLong;
    private long secondLong;
    private double doubleValue;
    private float floatValue;
    private static volatile Parser<EventRecord> PARSER;

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is first mapped through MethodSwitchMap.ordinals at index method-1,
        // and a mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new EventRecord();
            case 2:
                return new Builder();
            case 3:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, so a non-null read outside the lock
                // sees a fully built parser, and the second read under the class lock stops two
                // threads from each creating one.
                Parser<EventRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (EventRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getFirstString() {
        return firstString;
    }

    public final boolean hasSecondString() {
        return (bitField & 4) != 0;
    }

    public final String getSecondString() {
        return secondString;
    }

    public final boolean hasFirstLong() {
        return (bitField & 1) != 0;
    }

    public final long getFirstLong() {
        return firstLong;
    }

    public final boolean hasSecondLong() {
        return (bitField & 8) != 0;
    }

    public final long getSecondLong() {
        return secondLong;
    }

    public final boolean hasDoubleValue() {
        return (bitField & 32) != 0;
    }

    public final double getDoubleValue() {
        return doubleValue;
    }

    public final boolean hasFloatValue() {
        return (bitField & 16) != 0;
    }

    public final float getFloatValue() {
        return floatValue;
    }

    static {
        // The default instance must exist and be registered before any builder is made, because
        // both Builder's constructor and newBuilder start from it.
        EventRecord h = new EventRecord();
        DEFAULT_INSTANCE = h;
        AbstractMessage.registerDefaultInstance(EventRecord.class, h);
    }

    public static final class Builder extends AbstractMessage.AbstractBuilder<EventRecord,Builder> implements MessageOrBuilder {
        public Builder() {
            super(EventRecord.getDefaultInstance());
        }

        public final Builder setFirstString(String value) {
            copyOnWrite();
            EventRecord.setFirstString((EventRecord) this.instance, value);
            return this;
        }

        public final Builder setFirstLong(long value) {
            copyOnWrite();
            EventRecord.setFirstLong((EventRecord) this.instance, value);
            return this;
        }

        public final Builder setSecondLong(long value) {
            copyOnWrite();
            EventRecord.setSecondLong((EventRecord) this.instance, value);
            return this;
        }
    }

    public static void setFirstString(EventRecord record, String str) {
        // A null record or string throws before the presence bit is set, so a rejected call leaves
        // the record unchanged.
        Objects.requireNonNull(record);
        Objects.requireNonNull(str);
        record.bitField |= 2;
        record.firstString = str;
    }

    public static void setFirstLong(EventRecord record, long j) {
        record.bitField |= 1;
        record.firstLong = j;
    }

    public static void setSecondLong(EventRecord record, long j) {
        record.bitField |= 8;
        record.secondLong = j;
    }

    public static void setSecondString(EventRecord record, String str) {
        Objects.requireNonNull(record);
        Objects.requireNonNull(str);
        record.bitField |= 4;
        record.secondString = str;
    }

    public static void clearSecondString(EventRecord record) {
        // -5 is ~4, so only the secondString bit is cleared and the other bits are kept; the
        // string goes back to the default instance's value.
        record.bitField &= -5;
        record.secondString = DEFAULT_INSTANCE.secondString;
    }

    public static void clearSecondLong(EventRecord record) {
        // -9 is ~8, so only the secondLong bit is cleared.
        record.bitField &= -9;
        record.secondLong = 0L;
    }

    public static void clearDoubleValue(EventRecord record) {
        // -33 is ~32, so only the doubleValue bit is cleared.
        record.bitField &= -33;
        record.doubleValue = 0.0d;
    }

    public static void setDoubleValue(EventRecord record, double d) {
        record.bitField |= 32;
        record.doubleValue = d;
    }

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
