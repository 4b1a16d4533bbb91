/*
 * Value object for a signal request: signalId takes the version string from sdkVersion, while the
 * first string argument becomes requestType and the second adFormat.
 */
package app.core;

import org.json.JSONObject;

public final class SignalRequest {
    public final String signalId;
    public final String adFormat;
    public final String requestType;
    public final JSONObject payload;
    public final boolean isNative;

    public SignalRequest(String string, SdkVersion sdkVersion, String string2, JSONObject jSONObject, boolean bl) {
        this.signalId = sdkVersion.versionString;
        this.payload = jSONObject;
        this.requestType = string;
        this.adFormat = string2;
        this.isNative = bl;
    }
}
