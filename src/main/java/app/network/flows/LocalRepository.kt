package app.network.flows

import android.content.SharedPreferences
import androidx.core.content.edit
import app.exam.db.ConfigDao
import app.data.models.Category
import app.data.models.Question
import app.data.models.State
import app.data.models.StateSave
import app.data.models.toState
import app.ui.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class LocalRepository constructor(
    private val sharedPreferences: SharedPreferences,
    private val absDao: ConfigDao
) {
    fun getVehicleName(): String? {
        return sharedPreferences.getString("flutter.vehicle.name", null)
    }

    fun getVehicle(): String? {
        return sharedPreferences.getString("flutter.vehicle", null)
    }


    fun setAccessToken(accessToken: String?) {
        // commit = true writes synchronously, so the token is stored before this returns.
        sharedPreferences.edit(commit = true) {
            putString("KEY_ACCESS_TOKEN", accessToken)
        }
    }

    fun setRefreshToken(refreshToken: String?) {
        sharedPreferences.edit(commit = true) {
            putString("KEY_REFRESH_TOKEN", refreshToken)
        }
    }

    /**
     * Returns an empty string, never null, when no token is stored.
     */
    fun getAccessToken(): String  = sharedPreferences.getString("KEY_ACCESS_TOKEN", "") ?: ""

    fun getDeviceId(): String? {
        // A missing id yields an empty string rather than null.
        return sharedPreferences.getString("KEY_DEVICE_ID","")
    }

    fun getState(): State? {
        val jsonString = sharedPreferences.getString("flutter.state", null)
        // A missing key, malformed JSON or a failed conversion all return null.
        return try {
            jsonString?.let { json ->
                val type = object : TypeToken<StateSave>() {}.type
                val data = Gson().fromJson<StateSave>(json, type)
                data?.toState()
            }
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Only the day-of-month is compared. For example, the 5th of one month and the 5th of the next
     * count as the same day and share one counter. On a mismatch the count is reset to 0 and the
     * current time is stored.
     */
    fun getAdInterstitialOpenCount() : Int = if (DateTimeUtils.formatDate(sharedPreferences.getLong("ad_interstitial_open_time", 0L), "dd") != DateTimeUtils.formatDate(System.currentTimeMillis(), "dd")) {
        sharedPreferences.edit(commit = true) {
            putInt("ad_interstitial_open", 0)
            putLong("ad_interstitial_open_time", System.currentTimeMillis())
        }
        0
    } else {
        sharedPreferences.getInt("ad_interstitial_open", 0)
    }

    /**
     * Daily reset follows the same day-of-month rule as getAdInterstitialOpenCount.
     */
    fun getAdInterstitialPaywallOpenCount() : Int = if (DateTimeUtils.formatDate(sharedPreferences.getLong("ad_interstitial_paywall_open_time", 0L), "dd") != DateTimeUtils.formatDate(System.currentTimeMillis(), "dd")) {
        sharedPreferences.edit(commit = true) {
            putInt("ad_interstitial_paywall_open", 0)
            putLong("ad_interstitial_paywall_open_time", System.currentTimeMillis())
        }
        0
    } else {
        sharedPreferences.getInt("ad_interstitial_paywall_open", 0)
    }

    /**
     * Daily reset follows the same day-of-month rule as getAdInterstitialOpenCount.
     */
    fun getAoaOpenCount() : Int = if (DateTimeUtils.formatDate(sharedPreferences.getLong("aoa_open_time", 0L), "dd") != DateTimeUtils.formatDate(System.currentTimeMillis(), "dd")) {
        sharedPreferences.edit(commit = true) {
            putInt("aoa_open", 0)
            putLong("aoa_open_time", System.currentTimeMillis())
        }
        0
    } else {
        sharedPreferences.getInt("aoa_open", 0)
    }

    fun saveQuestion(question: Question) {
        absDao.updateExam(question)
    }

     fun observeQuestions(): Flow<List<Question>> = absDao.observeExams()


     fun observePrimaryList(): Flow<List<Category>> {
        return absDao.observeCategories()
    }

    /**
     * When no reminder is stored, this returns the current time.
     */
    fun getTestReminderTime()= sharedPreferences.getLong("KEY_TEST_REMINDER", System.currentTimeMillis())

}
