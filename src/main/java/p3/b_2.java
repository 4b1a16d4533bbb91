/*
 * Holds a folder prefix, a map of g0 entries keyed by id, a c_2 delegate and the application
 * context of the host view. It also lets callers store a bitmap into an entry under a lock that
 * all instances share.
 */
package p3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import l3.c_2;
import l3.g0;

public final class b_2
{
    public static final Object e = new Object();
    public final Map<String, g0> d;
    public final String b;
    public final Context a;
    public c_2 c;

    public b_2(final Drawable.Callback callback, final String folder, final c_2 delegate, final Map<String, g0> imageAssets) {
        super();
        String string = folder;
        // Makes a non-empty folder end in '/': "images" becomes "images/", and "images/" is kept
        // as is. A null or empty folder is stored unchanged.
        if (!TextUtils.isEmpty((CharSequence)folder)) {
            string = folder;
            if (folder.charAt(folder.length() - 1) != '/') {
                string = folder + '/';
            }
        }
        this.b = string;
        this.d = imageAssets;
        this.c = delegate;
        Context applicationContext;
        // A callback that is not a View leaves the stored context null.
        if (!(callback instanceof View)) {
            applicationContext = null;
        }
        else {
            applicationContext = ((View)callback).getContext().getApplicationContext();
        }
        this.a = applicationContext;
    }

    /**
     * Sets field d of the g0 stored under id and returns the same bitmap. The static lock e
     * serialises these writes across every instance. The id must be a key of the map.
     */
    public final Bitmap a(final String id, final Bitmap bitmap) {
        synchronized (b_2.e) {
            this.d.get(id).d = bitmap;
            return bitmap;
        }
    }
}
