package app.core;

import java.util.List;

/**
 * Exposes a count of time points, the time in microseconds for each index, and the list of entries
 * for a given time.
 */
public interface TrackSource {
    int getCount();
    List getEntriesAt(long timeUs);
    long getTimeUs(int index);
}
