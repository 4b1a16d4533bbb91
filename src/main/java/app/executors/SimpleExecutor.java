/*
 * Executor that runs each command synchronously on the calling thread. The shared INSTANCE is
 * built with mode 1.
 */
package app.executors;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {

    public static final SimpleExecutor INSTANCE = new SimpleExecutor(1);

    public final int mode;

    public SimpleExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // Both branches call run directly, so for every mode the command finishes before execute
        // returns.
        switch (mode) {
            case 0:
                command.run();
                return;
            default:
                command.run();
                return;
        }
    }
}
