/*
 * Supplies the holder's runnable, read afresh on each call and cast to Runnable.
 */
package app.core;

public final class RunnableSupplier
implements InstanceSource {
    public final RunnableHolder holder;

    public RunnableSupplier(RunnableHolder runnableHolder) {
        this.holder = runnableHolder;
    }

    @Override
    public final Object supply() {
        return (Runnable) this.holder.runnable;
    }
}
