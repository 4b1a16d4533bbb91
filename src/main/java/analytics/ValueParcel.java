/*
 * Immutable carrier of a name, a timestamp and an integer code, written to an Android Parcel.
 */
package analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import parcel.ParcelWriter;

public final class ValueParcel extends ParcelableBase
{
    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ValueParcel> CREATOR = new ValueParcelCreator();
    public final String name;
    public final long timestamp;
    public final int code;
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Fields are written with ids 1 to 3 between the header calls. The value returned by
        // beginObjectHeader is handed to finishObjectHeader after the last field.
        final int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeLong(parcel, 2, this.timestamp);
        ParcelWriter.writeInt(parcel, 3, this.code);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
    
    public ValueParcel(final String name, final long timestamp, final int code) {
        this.name = name;
        this.timestamp = timestamp;
        this.code = code;
    }
}
