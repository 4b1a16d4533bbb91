/*
 * Ignores its argument, appends a query parameter named by a flag with value 12 to the held
 * Uri.Builder, and returns the URI string as an already-completed future.
 */
package app.core;

import android.net.Uri;

import app.client.FlagRegistry;

public final class QueryParamAppender
implements StreamTransformer {
    public final Uri.Builder builder;

    public QueryParamAppender(Uri.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final uc.b_2 appendParam(Object object) {
        String string = (String) FlagRegistry.INSTANCE.store.get(Flags.QUERY_PARAM_NAME);
        Uri.Builder builder = this.builder;
        // The builder persists across calls, so each call adds another copy of the parameter.
        builder.appendQueryParameter(string, "12");
        return FutureUtils.immediate(builder.toString());
    }
}
