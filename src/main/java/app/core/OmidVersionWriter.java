/*
 * Writes the stored version string under the key "omid_v" into a target that must be a Bundle; any
 * other target fails the cast.
 */
package app.core;

import android.os.Bundle;

public final class OmidVersionWriter implements ParamWriter {
    public final String omidVersion;

    public OmidVersionWriter(String omidVersion) {
        this.omidVersion = omidVersion;
    }

    @Override
    public final void writeTo(Object target) {
        BundleUtils.putString((Bundle) target, "omid_v", omidVersion);
    }
}
