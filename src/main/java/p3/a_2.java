/*
 * Builds state from a drawable's host callback: an empty i_2, two empty maps, a default ".ttf"
 * value in e, and an AssetManager taken from the callback's view context.
 */
package p3;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import q3.i_2;

import x3.c_2;

public final class a_2
{
    public final AssetManager d;
    public final i_2<String> a;
    public final HashMap b;
    public final HashMap c;
    public String e;

    public a_2(final Drawable.Callback callback) {
        super();
        this.a = new i_2<>();
        this.b = new HashMap();
        this.c = new HashMap();
        this.e = ".ttf";
        // Only a View callback gives access to assets; any other callback passes a message to
        // c_2.b and leaves d null, so d may be null afterwards.
        if (!(callback instanceof View)) {
            c_2.b("LottieDrawable must be inside of a view for images to work.");
            this.d = null;
        }
        else {
            this.d = ((View)callback).getContext().getAssets();
        }
    }
}
