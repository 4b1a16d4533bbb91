// Stand-in for AppsFlyer's ad-revenue module (com.appsflyer:adrevenue), which no registry here serves:
// nothing is sent anywhere; each logged revenue is recorded in the process (loggedRevenues()).
package com.appsflyer.adrevenue;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerAdRevenue {
    private static final List<Map<String, String>> REVENUES = Collections.synchronizedList(new ArrayList<>());

    private AppsFlyerAdRevenue() {
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
            Currency currency, Double revenue, Map<String, String> extra) {
        Map<String, String> event = new HashMap<>();
        if (extra != null) event.putAll(extra);
        event.put("monetization_network", monetizationNetwork);
        event.put("mediation_network", mediationNetwork.name());
        event.put("currency", currency.getCurrencyCode());
        event.put("revenue", String.valueOf(revenue));
        REVENUES.add(event);
    }

    /** The revenues logged so far, oldest first. */
    public static List<Map<String, String>> loggedRevenues() {
        synchronized (REVENUES) {
            return new ArrayList<>(REVENUES);
        }
    }
}
