/*
 * Tries a list of ImageHeaderParsers in order and returns the first definite answer, meaning an
 * orientation other than -1 or a type other than UNKNOWN. Bytes come from an InputStream (a, c), a
 * ByteBuffer (d) or a descriptor reader (b, e). Each method returns its source to the start
 * between parsers, so every parser sees the image from the beginning. An empty list yields -1 or
 * UNKNOWN.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import util.ByteBufferUtils;
import pool.ArrayPool;
import streams.ReusableInputStream;

public final class c_2 {

    /**
     * Declares no methods; e casts it to class a_2 to call a, so passing any other implementation
     * throws ClassCastException.
     */
    public interface b_2 {
    }

    /**
     * Declares no methods; b casts it to class b_2, which reads orientation, so any other
     * implementation throws ClassCastException.
     */
    public interface a_2 {
    }

    public static int a(@NonNull List<ImageHeaderParser> parsers, InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Rerunning each parser from the start needs mark/reset, so a stream without mark support
        // is wrapped in a pooled ReusableInputStream, which is then marked and reset in its place.
        if (!is.markSupported()) {
            is = new ReusableInputStream(is, byteArrayPool);
        }
        // Mark up to 5 MB so each parser can read from the start
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = -1;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Runs even when a parser throws, and that exception then ends the search without
                // trying later parsers; reset can itself fail if a parser read past the mark
                // limit.
                is.reset();
            }
            // -1 means this parser could not tell, so the next one is tried; with parsers
            // answering -1 then 6, the result is 6.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType c(@NonNull List<ImageHeaderParser> parsers, InputStream is_, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is_ == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is_.markSupported()) {
            is_ = new ReusableInputStream(is_, byteArrayPool);
        }
        is_.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
            try {
                imageType = parser.getType(is_);
            } finally {
                is_.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType d(@NonNull List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
            try {
                // The finally rewinds to position 0, not to the buffer's starting position: a
                // buffer passed in at position 10 is read from 10 by the first parser and from 0
                // by every later one.
                imageType = parser.getType(byteBuffer);
            } finally {
                ((java.nio.Buffer) byteBuffer).rewind();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int b(@NonNull List<ImageHeaderParser> parsers, a_2 orientationReader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            // Each call opens a fresh stream on the rewound descriptor, so unlike a no mark is
            // needed here.
            int orientation = ((com.bumptech.glide.load.b_2) orientationReader).a(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers, b_2 typeReader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) typeReader).a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
