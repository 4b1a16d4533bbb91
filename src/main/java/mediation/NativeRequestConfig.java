/*
 * Native-ad subtype of AdRequestBase whose constructor stores none of its parameters.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ads.AdRequestBase;

/** A request to load a native ad. */
public final class NativeRequestConfig extends AdRequestBase
{
    /**
     * Nothing is assigned here; unlike the other request types, marker is also marked non-null,
     * yet no check is made.
     */
    public NativeRequestConfig(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle serverParameters,
                               @NonNull Bundle extras, boolean isTestRequest, Location serverSuppliedLocation,
                               int sourceAppId, int version, @NonNull String marker, @NonNull String mediaHandle) {
    }
}
