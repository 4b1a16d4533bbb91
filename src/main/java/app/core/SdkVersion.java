/*
 * Parcelable version record holding a string, a major number, a minor number and two flags,
 * written as safe-parcel fields 2 to 6. The constructors chain: the integer forms build the
 * version string from major and minor, and the two-argument form fixes major and isDebug.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelWriter;

public final class SdkVersion extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersion> CREATOR = new SdkVersionCreator();
    public String versionString;
    public int major;
    public int minor;
    public boolean isDebug;
    public boolean isBeta;

    public SdkVersion(String versionString, int major, int minor, boolean isDebug, boolean isBeta) {
        this.versionString = versionString;
        this.major = major;
        this.minor = minor;
        this.isDebug = isDebug;
        this.isBeta = isBeta;
    }

    public SdkVersion(int major, int minor, boolean isDebug, boolean reserved, boolean isBeta) {
        // The string is built from the prefix, major, a dot, minor and a dot, and the final
        // character appended is "0" when isDebug is true and "1" otherwise.
        this(android.support.v4.media.d_2.b("afma-sdk-a-v", major, ".", minor, ".").append(isDebug ? "0" : "1").toString(), major, minor, isDebug, isBeta);
    }

    public SdkVersion(int minor, boolean isBeta) {
        // Fixes major at 240304000 and isDebug at true, so the built string ends in "0".
        this(240304000, minor, true, false, isBeta);
    }

    public static SdkVersion createDefault() {
        // Major and minor are both 12451000, and both flags other than isDebug are false.
        return new SdkVersion(12451000, 12451000, true, false, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field IDs 2 to 6 must match what SdkVersionCreator reads back; changing an ID or its
        // type breaks reading parcels written earlier.
        int header = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.versionString);
        SafeParcelWriter.writeInt(parcel, 3, this.major);
        SafeParcelWriter.writeInt(parcel, 4, this.minor);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isDebug);
        SafeParcelWriter.writeBoolean(parcel, 6, this.isBeta);
        SafeParcelWriter.finishHeader(parcel, header);
    }
}
