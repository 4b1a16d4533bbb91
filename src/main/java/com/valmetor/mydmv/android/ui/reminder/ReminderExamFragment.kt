package com.valmetor.mydmv.android.ui.reminder

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.reminder.listeners.HiltReminderExamFragment as BaseReminderFragment
import app.reminder.listeners.ReminderSettingsBackLambda
import app.reminder.listeners.ReminderSettingsCancelLambda
import app.reminder.listeners.ReminderSettingsDateListener
import app.reminder.listeners.ReminderSettingsEnableLambda
import app.reminder.listeners.ReminderSettingsObserver
import app.reminder.listeners.ReminderSettingsSaveLambda
import app.reminder.listeners.ReminderSettingsSwitchListener
import app.dialog.AlarmHelper
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentReminderExamBinding
import app.ui.DateTimeUtils
import app.ui.TextUtils2
import app.ui.SnackbarUtils.setOnDebouncedClickListener
import app.binding.viewBinding
import app.ui.paywall.BaseViewModel
import java.util.Calendar

class ReminderExamFragment : BaseReminderFragment() {

    val binding by viewBinding(FragmentReminderExamBinding::bind)
    val reminderViewModel: ReminderExamViewModel by viewModels()

    /**
     * This one calendar holds the picked exam date and is reused by the date picker and the date
     * label.
     */
    var calendar = Calendar.getInstance()

    // two booleans to control the state of the reminder when the DatePickerDialog is shown
    var reminderEnabled = false
    var skipChecked = false

    // launcher to get the result of the permission request
    val resultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ReminderSettingsObserver(this)
    )

    override fun getViewModel(): BaseViewModel {
        return reminderViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // set the listener (with the lambdas) to the back button. When the user clicks the back button, the lambda will be called
        setOnDebouncedClickListener(binding.imgBack, ReminderSettingsBackLambda(this))
        // set the listener (with the lambdas) to the continue button. When the user clicks the continue button, the lambda will be called
        setOnDebouncedClickListener(binding.btnContinue, ReminderSettingsSaveLambda(this))

        // set the listener (with the lambdas) to the skip text. When the user clicks the skip text, the lambda will be called
        setOnDebouncedClickListener(binding.tvSkip, ReminderSettingsEnableLambda(this))
        // set the listener (with the lambdas) to the pick date text. When the user clicks the pick date text, the lambda will be called
        setOnDebouncedClickListener(binding.tvPickDate, ReminderSettingsCancelLambda(this))



        // set the listener to the switch. When the user clicks the switch, the lambda will be called
        binding.btnSwitch.setOnCheckedChangeListener(
            ReminderSettingsSwitchListener(this))


        // set the text of the textView to the current time
        binding.tvDate.text = TextUtils2.reformatDate(calendar.time.toString(), "dd MMM HH:mm")







    }


    fun showDatePicker() {
        val dateListener = ReminderSettingsDateListener(this)
        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        // set the minimum date that can be selected to the current date
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        // The dialog opens on the date currently in the calendar, which is the last picked date or
        // today.
        datePickerDialog.show()

    }


    fun scheduleReminders() {
        // number of days until the exam
        val daysUntilExam = ((reminderViewModel.getTestReminderTime() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)).toInt()
        // cancel the alarms of an earlier, farther date, so only those the new date calls for remain
        AlarmHelper.run {
            cancelReminder(requireContext(), 0)
            cancelReminder(requireContext(), 1)
            cancelReminder(requireContext(), 2)
        }
        // The branches are exclusive and ordered by distance, so a reminder is only scheduled for
        // a day that is still ahead of now.
        when {
            // 1 or 2 days left: remind one day before the exam
            daysUntilExam in 1..< 3 -> {
                scheduleAlarm(1L, 0)
            }
            // 3 to 6 days left: remind one and three days before the exam
            daysUntilExam in 3..< 7 -> {
                scheduleAlarm(1L, 0)
                scheduleAlarm(3L, 1)
            }
            // a week or more left: remind one, three and seven days before the exam
            daysUntilExam >= 7 -> {
                scheduleAlarm(1L, 0)
                scheduleAlarm(3L, 1)
                scheduleAlarm(7L, 2)
            }
        }
    }


    /**
     * Schedules an alarm that shows the reminder [dayLeft] days before the exam.
     * @param dayLeft the number of days left until the exam. It is passed to the receiver so that it can
     * show a specific message depending on how many days are left until the exam.
     * @param requestCode the request code for the PendingIntent. Each reminder has its own request code
     * (0, 1 and 2 for 1, 3 and 7 days left), so up to 3 alarms can exist at the same time.
     */
    fun scheduleAlarm(dayLeft: Long, requestCode: Int) {
        // Get an instance of the AlarmManager
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as? AlarmManager


        // Android 12 and later reject a PendingIntent without an explicit mutability flag, so the
        // flag is chosen by SDK level.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // compute the time -in milliseconds- until the exam
        val totalMilliSeconds = reminderViewModel.getTestReminderTime() - System.currentTimeMillis()

        // the time at which the reminder is shown
        var triggerTime: Long
        // split the time until the exam into whole days and the remaining hours, minutes and seconds
        val remainingTimeDays = totalMilliSeconds / (1000 * 60 * 60 * 24)
        // The sub-day remainder is added back later so the alarm keeps the exam's time of day
        // instead of snapping to midnight.
        val remainingTimeHours = DateTimeUtils.hourPart(totalMilliSeconds) * 3600000L
        val remainingTimeMinutes = DateTimeUtils.minutePart(totalMilliSeconds) * 60000L
        val remainingTimeSeconds = DateTimeUtils.secondPart(totalMilliSeconds) * 1000L

        // whole days between now and the day of the reminder
        val timeDifferenceTrigger = remainingTimeDays - dayLeft

        // With 5 days and some hours left and dayLeft 3, the difference is 2 days, so the alarm
        // fires 2 days plus the remainder from now, which is 3 days before the exam time.
        triggerTime = if (timeDifferenceTrigger > 0) {
            // the reminder is set dayLeft days before the exam
            (timeDifferenceTrigger * 1000 * 60 * 60 * 24)
        } else{
            // less days are left than dayLeft, so the difference is counted the other way round
            (dayLeft * 1000 * 60 * 60 * 24) - (remainingTimeDays * 1000 * 60 * 60 * 24)
        }

        // add the current time and the remaining hours, minutes and seconds
        triggerTime += (System.currentTimeMillis() + remainingTimeHours + remainingTimeMinutes + remainingTimeSeconds)


        // Create the intent that will be fired when the alarm goes off
        val intent = Intent(requireContext(), ReminderReceiver::class.java)
        // pass the number of days left to the receiver
        intent.putExtra("KEY_DAY_LEFT", dayLeft.toInt())
        // Each requestCode gives its own PendingIntent, so the 1, 3 and 7 day alarms don't replace
        // one another. Reusing a code with the same intent targets the existing alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            requestCode,
            intent,
            flags
        )

        // Set the alarm
        alarmManager?.set(AlarmManager.RTC, triggerTime, pendingIntent)
    }



}
