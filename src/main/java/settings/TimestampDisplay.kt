/*
 * Whatever value it receives, loads the stored timestamp into the fragment's calendar and shows it
 * in tvDate formatted as "dd MMM HH:mm".
 */
package settings

import app.ui.TextUtils2

class TimestampDisplay(private val fragment: SettingFragment) : (Boolean?) -> Unit {
    override fun invoke(isChecked: Boolean?) {
        this.fragment.calendar.timeInMillis = this.fragment.viewModel.getStoredTimestamp()
        this.fragment.binding.tvDate.text = TextUtils2.reformatDate(this.fragment.calendar.time.toString(), "dd MMM HH:mm")
    }
}
