package dynamite;

import android.database.Cursor;

import ads.AdRequestBase;

/**
 * A box for {@link Cursor} objects.
 */
public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {}

    /**
     * The request argument is ignored.
     */
    public CursorHolder(AdRequestBase request) {}
}
