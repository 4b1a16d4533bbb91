/*
 * Builder for CachedMessage that starts from the shared default instance and appends one entry per
 * addItem call, building each entry from its builder at the moment it is added.
 */
package app.core;

import app.support.BuilderToken;

public final class CachedBuilder
extends MessageBuilder
implements MessageView {
    public CachedBuilder() {
        super(CachedMessage.getDefaultInstance());
    }

    public CachedBuilder(BuilderToken builderToken) {
        super(CachedMessage.getDefaultInstance());
    }

    public final CachedBuilder addItem(CacheEntryBuilder cacheEntryBuilder) {
        // copyOnWrite comes before instance is touched, the same order every builder setter in
        // this code follows.
        this.copyOnWrite();
        CacheEntry cacheEntry = (CacheEntry) cacheEntryBuilder.build();
        CachedMessage.addEntry((CachedMessage) this.instance, cacheEntry);
        return this;
    }
}
