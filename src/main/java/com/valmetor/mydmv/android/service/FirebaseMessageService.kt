/*
 * Handles incoming push messages and token refreshes for the messaging service. handleIntent reads
 * the title, body and conversation extras from the raw intent. When the app's open counter is
 * positive it launches NotificationDialogCoroutine on serviceScope. Otherwise it posts a system
 * notification that opens MainActivity on the ask screen for that conversation. onNewToken uploads
 * the new token through NetworkRepository only when no user or access token is stored, then always
 * saves the token locally. Both paths share serviceScope, and failures inside it go to
 * ExceptionHandler.
 */
package com.valmetor.mydmv.android.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.AndroidEntryPoint
import app.ui.onError
import app.ui.onSuccess
import app.notification.NotificationDialogCoroutine
import app.notification.UploadTokenCoroutine
import app.notification.UploadTokenErrorCoroutine
import app.remote.ApiError
import okhttp3.ResponseBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import data.network.request.TokenRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class FirebaseMessageService : Hilt_FirebaseMessageService() {

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var localRepository: LocalRepository

    /**
     * A SupervisorJob lets a failing child coroutine, such as one token upload, end without
     * cancelling the other jobs launched in serviceScope.
     */
    private val coroutineScope = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + coroutineScope + ExceptionHandler())

    override fun handleIntent(intent: Intent?) {
        // The default Firebase handling runs only when there is no stored user and the access
        // token is empty; the extras below are read and acted on in every case.
        if (localRepository.getUser() == null && localRepository.getAccessToken().isEmpty()) {
            super.handleIntent(intent)
        }

        // Récupérer les informations de la notification
        val title = intent?.extras?.getString("gcm.notification.title")
        val message = intent?.extras?.getString("gcm.notification.body")
        val conversationIdString = intent?.extras?.getString("conversation")

        // Obtenir l'instance de MyDMVApp
        val myDmvApp = this.application as? MyDMVApp
        // The value is true only when the application is a MyDMVApp whose counter is above zero; a
        // failed cast falls back to 0, which gives false.
        val appOpenCount = (myDmvApp?.counter ?: 0) > 0

        // Vérifier que les informations nécessaires sont disponibles
        if (!title.isNullOrEmpty() && !message.isNullOrEmpty() && !conversationIdString.isNullOrEmpty()) {

            // With the app open, the in-app dialog coroutine handles the conversation instead of a
            // system notification.
            if (appOpenCount) {
                serviceScope.launch(Dispatchers.Main, block = NotificationDialogCoroutine(conversationIdString, this@FirebaseMessageService, null) as suspend CoroutineScope.() -> Unit)
            } else {
                // Afficher une notification simple
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("open_ask_screen", true)
                intent.putExtra("conversation_id", conversationIdString)
                // Request code 0 means every notification shares one PendingIntent slot for
                // MainActivity, so FLAG_UPDATE_CURRENT refreshes its extras; FLAG_IMMUTABLE is
                // required when targeting Android 12 and above.
                val pendingIntent = PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                // The channel id "Default" must match the channel created below, or the
                // notification has no channel to post to on Android 8 and above.
                val notificationBuilder = NotificationCompat.Builder(this, "Default").apply {
                    setContentTitle(title)
                    setSmallIcon(R.mipmap.ic_launcher) // Set appropriate icon
                    setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    setContentText(message)
                    setAutoCancel(true)
                    setSound(defaultSoundUri)
                    setColor(ContextCompat.getColor(this@FirebaseMessageService, R.color.colorPrimary))
                    setContentIntent(pendingIntent) // Attach PendingIntent to the notification
                }

                val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

                // Notification channels exist only from Android O. Creating a channel again with
                // the same id does not duplicate it, so calling this on every message is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "Default",
                        "Default channel", NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager?.createNotificationChannel(channel)
                }
                // Using the fixed id 0 means each new message replaces the previous notification
                // instead of stacking.
                notificationManager?.notify(0 /* ID of notification */, notificationBuilder.build())
            }
        }

    }

    // Exceptions thrown in serviceScope are ignored
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The upload runs only for a state with no user and an empty access token; its success and
        // error handlers run as flows collected in serviceScope.
        if (localRepository.getUser() == null && localRepository.getAccessToken().isEmpty()) {
            val jsonObject = TokenRequest(token, "android")
            networkRepository.uploadToken(jsonObject)
                .onSuccess(UploadTokenCoroutine(null) as suspend (ResponseBody) -> Unit)
                .onError(UploadTokenErrorCoroutine(null) as suspend (ApiError) -> Unit)
                .launchIn(serviceScope)
        }
        // This runs whether or not the upload was attempted, so the latest token is always kept
        // locally.
        localRepository.saveFirebaseToken(token)
    }
}
