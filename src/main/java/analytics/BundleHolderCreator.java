package analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolderCreator implements Parcelable.Creator {
    public BundleHolderCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = aa.b_2.r(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != '\u0002') {
                aa.b_2.q(parcel, readInt);
            } else {
                bundle = aa.b_2.a(parcel, readInt);
            }
        }
        aa.b_2.j(parcel, end);
        return new BundleHolder(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
