/*
 * Bound function reference to TheoryFragment.handleVideoItemClicked that meters video clicks. Each
 * click adds one to KEY_VIDEO_CLICK in the local repository's preferences. The video opens while
 * the stored count is at or under the configured video limit, or when PaywallFlags reports ready.
 * Past the limit it launches the LIMIT paywall for the theory feature, with a callback that opens
 * the same video. For example, with a limit of 2, the third click stores 3, which exceeds 2, so
 * the paywall opens unless ready is true.
 */
package app.theory.hilt;

import android.content.SharedPreferences;

import app.analytics.FeatureKey;
import app.data.models.TheoryConfig;
import app.network.flows.LocalRepository;
import app.prefs.AppPrefs;
import app.prefs.PrefKey;
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher;
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags;
import com.valmetor.mydmv.android.ui.theory.TheoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoItemClickReference extends FunctionReferenceImpl implements Function1 {

    public VideoItemClickReference(Object obj) {
        // The name and signature identify the referenced method for equality and toString. The
        // object passed in becomes the receiver.
        super(1, obj, TheoryFragment.class, "handleVideoItemClicked", "handleVideoItemClicked(I)V", 0);
    }
    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        TheoryFragment theoryFragment = (TheoryFragment) this.receiver;
        TheoryFragment.Companion companion = TheoryFragment.Companion;
        AppPrefs appPrefs = theoryFragment.getAppPrefs();
        TheoryConfig theoryConfig = appPrefs.get(PrefKey.LIMIT_THEORY_CONFIG, TheoryConfig.class);
        Integer limitVideoClicked = theoryConfig != null ? theoryConfig.getLimitVideoClicked() : null;
        // With no config or no limit set, the limit is 0, so every click hits the paywall unless
        // ready is true.
        int intValue2 = limitVideoClicked != null ? limitVideoClicked.intValue() : 0;
        PaywallFlags nullable = PaywallFlags.holder.get();
        // No PaywallFlags instance is treated as not ready.
        boolean z = nullable != null ? nullable.ready : false;
        LocalRepository localRepository = theoryFragment.getTheoryViewModel().getLocalRepository();
        SharedPreferences.Editor edit = localRepository.prefs.edit();
        // The count is incremented before the comparison, so the current click counts toward the
        // limit.
        edit.putInt("KEY_VIDEO_CLICK", localRepository.prefs.getInt("KEY_VIDEO_CLICK", 0) + 1);
        // Synchronous commit, so the following getInt reads the updated value.
        edit.commit();
        if (theoryFragment.getTheoryViewModel().getLocalRepository().prefs.getInt("KEY_VIDEO_CLICK", 0) <= intValue2 || z) {
            theoryFragment.openDrivingVideo(intValue);
        } else {
            PaywallLauncher paywallLauncher = theoryFragment.paywallDialog;
            // If paywallDialog is null, an over-limit click is ignored.
            if (paywallLauncher != null) {
                paywallLauncher.startPurchase(FeatureKey.THEORY.getValue(), PaywallLauncher.Condition.LIMIT, null, null, () -> { theoryFragment.openDrivingVideo(intValue); return Unit.INSTANCE; });
            }
        }
        return Unit.INSTANCE;
    }
}
