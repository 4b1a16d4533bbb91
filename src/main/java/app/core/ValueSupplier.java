/*
 * Supplier whose kind picks the result: kind 0 returns DefaultInstances.get(), any other kind
 * takes a ServiceConfig from the source provider and wraps it in a new ServiceConfigHolder.
 */
package app.core;

import app.services.DefaultInstances;

public final class ValueSupplier implements InstanceSource {
    public final int kind;
    public final Object source;

    public ValueSupplier(Object object, int n) {
        this.kind = n;
        this.source = object;
    }

    @Override
    public final Object supply() {
        switch (this.kind) {
            default: {
                ServiceConfig serviceConfig = (ServiceConfig) ((DependencyProvider) this.source).supply();
                return new ServiceConfigHolder(serviceConfig);
            }
            case 0:
        }
        return DefaultInstances.get();
    }
}
