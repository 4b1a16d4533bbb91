/*
 * Holds one nullable AppDatabase in a volatile field, visible across threads.
 */
package app.network;

import com.valmetor.mydmv.android.data.database.AppDatabase;

import org.jetbrains.annotations.Nullable;

public final class DatabaseHolder {
    @Nullable
    public volatile AppDatabase database;
}
