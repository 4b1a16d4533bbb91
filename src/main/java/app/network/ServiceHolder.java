/*
 * Holds a single nullable ApiService reference shared through a static field.
 */
package app.network;

import app.api.ApiService;

import org.jetbrains.annotations.Nullable;

public final class ServiceHolder {
    @Nullable
    public static ApiService service;
}
