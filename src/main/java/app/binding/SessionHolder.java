/*
 * Holds a nullable API session and a nullable static shared instance, both public and mutable.
 */
package app.binding;

import app.api.ApiService;

import org.jetbrains.annotations.Nullable;

public final class SessionHolder {

    @Nullable
    public ApiService session;

    @Nullable
    public static SessionHolder instance;
}
