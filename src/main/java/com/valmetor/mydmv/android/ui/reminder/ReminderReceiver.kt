/*
 * Turns a broadcast into a high-importance notification about the days left before the driver
 * exam, and tapping the notification opens SplashActivity. The day count comes from the DAY_LEFT
 * extra and is formatted into the description string. The channel is created on every receive
 * before posting, so it exists even on the first delivery.
 */
package com.valmetor.mydmv.android.ui.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ReminderReceiver : Hilt_ReminderReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    super.onReceive(context, intent)
    // This is 0 when the extra is absent and null when the intent itself is null.
    val dayLeft = intent?.getIntExtra(DAY_LEFT, 0)
    Timber.e("devlog aa $intent")
    // A null context skips building and posting the notification.
    context?.apply {
      val notificationIntent = Intent(this, SplashActivity::class.java)
      notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // FLAG_IMMUTABLE prevents the wrapped intent from being changed by whoever sends the pending
      // intent.
      val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
      val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationBuilder = NotificationCompat.Builder(this, "fcm_default_channel")
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(this.getString(R.string.reminder_driver_exam_title))
        .setContentText(this.getString(R.string.reminder_driver_exam_desc, dayLeft))
        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setContentIntent(pendingIntent)
      val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      val channel = NotificationChannel("fcm_default_channel", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH)
      notificationManager.createNotificationChannel(channel)
      // The fixed id 0 means a new reminder replaces any earlier reminder still shown.
      notificationManager.notify(0, notificationBuilder.build())
    }
  }

  companion object {
    const val DAY_LEFT = "KEY_DAY_LEFT"
  }
}
