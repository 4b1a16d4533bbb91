/*
 * Acts on the answer from a confirmation. True shows an interstitial ad, clears both stored tokens
 * and the saved user id in the local repository, and then closes the account screen with an OK
 * result. False leaves everything unchanged. No network request is made, which sets this apart
 * from DeleteConfirmCallback.
 */
package app.settings.auth;

import app.ads.PaywallAds;
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetAuthCallback extends Lambda implements Function1 {
	public final AccountInfoFragment fragment;

	public ResetAuthCallback(AccountInfoFragment accountInfoFragment) {
		super(1);
		this.fragment = accountInfoFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		// Any argument other than a non-null Boolean throws on this cast and unboxing.
		if (((Boolean) obj).booleanValue()) {
			PaywallAds.Companion.getInstance().showInterstitialAd();
			this.fragment.getAuthViewModel().getLocalRepository().setAccessToken("");
			this.fragment.getAuthViewModel().getLocalRepository().setRefreshToken("");
			// The signed-in user's id goes too, so the next account stores its own (UserProfileRequest).
			this.fragment.getAuthViewModel().getLocalRepository().prefs.edit().remove("KEY_USER_ID").commit();
			this.fragment.closeWithResultOk();
		}
		return Unit.INSTANCE;
	}
}
