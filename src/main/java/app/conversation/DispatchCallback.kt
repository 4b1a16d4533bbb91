/*
 * Acts as one callback type for several screens. As an activity-result callback it casts target
 * according to kind and refreshes that screen. As a continuation listener it forwards a task's
 * outcome to target. Every path casts target without a check, so a target that does not match its
 * role throws ClassCastException.
 */
package app.conversation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tasks.ContinuationListener
import tasks.ContinuationTask
import tasks.ResultHandler
import com.valmetor.mydmv.android.ui.reminder.ReminderEditExamFragment
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment
import java.util.concurrent.ExecutorService
import concurrent.TaskExecutors

// Shared callback: kind selects which fragment handles an activity result.
class DispatchCallback(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<ActivityResult>, ContinuationListener {
    override fun onActivityResult(result: ActivityResult) {
        when(kind) {
            // Kind 0 reloads the ask screen's conversations only when the launched activity
            // returned RESULT_OK.
            0 -> {
                val fragment = target as AskFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.requestListConversation(null)
                }
            }
            1 -> {
                val fragment = target as ReminderEditExamFragment
                // Kind 1 ignores the result code. The reminder is switched on whenever
                // notifications are allowed at the moment the result arrives.
                if (fragment.isNotificationAllowed()) {
                    fragment.binding.switchReminder.isChecked = true
                    fragment.reminderViewModel.setReminderEnabled(true)
                }
            }
            else -> {
                val fragment = target as TestExamDetailParentFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.updateAnswers(emptyList())
                    fragment.updateQuestions()
                    fragment.updateProgress()
                    fragment.updateControls()
                }
            }
        }
    }

    // Passes the finished task's result, or its failure, on to the handler held in target.
    override fun onResponse(task: ContinuationTask): Any? {
        val handler = target as ResultHandler
        val executor: ExecutorService = TaskExecutors.executor
        if (task.isSuccessful()) {
            handler.setResult(task.getResult())
        } else if (task.getException() != null) {
            handler.setException(task.getException()!!)
        }
        return null
    }
}
