/*
 * The task's result is never read, so a failed or cancelled fetch still calls next, once for each
 * completion.
 */
package config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Goes on with the splash once the remote-config fetch has finished, whether it succeeded or not. */
class FetchCompleteListener(val next: () -> Unit) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        next()
    }
}
