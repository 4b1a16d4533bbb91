/*
 * Takes a numeric index and sets the paywall's selected product to the item at that position in
 * its list.
 */
package app.paywall;

import com.android.billingclient.api.ProductDetails;
import com.valmetor.mydmv.android.ui.paywall.BottomDialogPaywallFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectProductLambda extends Lambda implements Function1 {
    public final BottomDialogPaywallFragment paywall;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        BottomDialogPaywallFragment paywall = this.paywall;
        // getOrNull turns an index outside the list, say 3 or -1 with three items, into null, so
        // setSelectedItem receives null instead of an exception being thrown.
        paywall.setSelectedItem((ProductDetails) CollectionsKt.getOrNull(paywall.getItems(), intValue));
        return Unit.INSTANCE;
    }

    public SelectProductLambda(BottomDialogPaywallFragment bottomDialogPaywallFragment) {
        super(1);
        this.paywall = bottomDialogPaywallFragment;
    }
}
