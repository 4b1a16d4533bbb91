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
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentReminderExamBinding
import app.ui.DateTimeUtils
import app.ui.TextUtils2
import app.ui.setOnDebouncedClickListener
import app.binding.viewBinding
import app.ui.paywall.BaseViewModel
import java.util.Calendar

class ReminderExamFragment : BaseReminderFragment() {

    private val binding by viewBinding(FragmentReminderExamBinding::bind)
    private val viewModel: ReminderExamViewModel by viewModels()

    /**
     * This one calendar holds the picked exam date and is reused by the date picker and the date
     * label.
     */
    private var calendar = Calendar.getInstance()

    // two booleans to control the state of the reminder when the DatePickerDialog is shown
    var reminderEnabled = false
    var skipChecked = false

    // launcher to get the result of the permission request
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ReminderSettingsObserver()
    )

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // set the listener (with the lambdas) to the back button. When the user clicks the back button, the lambda will be called
        setOnDebouncedClickListener(binding.imgBack, ReminderSettingsBackLambda())
        // set the listener (with the lambdas) to the continue button. When the user clicks the continue button, the lambda will be called
        setOnDebouncedClickListener(binding.btnContinue, ReminderSettingsSaveLambda())

        // set the listener (with the lambdas) to the skip text. When the user clicks the skip text, the lambda will be called
        setOnDebouncedClickListener(binding.tvSkip, ReminderSettingsCancelLambda())
        // set the listener (with the lambdas) to the pick date text. When the user clicks the pick date text, the lambda will be called
        setOnDebouncedClickListener(binding.tvPickDate, ReminderSettingsEnableLambda())



        // set the listener to the switch. When the user clicks the switch, the lambda will be called
        binding.btnSwitch.setOnCheckedChangeListener(
            ReminderSettingsSwitchListener())


        // set the text of the textView to the current time
        binding.tvDate.text = TextUtils2.reformatDate(calendar.time.toString(), "dd MMM HH:mm")







    }



    inner class ReminderSettingsBackLambda : () -> Unit {
        override fun invoke() {
            // make sure the reminder state does not change when the user leaves the screen
            reminderEnabled = viewModel.isReminderActive.value ?: false
            skipChecked = viewModel.skipReminder.value ?: false
            // go back when the user clicks the back arrow
            findNavController().popBackStack()
        }
    }

    inner class ReminderSettingsSaveLambda : () -> Unit {
        override fun invoke() {
            // save the configured settings and go back when the user clicks the continue button
            viewModel.updateState()
            findNavController().popBackStack()
        }
    }

    /**
     * Lambda that is called when the user clicks the pick date text. It will check if the user has granted the
     * permission to schedule alarms and if the user has not granted the permission, it will ask for it.
     */
    inner class ReminderSettingsEnableLambda : () -> Unit {
        override fun invoke() {
            // if the user has already granted the permission to schedule alarms, the reminder can be enabled right away
            if (canScheduleAlarms()) {
                showDatePicker()
            } else {
                // if the user has not granted the permission to schedule alarms, the reminder can not be enabled right away.
                // The user has to grant the permission first,
                // so make sure the switch is turned off (if it was on before)
                if(viewModel.isReminderActive.value == true){
                    // The reminder is only turned off if it was on, so the view model isn't
                    // updated with the same value again.
                    viewModel.setReminderEnabled(false)
                }
                // ask the user to grant the permission to schedule alarms
                requestReminderPermission()
            }
        }
    }

    /**
     * Lambda that is called when the user clicks the skip text. It cancels the reminder.
     */
    inner class ReminderSettingsCancelLambda : () -> Unit {
        override fun invoke() {
            viewModel.cancelReminder()
        }
    }

    /**
     * Callback that receives the result of the launched permission screen.
     */
    inner class ReminderSettingsObserver : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            // The result code is ignored. The permission itself is checked again, because the
            // settings screen can be closed either way.
            if (canScheduleAlarms()) {
                showDatePicker()
            }
        }
    }


    /**
     * Listener that is called when the date is selected in the DatePickerDialog.
     * If a skip has been activated, it will set the skip reminder and the reminder status to false.
     * Otherwise it will set the reminder to true, update the text view that shows the date of the test
     * and schedule the reminders.
     */
    inner class ReminderSettingsDateListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // If skip was set, the picked date is discarded and the reminder is left off.
            if(skipChecked){
                viewModel.setSkipReminder(false)
                viewModel.setReminderEnabled(false)
                binding.btnSwitch.isChecked = false
                skipChecked = false
            }
            else {
                // set the calendar to the selected date
                calendar.set(year, month, dayOfMonth)
                // set the reminder to true (also to the viewModel)
                viewModel.setReminderEnabled(true)
                viewModel.setSkipReminder(false)
                // Setting isChecked to true fires ReminderSettingsSwitchListener again, and it
                // opens the date picker when it sees the switch checked.
                binding.btnSwitch.isChecked = true
                // show the selected date
                binding.tvDate.text =
                    TextUtils2.reformatDate(calendar.time.toString(), "dd MMM HH:mm")

                // store the selected time

                val triggerTimeMillis = calendar.timeInMillis

                // The time is stored before scheduling because scheduleReminders and scheduleAlarm
                // read it back from the view model.
                viewModel.setTestReminderTime(triggerTimeMillis)


                // check if the notification permission is granted and if not, ask for it
                if (canShowNotifications()) {
                    // schedule the alarms to show the reminders
                    scheduleReminders()
                } else {
                    // Alarms are only scheduled when notifications can be shown. Otherwise the
                    // permission is requested and scheduleReminders is not called here.
                    requestNotificationPermission()
                }
            }
        }
    }

    /**
     * Listener for the switch. Depending on the new state of the switch, it either starts enabling
     * the reminder or cancels it.
     */
    inner class ReminderSettingsSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // if the switch is checked
            when (isChecked) {
                true -> {
                    // if the user has already granted the permission to schedule alarms, the reminder can be enabled right away
                    if (canScheduleAlarms()) {
                        // show the date picker dialog to select the date of the exam
                        showDatePicker()
                    } else {
                        // if the user has not granted the permission to schedule alarms, the reminder can not be enabled right away.
                        // The user has to grant the permission first,
                        // so make sure the switch is turned off (if it was on before)
                        viewModel.setReminderEnabled(false)
                        // ask the user to grant the permission to schedule alarms
                        requestReminderPermission()
                    }
                }
                else -> {
                    // deactivate the reminder
                    viewModel.cancelReminder()
                    // Turning the switch off clears the shown date back to the default text.
                    binding.tvDate.text = getString(R.string.reminder_first_text_view_default)
                }
            }
        }

    }

    fun showDatePicker() {
        val dateListener = ReminderSettingsDateListener()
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
        val daysUntilExam = ((viewModel.testReminderTime - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)).toInt()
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
        val totalMilliSeconds = viewModel.testReminderTime - System.currentTimeMillis()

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
