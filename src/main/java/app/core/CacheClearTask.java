/*
 * Empties the b, a, e and d fields of an mg1 owner by calling clear on each, then calls its g, h
 * and e methods, all while holding the owner's monitor.
 */
package app.core;

public final class CacheClearTask implements Runnable {
    public final mg1 owner;
    public CacheClearTask(mg1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        mg1 target = this.owner;
        // Holding the owner's lock means other code synchronized on the same object sees either
        // none or all of these clears and calls.
        synchronized (target) {
            target.b.clear();
            target.a.clear();
            target.e.clear();
            target.d.clear();
            target.g();
            target.h();
            target.e();
        }
    }
}
