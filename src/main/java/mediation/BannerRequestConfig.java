/*
 * Subtype of AdRequestBase whose constructor keeps none of its arguments.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.AdRequestBase;

/** A request to load a banner ad. */
public final class BannerRequestConfig extends AdRequestBase {

    /**
     * With an empty body, instances hold only what AdRequestBase's no-argument constructor sets
     * up.
     */
    public BannerRequestConfig(Context context, String adUnitId, Bundle serverParameters, Bundle extras,
                               boolean isTestRequest, Location serverSuppliedLocation, int sourceAppId,
                               int version, String marker, String mediaHandle)
    {
    }
}
