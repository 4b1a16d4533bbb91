/*
 * Builds a parameter map describing one app id. Platform, package name and a fixed gmp_version are
 * always present. Version fields are added only when the settings database has a record for the
 * app.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class AppParamsCallable implements Callable {
    public SettingsStore owner;
    public String appId;

    public AppParamsCallable(SettingsStore owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        String appVersion = null;
        StoreComponent settingsStore = owner;
        String appId = this.appId;
        // A null result means the database holds no record for this id. The map then keeps just
        // its three fixed entries.
        AppInfo appInfo = settingsStore.database().getApp(appId);
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("platform", "android");
        params.put("package_name", appId);
        params.put("gmp_version", Long.valueOf(82001L));

        if (appInfo != null) {
            appVersion = appInfo.getAppVersion();
            // When the stored version string is null, the "app_version" key is left out entirely
            // rather than mapped to null.
            if (appVersion != null) {
                params.put("app_version", appVersion);
            }

            params.put("app_version_int", appInfo.getAppVersionInt());
            params.put("dynamite_version", appInfo.getDynamiteVersion());
            return params;
        } else {
            return params;
        }
    }
}
