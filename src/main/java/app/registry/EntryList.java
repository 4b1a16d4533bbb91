/*
 * Holds one mutable, untyped list of entries and has no behaviour of its own.
 */
package app.registry;

import java.util.ArrayList;

public final class EntryList {
    public final ArrayList entries = new ArrayList();
}
