/*
 * Builds, on a background thread, a Bundle describing one origin's consent state: the stored
 * consent flags, then the resolved consent result with its DMA-region and display fields, and
 * finally an ad_personalization verdict. The ResultWrapper carries null when ConsentQueryFlag is
 * off or the settings store holds no value for the origin. call forces core initialization before
 * asserting the thread and the initialized state.
 */
package analytics;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import flags.ConsentQueryFlag;

public final class ConsentQueryTask implements Callable {
    public final MeasurementHost service;
    public final RequestInfo request;
    
    public ConsentQueryTask(final MeasurementHost host, final RequestInfo request) {
        this.service = host;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        this.service.core.initialize();
        final MeasurementCore core = this.service.core;
        final String origin = this.request.origin;
        core.getExecutor().assertBackground();
        core.assertInitialized();
        // Stays null unless the flag is on and a stored value exists for the origin; the returned
        // wrapper then holds null.
        Bundle bundle = null;
        final boolean enabled = ConsentQueryFlag.isEnabled();
        if (enabled) {
            final SettingsStore settings = core.settings;
            MeasurementCore.checkInitialized(settings);
            if (settings.getValue(origin) != null) {
                bundle = new Bundle();
                final ConsentSettings consentSettings = core.getConsentSettings(origin);
                final Bundle bundle2 = new Bundle();
                final Iterator<Map.Entry<ConsentSettings.ConsentType, Boolean>> iterator = consentSettings.states.entrySet().iterator();
                String status;
                while (true) {
                    // status is reset to "granted" at the top of every pass, so once the loop
                    // breaks it always holds "granted"; inside a pass it becomes "denied" only for
                    // a false entry. Entries with a null value are skipped and write no key.
                    status = "granted";
                    if (!iterator.hasNext()) {
                        break;
                    }
                    final Map.Entry<ConsentSettings.ConsentType, Boolean> entry = iterator.next();
                    final Boolean value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    final String key = entry.getKey().key;
                    if (!value) {
                        status = "denied";
                    }
                    bundle2.putString(key, status);
                }
                // Stored states go in first so that the resolved states written below replace any
                // key both maps share; for example, a stored "denied" becomes "granted" if the
                // resolution grants it.
                bundle.putAll(bundle2);
                final TabType result = core.resolveConsent(origin, core.loadConsentContext(origin), consentSettings, new AppComponent());
                // A null resolution aborts the task with NullPointerException, and no result is
                // returned.
                Objects.requireNonNull(result);
                final Bundle bundle3 = new Bundle();
                for (final Map.Entry<ConsentSettings.ConsentType, Boolean> entry2 : result.consents.entrySet()) {
                    final Boolean value2 = entry2.getValue();
                    if (value2 == null) {
                        continue;
                    }
                    final String key2 = entry2.getKey().key;
                    final boolean granted = value2;
                    final ConsentSettings defaults = ConsentSettings.DEFAULT;
                    bundle3.putString(key2, granted ? "granted" : "denied");
                }
                final Boolean dmaRegion = result.dmaRegion;
                if (dmaRegion != null) {
                    // Written as the text "true" or "false"; the key is absent when the resolution
                    // leaves it null.
                    bundle3.putString("is_dma_region", dmaRegion.toString());
                }
                final String displayString = result.cpsDisplay;
                if (displayString != null) {
                    bundle3.putString("cps_display_str", displayString);
                }
                bundle.putAll(bundle3);
                final ConsentDecider decider = core.decider;
                MeasurementCore.checkInitialized(decider);
                // Denied when restricted, when the stored _npa attribute is 1, or, without that attribute, when not granted
                boolean equals = true;
                if (!decider.isRestricted(origin)) {
                    final NetworkRepository repository = core.repository;
                    MeasurementCore.checkInitialized(repository);
                    final UserAttribute npaAttribute = repository.getUserAttribute(origin, "_npa");
                    if (npaAttribute != null) {
                        // Compared with the boxed Long 1: a stored 1 keeps the verdict "denied",
                        // and any other value clears it.
                        equals = npaAttribute.value.equals(1L);
                    }
                    else if (core.settings.hasConsent(origin, ConsentSettings.ConsentType.AD_PERSONALIZATION)) {
                        equals = false;
                    }
                }
                // Since status is "granted" after the loop, this writes either "denied" or
                // "granted". For example, an origin that is not restricted, has no _npa attribute
                // and holds AD_PERSONALIZATION consent gets "granted".
                bundle.putString("ad_personalization", equals ? "denied" : status);
            }
        }
        return new ResultWrapper(bundle);
    }
}
