package mediation;

import java.util.List;

import registry.LoaderRegistry;
import registry.LoaderResult;

import provider.ConfigHolder;
import provider.Provider;

/**
 * Singleton {@link Provider} returning the value of the current {@link LoaderResult}.
 */
public final class ProviderImpl implements Provider {

    public static final ProviderImpl INSTANCE = new ProviderImpl();

    /**
     * True when both are null or the same reference, or when obj1.equals(obj2); a null obj1 with a
     * non-null obj2 gives false.
     */
    public static boolean objectsEqual(Object obj1, Object obj2){
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }

    /**
     * ConfigHolder.configs is read first so that ConfigHolder's static initialisation runs before
     * the supplier is asked. Moving or deleting that read could change when that initialisation
     * happens. The supplier's result is cast to LoaderResult, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object get() {
        // Read only for its side effect of initialising ConfigHolder
        List configs = ConfigHolder.configs;
        return ((LoaderResult) LoaderRegistry.SUPPLIER.get()).getValue();
    }
}
