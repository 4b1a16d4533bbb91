/*
 * Holds three Long ids, parsed from a string through nf_2.a and written back by toMap under the
 * integer keys 0, 1 and 2.
 */
package app.core;

import java.util.HashMap;

public final class TripleIdRecord extends nf_2 {
    public Long firstId;
    public Long secondId;
    public Long thirdId;

    public TripleIdRecord(String str) {
        HashMap map = nf_2.a(str);
        // When nf_2.a returns null, all three ids stay null. The lookups use autoboxed Integer
        // keys, so other key types would not match.
        if (map != null) {
            firstId = (Long) map.get(0);
            secondId = (Long) map.get(1);
            thirdId = (Long) map.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put(0, this.firstId);
        map.put(1, this.secondId);
        map.put(2, this.thirdId);
        return map;
    }
}
