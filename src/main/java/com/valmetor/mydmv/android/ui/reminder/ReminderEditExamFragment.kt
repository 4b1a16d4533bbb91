package com.valmetor.mydmv.android.ui.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.viewBinding
import app.reminder.listeners.HiltReminderEditExamFragment as ReminderBaseFragment
import app.reminder.listeners.ReminderBackLambda
import app.reminder.listeners.ReminderResetLambda
import app.reminder.listeners.ReminderShowDatePickerLambda
import app.reminder.listeners.ReminderSwitchListener
import app.dialog.AlarmHelper
import app.ui.DateTimeUtils
import app.ui.TextUtils2.reformatDate
import app.ui.setOnDebouncedClickListener as setDebouncedClickListener
import app.ui.paywall.BaseViewModel
import java.util.Calendar

class ReminderEditExamFragment : ReminderBaseFragment() {

    val binding by viewBinding(ViewBindingFactory)
    val viewModel by viewModels<ReminderExamViewModel>()

    var isUpdatingSwitch:Boolean= false
    override fun getViewModel(): BaseViewModel = viewModel

    var selectedDate: Calendar? = null

    /**
     * Whatever the user chooses on the exact-alarm settings screen, scheduling runs when they
     * return.
     */
    val alarmSetWithPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            scheduleReminders()
        }

    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // Switched on through the prompt: saved as on, as a switch that needs no prompt is.
            if (granted) viewModel.setReminderEnabled(true)
            if (granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmSetWithPermission.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
            } else {
                scheduleReminders()
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imgBack.setDebouncedClickListener(ReminderBackLambda(this@ReminderEditExamFragment))
            tvPickDate.setDebouncedClickListener(ReminderShowDatePickerLambda(this@ReminderEditExamFragment))
            tvDeleteExam.setDebouncedClickListener(ReminderResetLambda(this@ReminderEditExamFragment))
            btnSwitch.setOnCheckedChangeListener (ReminderSwitchListener(this@ReminderEditExamFragment))
        }

        val defaultDateInMillis = viewModel.getTestReminderTime()
        // The flag stays true only while isChecked is set from stored preferences, so a restored
        // state can be told apart from a user toggle.
        isUpdatingSwitch = true
        selectedDate = Calendar.getInstance().apply { timeInMillis = defaultDateInMillis }
        binding.tvDate.text = reformatDate(selectedDate?.time.toString(), "dd MMM HH:mm")

        binding.btnSwitch.isChecked = viewModel.localRepository.prefs.getBoolean(KEY_SHOW_ALERT, false)
        isUpdatingSwitch = false

    }


    /**
     * Schedules reminder alarms based on time remaining until the exam.
     *
     * Depending on how many days are left:
     * - 7+ days → three alarms (1, 3, 7 days before)
     * - 3–6 days → two alarms (1, 3 days before)
     * - 1–2 days → one alarm (1 day before)
     * - <1 day → no alarm
     */
    fun scheduleReminders() {
        val now = System.currentTimeMillis()
        val millisLeft = viewModel.getTestReminderTime() - now
        // Integer division truncates toward zero, so 2 days 23 hours left gives 2 and schedules
        // only the 1-day alarm.
        val daysLeft = (millisLeft / (1000 * 60 * 60 * 24)).toInt()
        // Alarms of an earlier, farther date go first, so only those the new date calls for remain.
        AlarmHelper.run {
            cancelReminder(requireContext(), 0)
            cancelReminder(requireContext(), 1)
            cancelReminder(requireContext(), 2)
        }

        when {
            // A negative millisLeft (exam already past) also lands here and schedules nothing.
            daysLeft < 1 -> {
                // Too soon to schedule any alarm
                return
            }

            daysLeft in 1..2 -> {
                // Only one alarm 1 day before exam
                scheduleAlarm(daysLeft = 1, requestCode = 0)
            }

            daysLeft in 3..6 -> {
                // Two alarms: 1 and 3 days before exam
                scheduleAlarm(daysLeft = 1, requestCode = 0)
                // Each offset keeps a fixed request code (1 day is 0, 3 days is 1, 7 days is 2),
                // so rescheduling replaces the matching earlier alarm instead of adding a
                // duplicate.
                scheduleAlarm(daysLeft = 3, requestCode = 1)
            }

            daysLeft >= 7 -> {
                // Three alarms: 1, 3, and 7 days before exam
                scheduleAlarm(daysLeft = 1, requestCode = 0)
                scheduleAlarm(daysLeft = 3, requestCode = 1)
                scheduleAlarm(daysLeft = 7, requestCode = 2)
            }
        }
    }


    fun hasNotificationPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions
        // report it as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true // 👈 на старых версиях всегда считаем, что разрешение есть
        }
    }


    /**
     * Sets an alarm to trigger a local reminder [daysLeft] before the exam time.
     *
     * Steps:
     * - Calculate how much time remains until the exam.
     * - Subtract [daysLeft] to adjust trigger time.
     * - Schedule the alarm via [AlarmManager].
     *
     * @param daysLeft How many days before the exam date to schedule the alert.
     * @param requestCode Unique ID for the [PendingIntent], to distinguish different alarms.
     */
    fun scheduleAlarm(daysLeft: Long, requestCode: Int) {
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_MUTABLE
        else
            PendingIntent.FLAG_CANCEL_CURRENT

        val millisLeft = viewModel.getTestReminderTime() - System.currentTimeMillis()
        val days = millisLeft / millisInDay
        val hour = (DateTimeUtils.hourPart(millisLeft) * 3600000L)
        val minute= (DateTimeUtils.minutePart(millisLeft) * 60000L)
        val second= (DateTimeUtils.secondPart(millisLeft) * 1000L)
        // This is the distance in whole days between the days left and daysLeft. For example, with
        // 10 days 5 hours left and daysLeft = 3, this is 7 days, so the trigger is now + 7 days +
        // the hour, minute and second parts.
        val daysToSubtract = if (days > daysLeft) days * millisInDay - (millisInDay * daysLeft)
        else daysLeft * millisInDay - days * millisInDay


        // The trigger time is built from the current time rather than from the stored exam time.
        val msLeft = System.currentTimeMillis() + (hour + minute + second + daysToSubtract)

        val intent = Intent(requireContext(), ReminderReceiver::class.java).apply { putExtra(
            KEY_DAY_LEFT, daysLeft.toInt())}

        // The same request code with an equal intent gives the same PendingIntent, so it
        // overwrites the earlier one.
        val pendingIntent = PendingIntent.getBroadcast(requireContext(), requestCode, intent, flags)

        // RTC uses wall-clock time and does not wake the device, and a missing AlarmManager skips
        // scheduling silently.
        alarmManager?.set(AlarmManager.RTC, msLeft, pendingIntent)
    }

    companion object {
        private const val KEY_SHOW_ALERT = "KEY_SHOW_ALERT"
        private const val KEY_DAY_LEFT = "KEY_DAY_LEFT"
        private const val millisInDay = 86400000L
    }

}
