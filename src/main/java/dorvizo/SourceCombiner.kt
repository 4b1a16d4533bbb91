/*
 * Success continuation that, once the preceding task succeeds, loads both sources held by the
 * ConfigSources and continues on its executor with CombineContinuation.
 */
package dorvizo

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configmodel.ConfigUpdate
import configsources.CombineContinuation
import configsources.ConfigSources

internal class SourceCombiner(val combineContinuation: ConfigSources) :
    SuccessContinuation<Void, ConfigUpdate> {
    override fun then(unused: Void?): Task<ConfigUpdate> {
        // Wait for both sources before combining them
        val firstTask = combineContinuation.firstSource.load()
        val secondTask = combineContinuation.secondSource.load()
        // whenAll finishes once both loads finish, and CombineContinuation receives both tasks so
        // it can read each result.
        return Tasks.whenAll(firstTask, secondTask)
            .continueWithTask(combineContinuation.executor, CombineContinuation(combineContinuation, firstTask, secondTask))
    }
}
