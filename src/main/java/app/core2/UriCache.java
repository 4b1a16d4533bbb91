/*
 * Builds content URIs under a fixed authority, with the key URI-encoded as the path, and caches
 * each one by its raw key; the synchronized method serializes access to the shared map.
 */
package app.core2;

import android.net.Uri;

import collection.BaseArrayMap;
import collection.IndexedArrayMap;

public final class UriCache {
    public static final IndexedArrayMap<String, Uri> cache = new IndexedArrayMap<>();

    public static synchronized Uri buildPhenotypeUri(String context) {
        Uri uri;
        BaseArrayMap map = cache;
        uri = (Uri) map.getOrDefault(context, null);
        if (uri == null) {
            uri = Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(context));
            map.put(context, uri);
        }
        return uri;
    }
}
