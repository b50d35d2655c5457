/*
 * Checks that push messages reach the user as notifications, and that a token refresh ends with
 * the token posted to the server. The FCM service is driven by calling onMessageReceived directly.
 * The GCM listeners and the registration service are built by Robolectric and handed intents.
 * Results are read back from the shadow NotificationManager and from the server that Device.boot
 * returns. The notifications property re-reads the shadow on every access, so counts taken at
 * different points include everything posted in between.
 */
package jp.co.jalralio.fjfortune

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import com.google.firebase.messaging.RemoteMessage
import fjfortune.host.Device
import jp.co.jalralio.fjfortune.activity.LaunchActivity
import jp.co.jalralio.fjfortune.fcm.MyInstanceIdService
import jp.co.jalralio.fjfortune.fcm.MyMessagingService
import jp.co.jalralio.fjfortune.gcm.MessageListenerService
import jp.co.jalralio.fjfortune.gcm.RefreshTokenListenerService
import jp.co.jalralio.fjfortune.gcm.RegistrationIntentService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Builds a RemoteMessage from a Bundle that holds each pair as a string extra; if a key
     * repeats, the later value replaces the earlier one.
     */
    private fun message(vararg extras: Pair<String, String>) = RemoteMessage(Bundle().apply { extras.forEach { putString(it.first, it.second) } })

    @Test
    fun messagesPostNotifications() {
        Device.boot()
        val fcm = Robolectric.buildService(MyMessagingService::class.java).create().get()
        // A data-only message with no gcm.n. keys must post nothing, so the count stays 0.
        fcm.onMessageReceived(message("score" to "5"))
        assertEquals(0, notifications.size)

        // With gcm.n.e set to 1 plus a title and body, exactly one notification is expected;
        // single() fails if there are none or several.
        fcm.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "新メニュー", "gcm.n.body" to "恋の行方が公開されました"))
        val shown = notifications.single()
        assertEquals("foreground_channnel", shown.channelId)
        assertEquals("新メニュー", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("恋の行方が公開されました", shown.extras.getString(Notification.EXTRA_TEXT))
        // Tapping the notification must open LaunchActivity; savedIntent is the intent the
        // PendingIntent wraps.
        assertEquals(LaunchActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        val gcm = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "本日のお知らせです")
        // startCommand runs onStartCommand with flags 0 and start id 1, which hands the GCM intent
        // to the listener.
        Robolectric.buildService(MessageListenerService::class.java, gcm).create().startCommand(0, 1)
        // The GCM notification is found by its title, so the test does not depend on the order in
        // which the shadow lists notifications.
        val news = notifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "お知らせ" }
        assertEquals("本日のお知らせです", news.extras.getString(Notification.EXTRA_TEXT))
        // 2 = the earlier FCM notification plus the GCM one; the data-only message added none.
        assertEquals(2, notifications.size)
    }

    @Test
    fun tokenRefreshRegistersTheTokenWithTheServer() {
        val server = Device.boot()
        Robolectric.buildService(MyInstanceIdService::class.java, Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1)

        Robolectric.buildService(RefreshTokenListenerService::class.java, Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1)
        // The refresh listener must start RegistrationIntentService; nextStartedService takes that
        // intent off the shadow's queue.
        val registration = shadowOf(app).nextStartedService
        assertEquals(RegistrationIntentService::class.java.name, registration.component!!.className)

        // Device.boot starts its server only once, so earlier tests may already have added
        // registrations; only a growth past this count counts.
        val before = server.registrations().size
        Robolectric.buildService(RegistrationIntentService::class.java, registration).create().startCommand(0, 1)
        // The registration is sent off the main thread, so this polls for up to 10 s, idling the
        // main looper 100 ms at a time and sleeping 20 ms of real time between passes.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.registrations().size == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The token is fetched with the same sender id and scope so that it can be compared with
        // the reg_id the service sent.
        val token = InstanceID.getInstance(app).getToken("YOUR_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null)
        // last() is the newest registration, and its map must hold exactly reg_id and app.
        assertEquals(mapOf("reg_id" to token, "app" to "jp.co.jalralio.fjfortune"), server.registrations().last())
    }
}
