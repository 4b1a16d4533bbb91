/*
 * Shared single instance whose supply() reads ConfigRegistry.supplier on every call and returns
 * that value, with nothing cached.
 */
package analytics;

import java.util.List;

import core.ConfigRegistry;
import core.ConfigValue;

public final class ConfigSupplier implements Provider {
    public static final ConfigSupplier instance = new ConfigSupplier();

    @Override
    public final Object supply() {
        List flags = InviteRedeemFragment.flags;
        return ((ConfigValue) ConfigRegistry.supplier.get()).value();
    }
}
