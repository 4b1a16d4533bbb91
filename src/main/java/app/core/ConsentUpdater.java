/*
 * Ad event listener that, on each event, sends the context, SDK version string, the ad response
 * details as text and the settings identifier to the registry's consent reporter.
 */
package app.core;

import android.content.Context;

import app.services.ServiceRegistry;

public final class ConsentUpdater implements AdEventListener {
    public final Context context;
    public final SdkVersion settings;
    public final AdResponseInfo adUnit;
    public final SettingsStore format;

    public ConsentUpdater(Context context, SdkVersion sdkVersion, AdResponseInfo adResponseInfo, SettingsStore settingsStore) {
        this.context = context;
        this.settings = sdkVersion;
        this.adUnit = adResponseInfo;
        this.format = settingsStore;
    }

    @Override
    public final void onAdEvent() {
        // The reporter and all four values are read at event time, not at construction, so later
        // changes in the held objects are seen.
        ConsentReporter consentReporter = ServiceRegistry.INSTANCE.consentReporter;
        Context context = this.context;
        String string = this.settings.versionString;
        String string2 = this.adUnit.details.toString();
        String string3 = this.format.identifier;
        consentReporter.report(context, string, string2, string3);
    }
}
