/*
 * Supplies the current maximum session count from the latest config snapshot, shared through
 * INSTANCE.
 */
package app.provider;

import java.util.List;

import config.ConfigRegistry;
import config.ConfigSnapshot;

import values.ConfigHolder;
import values.Provider;

public final class SessionLimitProvider implements Provider {

    public static final SessionLimitProvider INSTANCE = new SessionLimitProvider();

    @Override
    public Object getMaxCount() {
        // reading the field makes sure ConfigHolder is initialised
        List items = ConfigHolder.items;
        // Reads whatever snapshot ConfigRegistry holds at call time, so the result follows config
        // updates. The int is boxed to Integer for the Object return.
        return (int) ((ConfigSnapshot) ConfigRegistry.current.get()).getMaxSessions();
    }
}
