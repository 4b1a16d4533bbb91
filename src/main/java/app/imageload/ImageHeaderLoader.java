/*
 * Holds what is needed to load image headers: the Glide header parsers, a URI cursor opener, a
 * byte-array pool and a content resolver. All four are assigned once in the constructor and
 * exposed as final fields.
 */
package app.imageload;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import pool.ByteArrayPool;

public final class ImageHeaderLoader {
    /**
     * Shared ProtoKeyFormat instance, created when the class loads.
     */
    public static final ProtoKeyFormat defaultFormat = new ProtoKeyFormat();
    public final ByteArrayPool headerParserFactory;
    public final List<ImageHeaderParser> headerParsers;
    public final ContentResolver resolver;
    public final UriCursorOpener uriOpener;

    public ImageHeaderLoader(List<ImageHeaderParser> list, UriCursorOpener uriCursorOpener, ByteArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.uriOpener = uriCursorOpener;
        this.headerParserFactory = byteArrayPool;
        this.resolver = contentResolver;
        this.headerParsers = list;
    }
}
