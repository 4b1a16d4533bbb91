package app.dialog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.valmetor.mydmv.android.ui.reminder.ReminderReceiver

/** Cancels the exam reminders that the reminder screens schedule (request codes 0, 1 and 2). */
object AlarmHelper {
    fun cancelReminder(context: Context, requestCode: Int) {
        // Same intent and flags as the scheduling screens use, so the PendingIntent matches.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, Intent(context, ReminderReceiver::class.java), flags)
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pendingIntent)
        pendingIntent.cancel()
    }
}
