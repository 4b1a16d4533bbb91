package app.ads;

import app.network.flows.LocalRepository;

/**
 * Ad callbacks that clear the owner's cached ad, so a used or failed ad is not shown again.
 */
public final class AdLoadCallback extends w8.m_2 {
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
    public final void a() {
    }

    /**
     * On dismissal: drop the ad, notify the owner, then load a fresh ad for the same placement.
     */
    @Override
    public final void b() {
        this.owner.ad = null;
        this.owner.onDismiss.invoke();
        this.owner.fetchAds(this.placement, this.listener);
    }

    /**
     * Clears the ad without starting a reload.
     */
    @Override
    public final void d() {
        this.owner.ad = null;
    }
}
