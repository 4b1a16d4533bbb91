/*
 * Immutable event record holding a name, an origin, three timestamps, a value, a count and
 * optional boxed fields. Every instance passes through the validating constructor. The with*
 * methods never mutate a record; each returns a copy with some fields replaced. Because of that,
 * each copy is validated again.
 */
package analytics;

import common.Checks;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final long minTimestamp;
    public final long previousTimestamp;
    public final long currentTimestamp;
    public final long value;
    public final long count;
    public final Long sessionId;
    public final Long valueLong;
    public final Long eventCount;
    public final Boolean isEnabled;

    /**
     * The timestamp argument goes into value, not into any of the three timestamp fields. The
     * timestamp fields and count all start at 0, and the optional fields start null.
     */
    public EventRecord(String name, String origin, long timestamp) {
        this(name, origin, 0L, 0L, 0L, timestamp, 0L, null, null, null, null);
    }

    public EventRecord(String name,
                       String origin,
                       long minTimestamp,
                       long previousTimestamp,
                       long currentTimestamp,
                       long value,
                       long count,
                       Long sessionId,
                       Long valueLong,
                       Long eventCount,
                       Boolean isEnabled)
    {
        // Name and origin must be non-empty. The three timestamps and the count must be zero or
        // more. Value is never checked, so it may be negative.
        Checks.checkNotEmpty(name);
        Checks.checkNotEmpty(origin);
        Checks.checkArgument(minTimestamp >= 0L);
        Checks.checkArgument(previousTimestamp >= 0L);
        Checks.checkArgument(currentTimestamp >= 0L);
        Checks.checkArgument(count >= 0L);
        this.name = name;
        this.origin = origin;
        this.minTimestamp = minTimestamp;
        this.previousTimestamp = previousTimestamp;
        this.currentTimestamp = currentTimestamp;
        this.value = value;
        this.count = count;
        this.sessionId = sessionId;
        this.valueLong = valueLong;
        this.eventCount = eventCount;
        this.isEnabled = isEnabled;
    }

  /**
   * Replaces only value. For example, withValue(-5) on a record with count 2 yields value -5 and
   * count 2.
   */
  public final EventRecord withValue(long value) {
        return new EventRecord(
                name,
                origin,
                minTimestamp,
                previousTimestamp,
                currentTimestamp,
                value,
                count,
                sessionId,
                valueLong,
                eventCount,
                isEnabled);
    }

    /**
     * Sets count and puts the timestamp, boxed, into sessionId. For example,
     * withCountAndSession(3, 1000) yields count 3 and sessionId 1000. A negative count is rejected
     * by the constructor checks.
     */
    public final EventRecord withCountAndSession(long count, long timestamp) {
        return new EventRecord(
                name,
                origin,
                minTimestamp,
                previousTimestamp,
                currentTimestamp,
                value,
                count,
                Long.valueOf(timestamp),
                valueLong,
                eventCount,
                isEnabled);
    }

    /**
     * An explicit false for isEnabled is stored as null, so only true or null survive.
     */
    public final EventRecord withFlags(Long eventCount, Long valueLong, Boolean isEnabled) {
        Boolean isEnabledFiltered = (isEnabled != null && !isEnabled) ? null : isEnabled;
        // The arguments arrive in the order eventCount, valueLong but are passed in constructor
        // order, valueLong then eventCount, so each lands in its matching field.
        return new EventRecord(
                this.name,
                this.origin,
                this.minTimestamp,
                this.previousTimestamp,
                this.currentTimestamp,
                this.value,
                this.count,
                this.sessionId,
                valueLong,
                eventCount,
                isEnabledFiltered);
    }
}
