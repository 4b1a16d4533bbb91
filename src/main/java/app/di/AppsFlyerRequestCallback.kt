/*
 * Receives AppsFlyer request results; both callbacks do nothing.
 */
package app.di

import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerRequestCallback : AppsFlyerRequestListener {
    override fun onSuccess() {

    }

    override fun onError(p0: Int, p1: String) {

    }
}
