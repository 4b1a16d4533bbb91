/*
 * One handler class serves four unrelated callbacks, and each reads its two stored objects as
 * different types. Event dispatch uses an analytics collector and a player, SQL execution uses a
 * database and a statement, and completing pending tasks uses a future callback and a task runner.
 * The constructor chosen decides which object lands in target, so a handler built with the wrong
 * order for its role fails with ClassCastException in the casts.
 */
package billing;

import android.database.sqlite.SQLiteDatabase;

import common.OverloadMarker;
import concurrent.ListenableFuture;
import core.AnalyticsCollector;
import core.CallbackRunnable;
import core.ChainCompletionCallback;
import core.ChainStep;
import core.DatabaseOperation;
import core.FailureHandler;
import core.FlagSet;
import core.FutureCallback;
import core.Futures;
import core.ListenerEvent;
import core.PendingTasks;
import core.Player;
import core.PlayerEventListener;
import core.PlayerEvents;
import core.SqlHelper;
import core.TaskRunner;

import java.util.List;

public final class ChainedTaskHandler implements FutureCallback, ListenerEvent, DatabaseOperation {

    public final Object target;

    public final Object argument;

    // Stores the arguments in reverse order.
    public ChainedTaskHandler(Object obj, Object obj2) {
        this.target = obj2;
        this.argument = obj;
    }

    /**
     * Keeps the arguments in the given order; the marker only selects this overload.
     */
    public ChainedTaskHandler(Object obj, Object obj2, OverloadMarker marker) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        AnalyticsCollector collector = (AnalyticsCollector) this.target;
        Player player = (Player) this.argument;
        ((PlayerEventListener) obj).onEvents(player, new PlayerEvents(flags, collector.eventTimes));
    }

    /**
     * Runs the SQL text held in argument on the supplied database and always returns null.
     */
    @Override
    public final Object apply(Object obj) {
        SqlHelper.execute((SQLiteDatabase) obj, (String) this.argument);
        return null;
    }

    /**
     * The callback is told of the failure before the runner is finished.
     */
    @Override
    public final void onFailure(Throwable th) {
        ((FutureCallback) this.target).onFailure(th);
        TaskRunner.finish((TaskRunner) this.argument);
    }

    @Override
    public final void onSuccess(Object obj) {
        List tasks = ((PendingTasks) obj).tasks;
        FutureCallback callback = (FutureCallback) this.target;
        TaskRunner runner = (TaskRunner) this.argument;
        // A null or empty task list skips chaining, and the callback is handed straight to the
        // executor.
        if (tasks == null || tasks.isEmpty()) {
            runner.executor.execute(new CallbackRunnable(callback, 0));
            return;
        }
        // Chains the tasks one after another on the runner's executor.
        ListenableFuture chain = Futures.immediateFuture(null);
        for (ListenableFuture task : (List<ListenableFuture>) tasks) {
            // Each pass wraps the chain so far in a catch handler tied to the callback, then
            // appends a ChainStep for this task, so the steps are linked in list order.
            chain = Futures.transformAsync(Futures.catchingAsync(chain, Throwable.class, new FailureHandler(callback), runner.executor), new ChainStep(runner, callback, task), runner.executor);
        }
        // The completion callback hangs off the last link, after every step.
        Futures.addCallback(chain, new ChainCompletionCallback(runner, callback), runner.executor);
    }
}
