package app.core;

/**
 * Three shared instances labelled TINK, CRUNCHY and NO_PREFIX. There is no equals override, so
 * instances compare by identity, and toString returns the label.
 */
public final class OutputPrefixType {
    public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
    public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
    public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");
    public final String label;

    public OutputPrefixType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
