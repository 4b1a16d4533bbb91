/*
 * Parcelable holder for a file descriptor plus cache, streaming, size and closed flags. The
 * descriptor is handed out once: openInputStream wraps it in an auto-closing stream and drops the
 * reference, after which hasDescriptor is false and further calls return null. All other fields
 * are final, and every read of the descriptor takes the object lock.
 */
package app.core;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

public final class ParcelableFileHolder
extends aa.a_2 {
    public static final Parcelable.Creator<ParcelableFileHolder> CREATOR = new AdParcelCreator();
    public ParcelFileDescriptor descriptor;
    public final boolean allowCache;
    public final boolean allowStreaming;
    public final long size;
    public final boolean isClosed;

    public ParcelableFileHolder() {
        // The empty form holds no descriptor, both flags false, size 0 and not closed.
        this(null, false, false, 0L, false);
    }

    public ParcelableFileHolder(ParcelFileDescriptor parcelFileDescriptor, boolean bl, boolean bl2, long l, boolean bl3) {
        this.descriptor = parcelFileDescriptor;
        this.allowCache = bl;
        this.allowStreaming = bl2;
        this.size = l;
        this.isClosed = bl3;
    }

    public final synchronized long getSize() {
        return this.size;
    }

    public final synchronized InputStream openInputStream() {
        if (this.descriptor == null) {
            return null;
        }
        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(this.descriptor);
        this.descriptor = null;
        return autoCloseInputStream;
    }

    public final synchronized boolean isAllowCache() {
        return this.allowCache;
    }

    public final synchronized boolean hasDescriptor() {
        return this.descriptor != null;
    }

    public final synchronized boolean isAllowStreaming() {
        return this.allowStreaming;
    }

    public final synchronized boolean isClosedFlag() {
        return this.isClosed;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = aa.c_2.o(parcel, 20293);
        ParcelFileDescriptor parcelFileDescriptor;
        synchronized (this) {
            // The descriptor is read under the lock so this does not race with openInputStream;
            // once it has been handed out, null is written.
            parcelFileDescriptor = this.descriptor;
        }
        // Values go out with ids 2 to 6, and the value from the first call is passed to the last.
        aa.c_2.i(parcel, 2, parcelFileDescriptor, n);
        aa.c_2.a(parcel, 3, this.isAllowCache());
        aa.c_2.a(parcel, 4, this.isAllowStreaming());
        aa.c_2.h(parcel, 5, this.getSize());
        aa.c_2.a(parcel, 6, this.isClosedFlag());
        aa.c_2.p(parcel, n2);
    }
}
