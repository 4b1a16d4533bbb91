// Stand-in for Google Mobile Ads' AdRequest: a request carries nothing here, and no device is a test device.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public boolean isTestDevice(Context context) {
        return false;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
