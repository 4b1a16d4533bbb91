/*
 * Holds per-app filter state keyed by integer id. It keeps two bitsets, the largest seen timestamp
 * per id, and a list of timestamps per id. Timestamps are integer-divided by 1000 before they are
 * stored, so 5999 becomes 5. One constructor starts empty with fresh set to true and filterConfig
 * left null. The other restores from stored maps and sets fresh to false. applyResult merges one
 * FilterResult into whichever state is present.
 */
package analytics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import core.FeatureGate;
import core.FilterConfig;
import snapshot.ConfigSnapshot;
import androidx.collection.ArrayMap;

public final class FilterState {
    public final FilterOwner owner;
    public String appId;
    public FilterConfig filterConfig;
    public BitSet booleanBits;
    public BitSet stateBits;
    public Map<Integer, Long> lastTimestamps;
    public ArrayMap timestampLists;
    public boolean fresh;

   public FilterState(FilterOwner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.fresh = true;
        this.booleanBits = new BitSet();
        this.stateBits = new BitSet();
        this.lastTimestamps = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }
    /**
     * Each field of the result is applied only when it is non-null. Null fields leave the earlier
     * state for that id unchanged.
     */
    public final void applyResult(@NonNull FilterResult filterResult) {
        int id = filterResult.id();
        Boolean enabled = filterResult.enabled;
        if (enabled != null) {
            this.stateBits.set(id, enabled);
        }
        if (filterResult.flag != null) {
            booleanBits.set(id, filterResult.flag);
        }
        if (filterResult.timestamp != null) {
            Long itemTimestamp = (Long)this.lastTimestamps.get(id);
            long seconds = filterResult.timestamp / 1000L;
            // Keeps only the maximum. For example, with 5 stored, a new timestamp of 4999 becomes
            // 4 and is ignored, while 6000 replaces it with 6.
            if (itemTimestamp == null || seconds > itemTimestamp)
            {
                lastTimestamps.put(id, seconds);
            }
        }
        if (filterResult.values != null) {
            // The list is created on first use, so each id gets its own list.
            List timestampsList = (List)this.timestampLists.getOrDefault(id, null);
            if (timestampsList == null) {
                timestampsList = new ArrayList();
                this.timestampLists.put(id, timestampsList);
            }
            // A reset result empties the list before this result's value is added, leaving only
            // that value.
            if (filterResult.isReset()) {
                timestampsList.clear();
            }
            FeatureGate.check();
            // Only when the dedupeTimestamps flag is on for this app does a cleared result also
            // empty the list.
            if (((UserAttributionStore)this.owner.getConfig()).isFlagEnabled(this.appId, InviteRedeemFragment.dedupeTimestamps) && filterResult.isCleared())
            {
                timestampsList.clear();
            }
            FeatureGate.check();
            long seconds = filterResult.values / 1000L;
            // With the flag on, a value already in the list is skipped. For example, list [5] plus
            // 5500 stays [5]. With the flag off, the value is appended again, giving [5, 5].
            if (((UserAttributionStore)this.owner.getConfig()).isFlagEnabled(this.appId, InviteRedeemFragment.dedupeTimestamps)) {
                Long timestamp = seconds;
                if (!timestampsList.contains(timestamp)) {
                    timestampsList.add(timestamp);
                }
            } else {
                timestampsList.add(seconds);
            }
        }
    }



    /**
     * Restores saved state. The bitsets and lastTimestamps map are kept exactly as passed, but
     * timestampLists is rebuilt as new lists.
     */
    public FilterState(FilterOwner owner,
                       String appId,
                       FilterConfig filterConfig,
                       BitSet booleanBits,
                       BitSet stateBits,
                       Map lastTimestamps,
                       Map timestampLists,
                       ConfigSnapshot configSnapshot)
    {
        this.owner = owner;
        this.appId = appId;
        this.booleanBits = booleanBits;
        this.stateBits = stateBits;
        this.lastTimestamps = lastTimestamps;
        this.timestampLists = new ArrayMap();
        for (Iterator it = timestampLists.keySet().iterator(); it.hasNext();) {
            int id = ((Integer)it.next()).intValue();
            List list = new ArrayList();
            // Each stored entry must be a single Long per id. It becomes a one-element list, so
            // later applyResult calls can append to it.
            list.add((Long)timestampLists.get(Integer.valueOf(id)));
            this.timestampLists.put(Integer.valueOf(id), list);
        }
        fresh = false;
        this.filterConfig = filterConfig;
    }
}
