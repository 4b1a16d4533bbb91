/*
 * Bound function reference to TheoryFragment.handleTermItemClicked that meters term clicks. Every
 * click adds one to the KEY_TERM_CLICK counter in the local repository's preferences. It then
 * opens the term detail while the count is at most the configured limit, or whenever PaywallFlags
 * reports ready. Otherwise it starts the LIMIT paywall for the theory feature, with a callback
 * that opens the same term. Example: limit 3 and a stored count of 3 gives a new count of 4, which
 * is over the limit, so the paywall opens unless ready is true.
 */
package app.theory.hilt;

import android.content.SharedPreferences;

import app.analytics.FeatureKey;
import app.data.models.TheoryConfig;
import app.network.flows.LocalRepository;
import app.prefs.AppPrefs;
import app.prefs.PrefKey;
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags;
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher;
import com.valmetor.mydmv.android.ui.theory.TheoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TermItemClickReference extends FunctionReferenceImpl implements Function1 {

    public TermItemClickReference(Object obj) {
        // The owner, name and signature give the reference its identity for equality and toString.
        // The instance passed in becomes the receiver.
        super(1, obj, TheoryFragment.class, "handleTermItemClicked", "handleTermItemClicked(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        TheoryFragment theoryFragment = (TheoryFragment) this.receiver;
        TheoryFragment.Companion companion = TheoryFragment.Companion;
        AppPrefs appPrefs = theoryFragment.getAppPrefs();
        TheoryConfig theoryConfig = appPrefs.get(PrefKey.LIMIT_THEORY_CONFIG, TheoryConfig.class);
        Integer limitTermClicked = theoryConfig != null ? theoryConfig.getLimitTermClicked() : null;
        // A missing config or a missing limit gives 0, so the very first click (count 1) already
        // exceeds it unless ready is true.
        int intValue2 = limitTermClicked != null ? limitTermClicked.intValue() : 0;
        PaywallFlags nullable = PaywallFlags.holder.get();
        // No PaywallFlags held counts as not ready.
        boolean z = nullable != null ? nullable.ready : false;
        LocalRepository localRepository = theoryFragment.getTheoryViewModel().getLocalRepository();
        SharedPreferences.Editor edit = localRepository.prefs.edit();
        // The counter goes up before the check, so the click being handled is included in the
        // comparison.
        edit.putInt("KEY_TERM_CLICK", localRepository.prefs.getInt("KEY_TERM_CLICK", 0) + 1);
        // commit writes synchronously, so the re-read below sees the new count.
        edit.commit();
        if (theoryFragment.getTheoryViewModel().getLocalRepository().prefs.getInt("KEY_TERM_CLICK", 0) <= intValue2 || z) {
            theoryFragment.openTermDetail(intValue);
        } else {
            PaywallLauncher paywallLauncher = theoryFragment.paywallDialog;
            // With no paywall launcher set, an over-limit click does nothing.
            if (paywallLauncher != null) {
                paywallLauncher.startPurchase(FeatureKey.THEORY.getValue(), PaywallLauncher.Condition.LIMIT, null, null, () -> { theoryFragment.openTermDetail(intValue); return Unit.INSTANCE; });
            }
        }
        return Unit.INSTANCE;
    }
}
