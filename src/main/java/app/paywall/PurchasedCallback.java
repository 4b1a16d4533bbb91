/*
 * Adapts a two-Boolean callback to take two Purchase values, passing true for each argument that
 * is present.
 */
package app.paywall;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PurchasedCallback extends Lambda implements Function2 {
    public final Function2<Boolean, Boolean, Unit> callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Purchase purchase = (Purchase) obj;
        obj2 = (Purchase) obj2;
        // Example: (purchase, null) reaches the wrapped callback as (true, false); a non-Purchase
        // second argument throws ClassCastException first.
        this.callback.invoke(Boolean.valueOf(purchase != null), Boolean.valueOf(obj2 != null));
        return Unit.INSTANCE;
    }

    public PurchasedCallback(Function2<? super Boolean, ? super Boolean, Unit> function2) {
        super(2);
        this.callback = (Function2<Boolean, Boolean, Unit>) function2;
    }
}
