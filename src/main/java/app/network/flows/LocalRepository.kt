package app.network.flows

import android.content.SharedPreferences
import androidx.core.content.edit
import app.exam.db.ConfigDao
import app.data.models.Category
import app.data.models.ExamTest
import app.data.models.Question
import app.data.models.State
import app.data.models.StateSave
import app.data.models.toState
import app.ui.formatDate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class LocalRepository constructor(
    private val sharedPreferences: SharedPreferences,
    val dao: ConfigDao
) {
    /** The "FlutterSharedPreferences" store, for the keys that callers read and write themselves. */
    @JvmField
    val prefs: SharedPreferences = sharedPreferences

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
            null
        }
    }

    /**
     * Only the day-of-month is compared. For example, the 5th of one month and the 5th of the next
     * count as the same day and share one counter. On a mismatch the count is reset to 0 and the
     * current time is stored.
     */
    fun getAdInterstitialOpenCount() : Int = if (sharedPreferences.getLong("ad_interstitial_open_time", 0L).formatDate("dd") != System.currentTimeMillis().formatDate("dd")) {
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
    fun getAdInterstitialPaywallOpenCount() : Int = if (sharedPreferences.getLong("ad_interstitial_paywall_open_time", 0L).formatDate("dd") != System.currentTimeMillis().formatDate("dd")) {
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
    fun getAoaOpenCount() : Int = if (sharedPreferences.getLong("aoa_open_time", 0L).formatDate("dd") != System.currentTimeMillis().formatDate("dd")) {
        sharedPreferences.edit(commit = true) {
            putInt("aoa_open", 0)
            putLong("aoa_open_time", System.currentTimeMillis())
        }
        0
    } else {
        sharedPreferences.getInt("aoa_open", 0)
    }

    fun saveQuestion(question: Question) {
        dao.insertQuestion(question)
    }

     fun getQuestions(): Flow<List<Question>> = dao.getQuestions()


     fun observeCourses(): Flow<List<Category>> {
        return dao.getCourseCategories()
    }

    /**
     * When no reminder is stored, this returns the current time.
     */
    fun getTestReminderTime()= sharedPreferences.getLong("KEY_TEST_REMINDER", System.currentTimeMillis())

    /** The id of the signed-in user's profile, null until the settings screen has stored it. */
    fun getUser(): String? = sharedPreferences.getString("KEY_USER_ID", null)

    fun saveDeviceId(deviceId: String?) {
        sharedPreferences.edit(commit = true) {
            putString("KEY_DEVICE_ID", deviceId)
        }
    }

    fun saveFirebaseToken(token: String?) {
        sharedPreferences.edit(commit = true) {
            putString("KEY_FIREBASE_TOKEN", token)
        }
    }

    /** Stores the chosen state as the JSON that getState reads back; null removes it. */
    fun saveState(state: StateSave?) {
        sharedPreferences.edit(commit = true) {
            putString("flutter.state", state?.let { Gson().toJson(it) })
        }
    }

    /** When the app was first opened (stored by the splash screen for a new user); 0 before that. */
    fun getStoredTimestamp(): Long = sharedPreferences.getLong("first_open_date", 0L)

    /** Theory HTML kept on the device under "KEY_HTML_CONTENT"; null when none is stored. */
    fun getHtmlContent(): String? = sharedPreferences.getString("KEY_HTML_CONTENT", null)

    fun updateBookmarkQuestion(id: String, isBookmark: Boolean) {
        dao.updateBookmark(id, isBookmark)
    }

    /**
     * Arguments go to the DAO in this order, which is the order its statement binds them to the
     * numberOfTime, number and numberIncorrectOfTime columns.
     */
    fun updateQuestionsMission(id: String, number: Int, numberOfTime: Int, numberIncorrectOfTime: Int, isMission: Boolean) {
        dao.updateQuestionProgress(id, number, numberOfTime, numberIncorrectOfTime, isMission)
    }

    fun saveCourse(category: Category) {
        dao.insertCourseCategory(category)
    }

    /** Rewrites the stored row of the same id and state; nothing happens when there is none. */
    fun updateCourse(category: Category) {
        dao.updateCourseCategory(category)
    }

    /** Every finished test stored on the device. */
    fun getHistory(): Flow<List<ExamTest>> = dao.getTests()

}
