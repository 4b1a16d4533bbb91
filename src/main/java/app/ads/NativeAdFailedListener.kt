/*
 * Hides the native-ad template view when its ad fails to load, so no empty slot remains on screen.
 */
package app.ads

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ui.gone

internal class NativeAdFailedListener(
    private val templateView: TemplateView,
) : AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        templateView.gone()
    }
}
