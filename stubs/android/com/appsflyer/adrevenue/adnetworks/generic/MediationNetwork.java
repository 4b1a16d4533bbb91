// Stand-in for AppsFlyer ad-revenue's MediationNetwork (the mediation platform of an ad).
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
