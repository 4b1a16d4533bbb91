// Stand-in for Google Mobile Ads' ResponseInfo: an empty ad was served by no ad source.
package com.google.android.gms.ads;

public final class ResponseInfo {
    ResponseInfo() {
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
