/*
 * Serves as a single callback for fragment results, activity results and Play Services task
 * continuations, casting target to whatever each interface needs. A target of the wrong type makes
 * that cast throw.
 */
package courses.detail.callbacks

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

// One callback object; what target holds depends on the interface it is used through
internal class ListenerAdapter(val target: Any) : FragmentResultListener,
    ActivityResultCallback<Any?>, Continuation<Any?, Any?> {
    /**
     * Only "request_has_show_rating_app" runs the callback; any other key is ignored.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val func = target as (() -> (Unit))
        when (requestKey) {
            "request_has_show_rating_app" -> func.invoke()
        }
    }

    /**
     * Applies the boolean result to both the switch and the view model, so the two stay in step.
     */
    override fun onActivityResult(result: Any?) {
        val thisRef = target as ReminderEditExamFragment
        val isOn = result as Boolean

        thisRef.binding.btnSwitch.isChecked = isOn
        thisRef.viewModel.setReminderEnabled(isOn)
    }

    /**
     * Forwards the task outcome to the completion source; if the task failed without an exception,
     * nothing is set.
     */
    override fun then(task: Task<Any?>): Any? {
        val continuationTask = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) continuationTask.setResult(task.result)
        else task.exception?.let { continuationTask.setException(it) }
        return null
    }
}
