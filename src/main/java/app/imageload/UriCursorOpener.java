/*
 * Abstracts opening a database Cursor for a given content Uri.
 */
package app.imageload;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorOpener {
    Cursor openCursor(Uri uri);
}
