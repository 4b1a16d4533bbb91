/*
 * Supplies a value chosen by kind. Kind 0 returns BaseState.current.value, and any other kind
 * returns a FixedSet of request info whose contents depend on a flag.
 */
package app.core;

import app.base.BaseState;
import app.client.ClientRegistry;

public final class TaskSupplier implements Provider {
    public final int kind;
    public final Object source;

    public TaskSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override public final Object get() {
        switch (this.kind) {
            case 0:
                return BaseState.current.value;
            default:
                // source is read only on this branch and must be a DependencyProvider yielding
                // RequestInfo. It is resolved before the flag is checked.
                RequestInfo uri = (RequestInfo) ((DependencyProvider) this.source).get();
                Flag flag = Flags.singleSourceSet;
                FixedSet internal;
                // With singleSourceSet on, the set holds one item pairing the request info with
                // Schedulers.background. Otherwise the result is ArrayFixedSet.DEFAULT.
                if (((Boolean) ClientRegistry.current.flags.read(flag)).booleanValue()) {
                    SingleSetItem singleValue = new SingleSetItem(uri, Schedulers.background);
                    int marker = FixedSet.MARKER;
                    internal = new SingleFixedSet(singleValue);
                } else {
                    int marker = FixedSet.MARKER;
                    internal = ArrayFixedSet.DEFAULT;
                }
                Checks.notNull(internal);
                return internal;
        }
    }
}
