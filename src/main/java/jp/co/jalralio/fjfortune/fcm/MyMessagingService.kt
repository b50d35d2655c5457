/*
 * Turns incoming Firebase messages that carry a notification payload into a system notification
 * whose tap opens LaunchActivity. On Android O and later it first makes sure the channel
 * "foreground_channnel" exists, then posts through NotificationManager with id 100. On older
 * versions it builds a notification without a channel and posts through NotificationManagerCompat
 * with id 1. Messages without a notification payload produce nothing.
 */
package jp.co.jalralio.fjfortune.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.activity.LaunchActivity

class MyMessagingService : FirebaseMessagingService() {

    // fcmからのメッセージを受信
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {

        // Data-only messages fail this check and are dropped without any notification.
        if(remoteMessage != null && remoteMessage.notification != null) {
            val notification = remoteMessage.notification!!
            val title = notification.title
            val body = notification.body

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The channel is created only once, so its user-visible name is the title of
                    // the message that created it, and later titles do not rename it.
                    if (manager.getNotificationChannel("foreground_channnel") == null) {
                        val mChannel = NotificationChannel("foreground_channnel", title, NotificationManager.IMPORTANCE_HIGH)
                        mChannel.description = "この通知の詳細情報を設定します"
                        manager.createNotificationChannel(mChannel)
                    }

                    val builder = NotificationCompat.Builder(this, "foreground_channnel")
                    builder.setContentTitle(title)
                    builder.setContentText(body)
                    builder.setSmallIcon(R.mipmap.ic_launcher)

                    val startMainActivity = Intent(this, LaunchActivity::class.java)
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                    // message instead of creating a new one each time.
                    val contentIntent = PendingIntent.getActivity(this.applicationContext, 0, startMainActivity, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentIntent(contentIntent)

                    // A fixed id means each new message replaces the notification already shown
                    // rather than adding another.
                    manager.notify(100, builder.build())

                } else {

                    // Before O no channel is needed, so this builder is made from the context
                    // alone.
                    val builder = NotificationCompat.Builder(applicationContext)
                    builder.setContentTitle(title)
                    builder.setContentText(body)
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                    builder.setWhen(1400000000000L)
                    builder.setTicker("Ticker")

                    // プッシュ通知タップ時の処理
                    val startMainActivity = Intent(this, LaunchActivity::class.java)
                    val contentIntent = PendingIntent.getActivity(applicationContext, 0, startMainActivity, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentIntent(contentIntent)

                    // 通知2を作成
                    val notification2 = builder.build()

                    // manager
                    val notificationManager = NotificationManagerCompat.from(applicationContext)
                    notificationManager.notify(1, notification2)
                }
            }

        }

}
