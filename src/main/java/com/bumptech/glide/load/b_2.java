/*
 * Reads an image's orientation the same way a_2 reads its type. The rewinder's file descriptor is
 * wrapped in a ReusableInputStream on the shared ArrayPool and given to one ImageHeaderParser
 * along with that pool, and c_2.b calls a once per parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.ArrayPool;
import streams.ReusableInputStream;

public final class b_2 implements c_2.a_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.b = pool;
    }

    public final int a(ImageHeaderParser parser) throws IOException {
        ReusableInputStream is = null;
        int orientation;
        try {
            is = new ReusableInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            orientation = parser.getOrientation(is, this.b);
        } catch (Throwable th) {
            if (is != null) {
                is.release();
            }
            // Rewinds on failure as well before rethrowing, so a parser that throws does not leave
            // the descriptor mid-file for the next reader.
            this.a.rewindAndGet();
            throw th;
        }
        is.release();
        this.a.rewindAndGet();
        return orientation;
    }
}
