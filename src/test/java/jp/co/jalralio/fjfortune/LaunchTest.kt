package jp.co.jalralio.fjfortune

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import fjfortune.host.Device
import io.realm.Realm
import jp.co.jalralio.fjfortune.activity.RegisterActivity
import jp.co.jalralio.fjfortune.activity.TopActivity
import jp.co.jalralio.fjfortune.model.SharedPreferencesManager
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import jp.co.jalralio.fjfortune.model.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun realm() = RealmManager().apply { Realm.init(app); initRealm() }
    private fun spm() = SharedPreferencesManager().apply { init(app) }
    private fun profile(birthday: String) =
        ProfileParams(profileID = 1, fullName = "山田花子", birthday = birthday, birthtimeUnknown = true, fromPref = "0", gender = "女性")

    /** Starts the app from its launcher intent and follows it until the connection error shows. */
    private fun launchToError(): Activity {
        val launch = Device.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        Device.follow(launch, 15_000) { Device.texts(it).contains("サーバーとの通信に失敗しました。") }
        assertTrue(Device.texts(launch).contains("サーバーとの通信に失敗しました。"))
        return launch
    }

    @Test
    fun startOpensRegisterThenTopWithStoredProfile() {
        Device.boot()
        val today = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
        val before = today.format(Date())
        assertEquals(RegisterActivity::class.java, Device.launch().javaClass)
        assertEquals("LaunchToRegister", realm().getSelectedData().beforeViewName)
        assertTrue(spm().installDate in listOf(before, today.format(Date())))
        assertEquals(1, spm().activationCount)

        val installDate = spm().installDate
        realm().saveProfile(profile("19900115"))
        val top = Device.launch() as TopActivity
        // The stub server's reading for 1990-01-15: chakra number (1+9+9+0+0+1+1+5 - 1) % 7 + 1 = 5.
        assertTrue(top.binding.topDailyText.text.startsWith("山田花子さんのチャクラ数は5です。声の青のチャクラが「今日の全体運」"))
        assertEquals(2, spm().activationCount)
        assertEquals(installDate, spm().installDate)
    }

    @Test
    fun hotCandidatesAndLastUpdate() {
        Device.boot()
        Device.launch()
        val rm = realm()
        fun preResult(itemcd: String) = rm.getPreResult(itemcd).size > 0
        // The two newest released paid "hot" menus (opened on the install day) get their pre-results.
        assertTrue(preResult("ZABK0001300") && preResult("ZABK0001500"))
        assertFalse(preResult("ZABK0003200") || preResult("ZABK0002300"))

        // Same last_update: contents_info is not fetched again, so the stored rows stay and the next
        // start reads them: with ZABK0001300 free and ZABK0001500 not yet released, the free
        // ZABK0003200 is passed over too and the candidates are ZABK0002300 and ZABK0002800.
        val kept = rm.getContentsInfo("FJM", "ZABK0001300")
        rm.realm.executeTransaction {
            kept.price = "0"
            rm.getContentsInfo("FJM", "ZABK0001500").openedAt = "2099-01-01T00:00:00.000+09:00"
        }
        Device.launch()
        assertSame(kept, rm.getContentsInfo("FJM", "ZABK0001300"))
        assertTrue(preResult("ZABK0002300") && preResult("ZABK0002800"))
        assertFalse(preResult("ZABK0001200"))
        // With fewer than two paid hot menus there is less to fetch, and the start goes on.
        rm.realm.executeTransaction { rm.getContentsInfoQuery("FJM").contains("flags", "hot").findAll().forEach { it.price = "0" } }
        assertEquals(RegisterActivity::class.java, Device.launch().javaClass)
        // A cleared last_update makes the next start fetch it again.
        rm.saveLastUpdate("FJM", "")
        Device.launch()
        assertNotSame(kept, rm.getContentsInfo("FJM", "ZABK0001300"))
    }

    @Test
    fun failedStepShowsConnectionErrorAndOkCloses() {
        val server = Device.boot().url()
        System.setProperty("fjfortune.server", "http://127.0.0.1:1")
        val launch = try { launchToError() } finally { System.setProperty("fjfortune.server", server) }
        (Device.shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launch.isFinishing)

        // One failed step among successes (a result the server can't compute) ends the same way.
        Device.launch()
        realm().saveProfile(profile("1990"))
        launchToError()
    }
}
