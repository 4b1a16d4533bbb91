/*
 * Finds an image's type by reading a ParcelFileDescriptorRewinder's file through a
 * ReusableInputStream built on the shared ArrayPool and handing that stream to one
 * ImageHeaderParser. c_2.e calls a once for each parser in turn.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.ArrayPool;
import streams.ReusableInputStream;

public final class a_2 implements c_2.b_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.b = pool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        ReusableInputStream is = null;
        ImageHeaderParser.ImageType type;
        try {
            is = new ReusableInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            type = parser.getType(is);
        } catch (Throwable th) {
            if (is != null) {
                is.release();
            }
            // Rewinds even when parsing throws, so the next parser that c_2.e tries still reads
            // the descriptor from offset 0 rather than from wherever this parser stopped.
            this.a.rewindAndGet();
            throw th;
        }
        is.release();
        this.a.rewindAndGet();
        return type;
    }
}
