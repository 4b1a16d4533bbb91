/*
 * Supplies a ClientState: the value already held in the ValueHolder if there is one, otherwise a
 * new ClientState built from a key, network config, clock and storage resolved from the four
 * providers.
 */
package app.core;

import app.cache.ValueHolder;
import app.security.KeyMaterial;

public final class CachedProvider implements Provider {
    public final ValueHolder holder;
    public final DependencyProvider keyProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider timeProvider;
    public final DependencyProvider storeProvider;

    public CachedProvider(ValueHolder holder, DependencyProvider keyProvider, DependencyProvider configProvider, DependencyProvider timeProvider, DependencyProvider storeProvider) {
        this.holder = holder;
        this.keyProvider = keyProvider;
        this.configProvider = configProvider;
        this.timeProvider = timeProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * All four dependencies are resolved before holder.value is checked, so every call runs each
     * get() even when the held value is returned. configProvider must be a NetworkConfigProvider
     * to pass its cast.
     */
    @Override public final Object get() {
        KeyMaterial cryptoKey = (KeyMaterial) this.keyProvider.get();
        NetworkConfig networkConfig = ((NetworkConfigProvider) this.configProvider).get();
        Clock clock = (Clock) this.timeProvider.get();
        Storage storage = (Storage) this.storeProvider.get();
        // A newly built ClientState is returned but not written to holder, so each call made while
        // holder.value is null yields a fresh instance.
        ClientState result = (ClientState) holder.value;
        return result == null ? new ClientState(cryptoKey, networkConfig, clock, storage) : result;
    }
}
