/*
 * Shows each received GCM message as a notification titled お知らせ, with the payload's "message"
 * entry as its text and the default notification sound. Tapping it opens LaunchActivity and
 * dismisses the notification.
 */
package jp.co.jalralio.fjfortune.gcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import com.google.android.gms.gcm.GcmListenerService
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.activity.LaunchActivity

class MessageListenerService : GcmListenerService() {

    override fun onMessageReceived(from: String, data: Bundle?) {
        // A missing bundle or a missing key passes null, which gives a notification with no body
        // text.
        sendNotification(data?.getString("message"))
    }

    private fun sendNotification(message : String?) {

        val intent = Intent(this, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this)
                .setContentTitle("お知らせ")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 is reused, so each message replaces the previous notification.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
