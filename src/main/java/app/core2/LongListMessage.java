/*
 * Message holding an optional int sequence and a repeated list of longs, with the presence of
 * sequence tracked in bit 0 of bitField. Static helpers mutate an instance directly, the shared
 * default instance is registered when the class loads, and dynamicMethod answers the framework's
 * requests for a new instance, a builder, message info, the default instance or a parser.
 */
package app.core2;

import java.util.List;

public final class LongListMessage extends AbstractMessage<LongListMessage, LongListMessage.Builder> implements MessageOrBuilder {
    private static final LongListMessage DEFAULT_INSTANCE;
    private static volatile Parser<LongListMessage> PARSER;
    private int bitField;
    private int sequence;
    /**
     * Starts as the shared empty list and is replaced by a mutable copy on the first append.
     */
    private LongList values = LongArrayList.EMPTY_LIST;

    static {
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        AbstractMessage.registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    public static void addAllValues(LongListMessage message, Iterable iterable) {
        LongList values = message.values;
        // The shared list is immutable; copy it before appending
        if (!((ProtoListBase) values).isMutable) {
            message.values = AbstractMessage.mutableCopy(values);
        }
        BaseMessage.addAll(iterable, message.values);
    }

    public static void setSequence(LongListMessage message, int sequence) {
        // Setting bit 0 marks sequence as present, so hasSequence reports true even when the
        // stored value is 0.
        message.bitField |= 1;
        message.sequence = sequence;
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final boolean hasSequence() {
        return (this.bitField & 1) != 0;
    }

    public final long getValue(int i) {
        // Assumes values is a LongArrayList; this cast and the one in getValuesCount throw
        // ClassCastException for any other LongList.
        return ((LongArrayList) this.values).getLong(i);
    }

    public final List<Long> getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return ((LongArrayList) this.values).size;
    }

    @Override
    public final Object dynamicMethod(int valueData) {
        // The argument is shifted down by one to index CASES, so a value of 0 or less throws
        // ArrayIndexOutOfBoundsException.
        switch (DispatchTable.CASES[valueData - 1]) {
            case 1:
                return new LongListMessage();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = {"", "", ""};
                LongListMessage longListMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(longListMessage, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<LongListMessage> parser = PARSER;
                // Double-checked locking: the volatile field lets the unlocked read skip the lock
                // once a parser is set, and the second read inside the lock stops two threads from
                // each installing one.
                if (parser == null) {
                    synchronized (LongListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractMessage.DefaultInstanceBasedParser<>();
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

    public static final class Builder extends AbstractMessage.AbstractBuilder<LongListMessage, Builder> implements MessageOrBuilder {
        public Builder() {
            super(LongListMessage.getDefaultInstance());
        }
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
