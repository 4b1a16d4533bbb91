/*
 * Exercises the data layer as the app's generated component wires it. NetworkRepository over
 * RemoteDataSource serves courses, questions, OTP login and token refresh, and the local
 * repository serves a Room database upgraded from a hand-built version 3 file. network and local
 * are getters, so every use builds a fresh repository from the component, while the tokens they
 * share live in the local store. Result values are unwrapped with value(), which throws
 * ClassCastException when a flow emits an error instead of Success.
 */
package app.network.flows

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.di.AppComponent
import app.remote.RemoteDataSource
import app.remote.ApiError
import app.ui.Result
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.TestBackend
import data.network.request.OTPRequest
import data.network.request.OtpRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data layer as the app's component builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.server
        }
    }

    private val app = RuntimeEnvironment.getApplication() as MyDMVApp
    private val component get() = app.generatedComponent() as AppComponent
    private val network get() = NetworkRepository(RemoteDataSource(component.apiServiceProvider.get()))
    private val local get() = AppComponent.provideLocalRepository(component)

    private fun <T> Result<T>.value(): T = (this as Result.Success).value

    @Test
    fun categoriesOfTheLicenceInPriorityOrderAndTheirQuestions() = runBlocking {
        // Asks for the ca car categories for device-1. The first emission is unwrapped and must
        // list the ids in priority order: rules, then signs, then safety.
        val categories = network.getCourseCategory("ca", "car", "device-1").first().value().data
        assertEquals(listOf("car-rules-ca", "car-signs-ca", "car-safety-ca"), categories.map { it.id })
        // categories[1] is the signs category, whose five questions all carry its id prefix.
        val questions = network.questionsOfCategory(categories[1].id).first().value().data!!
        assertEquals(5, questions.size)
        assertTrue(questions.all { it.id.startsWith("car-signs-") })
    }

    @Test
    fun otpLoginThenAuthorisedCallsRefreshingAnExpiredToken() = runBlocking {
        network.loginOtp(OtpRequest("ann@example.com")).first().value()
        // The code the server last issued for that address is read back from the server itself,
        // since the test has no mailbox.
        val code = TestBackend.server.lastOtp("ann@example.com")
        val otp = network.remoteDataSource.verifyOTP(OTPRequest("ann@example.com", code)).data!!
        // The OTP's access token is exchanged for the app's token pair, passed as a Bearer header.
        // Storing both tokens in local is what makes getUser authorised.
        val tokens = network.remoteDataSource.loginWithAccessToken("Bearer ${otp.accessToken}").data!!
        local.setAccessToken(tokens.accessToken)
        local.setRefreshToken(tokens.refreshToken)
        assertEquals("ann@example.com", network.remoteDataSource.getUser().data?.email)

        // After expiry getUser still returns the user and the stored access token has changed,
        // which shows the client refreshed, saved the new token and retried.
        TestBackend.server.expireAccessTokens()
        assertEquals("ann@example.com", network.remoteDataSource.getUser().data?.email)
        assertNotEquals(tokens.accessToken, local.getAccessToken())

        // A refresh the server refuses ends the call with its 401 instead of retrying the stale token
        local.setRefreshToken("spent")
        TestBackend.server.expireAccessTokens()
        // runCatching captures the thrown ApiError, whose code is the status text 401.
        val refused = runCatching { network.remoteDataSource.getUser() }.exceptionOrNull()
        assertEquals("401", (refused as ApiError.ServerError.ServerErrorWithMessage).code)
    }

    @Test
    fun aRefusedCallBecomesAnApiErrorOfTheScreen() = runBlocking {
        // An address the server refuses comes out of loginOtp as Result.Error rather than as a
        // thrown exception. It is a server error with a message, not one of the common errors, and
        // its message is non-blank.
        val error = (network.loginOtp(OtpRequest("not-an-email")).first() as Result.Error).error
        assertTrue(error is ApiError.ServerError.ServerErrorWithMessage)
        assertFalse(error.isCommon())
        assertTrue(error.message.isNotBlank())
    }

    @Test
    fun migrationFrom3To4KeepsTheCategories() = runBlocking {
        // Writes a version 3 schema to the path of the database named database, so the first read
        // through local must migrate this file rather than create a new one.
        val file = app.getDatabasePath("database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `Question` (`id` TEXT NOT NULL, `content` TEXT, `esContent` TEXT, `answers` TEXT, `handbook` TEXT, `esHandbook` TEXT, `positionAnswer` INTEGER, `number` INTEGER, `isBookmark` INTEGER NOT NULL, `isMission` INTEGER NOT NULL, `idCategory` TEXT, `nameCategory` TEXT, `esNameCategory` TEXT, `isPastTest` INTEGER NOT NULL, `numberOfTime` INTEGER NOT NULL, `numberIncorrectOfTime` INTEGER NOT NULL, `src` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `CourseCategory` (`language` TEXT, `id` TEXT NOT NULL, `state` TEXT NOT NULL, `vehicle` TEXT, `name` TEXT, `difficulty` INTEGER, `priority` INTEGER, `numberOfQuestions` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `v` INTEGER, `description` TEXT, `summary` TEXT, `handbook` TEXT, `unlock` INTEGER, `esDescription` TEXT, `esName` TEXT, `esSummary` TEXT, `percentComplete` INTEGER, `unlock_android` INTEGER DEFAULT NULL, `isPaid` INTEGER DEFAULT NULL, `src` TEXT, PRIMARY KEY(`id`, `state`))")
            db.execSQL("CREATE TABLE `Test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeExam` INTEGER, `date` TEXT, `minutes` TEXT, `second` TEXT, `questions` TEXT, `state` TEXT, `license` TEXT)")
            // One category row with only id, state, name, priority and percentComplete set; every
            // other nullable column stays NULL.
            db.execSQL("INSERT INTO `CourseCategory` (`id`, `state`, `name`, `priority`, `percentComplete`) VALUES (?, ?, ?, ?, ?)", arrayOf("car-signs", "ca", "Road Signs", 1, 60))
            // The version number set here is what the migration starts from. Closing the file
            // through use writes it out before local opens it.
            db.version = 3
        }
        val kept = local.observeCourses().first().single()
        assertEquals(listOf("car-signs", "Road Signs", 60), listOf(kept.id, kept.name, kept.percentComplete))
        // The version 3 table has no column for totalQuestions, so the migrated row carries null
        // there.
        assertNull(kept.totalQuestions)
    }
}
