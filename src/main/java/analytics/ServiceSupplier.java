/*
 * Shared single instance whose supply() reads ServiceRegistry.supplier on every call and returns
 * that value, with nothing cached.
 */
package analytics;

import java.util.List;

import core.ServiceRegistry;
import core.ServiceValue;

public final class ServiceSupplier implements Provider {
    public static final ServiceSupplier instance = new ServiceSupplier();

    @Override
    public final Object supply() {
        List flags = InviteRedeemFragment.flags;
        return ((ServiceValue) ServiceRegistry.supplier.get()).value();
    }
}
