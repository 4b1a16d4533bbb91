/*
 * Reacts to full-screen ad events for an InterstitialNewAds owner. Showing or dismissing an ad
 * clears the owner's ad slot. On dismissal the owner's onDismiss callback also runs, and a new ad
 * is fetched for the same placement and listener.
 */
package app.ads;

import app.network.flows.LocalRepository;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdLoadCallback extends FullScreenContentCallback {
    public final InterstitialNewAds owner;
    public final String placement;
    public final LocalRepository listener;

    public AdLoadCallback(InterstitialNewAds owner, String placement, LocalRepository listener) {
        super();
        this.owner = owner;
        this.placement = placement;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.ad = null;
        this.owner.onDismiss.invoke();
        this.owner.fetchAds(this.placement, this.listener);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.ad = null;
    }
}
