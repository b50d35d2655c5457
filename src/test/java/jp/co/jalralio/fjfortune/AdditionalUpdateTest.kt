package jp.co.jalralio.fjfortune

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import fjfortune.host.Device
import io.realm.Realm
import jp.co.jalralio.fjfortune.activity.AdditionalUpdateActivity
import jp.co.jalralio.fjfortune.activity.RegisterActivity
import jp.co.jalralio.fjfortune.activity.ResultActivity
import jp.co.jalralio.fjfortune.activity.TopActivity
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import jp.co.jalralio.fjfortune.model.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdditionalUpdateTest {
    private val ERROR = "サーバーとの通信に失敗しました。"
    private val realm by lazy { RealmManager().apply { Realm.init(RuntimeEnvironment.getApplication()); initRealm() } }

    /** Installs and opens the app once (it fetches the catalogue), saves a profile, and starts it again: Top. */
    private fun top(target: String): Activity {
        Device.boot()
        Device.launch()
        realm.saveProfile(ProfileParams(profileID = 1, fullName = "山田花子", birthday = "19900115", birthtime = "1230", fromPref = "12", gender = "女性",
            targetFullName = target, targetBirthday = "19880320", targetBirthtime = "0800", targetFromPref = "0", targetGender = "男性"))
        return Device.launch().also { assertEquals(TopActivity::class.java, it.javaClass) }
    }

    /** Taps a menu row of Top by its name (the rows answer touches) and follows the app. */
    private fun tapMenu(top: Activity, name: String): AdditionalUpdateActivity {
        val row = Steps.findText(top.window.decorView, name)!!.parent as View
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        return Device.follow(top) as AdditionalUpdateActivity
    }

    private fun appraised(itemcd: String) = realm.getAppraisalHistoryFound("FJM", itemcd, 1)

    @Test
    fun hotMenuShowsReleaseDaysAndAppraisesOrPurchases() {
        val top = top("佐藤太郎")
        // ZABK0001300: paid, two persons, released at install; sub-menus 3 and 7 days later.
        val paid = tapMenu(top, "あの人の隠した本音")
        val texts = Device.texts(paid)
        assertTrue(texts.containsAll(listOf("あの人が隠している思いを日ごとに明かします。", "山田花子", "1990年01月15日", "佐藤太郎",
            "あの人の今の気持ち", "隠している本音", "二人が結ばれる日")))
        // Released on the install day at 00:00, so 3 and 7 days later are 2-3 and 6-7 days ahead.
        assertEquals(2, texts.count { it.endsWith("日後公開") })
        assertTrue(texts.indexOf("隠している本音") < texts.indexOfFirst { it.matches(Regex("[23]日後公開")) })
        assertTrue(texts.indexOf("二人が結ばれる日") < texts.indexOfFirst { it.matches(Regex("[67]日後公開")) })

        // Paid: the results are fetched, then the purchase fails (unpaid) and the progress hides.
        paid.binding.appraisalButton.performClick()
        assertEquals(View.VISIBLE, paid.binding.progressBar.visibility)
        assertEquals(paid, Device.follow(paid, 10_000) { paid.binding.progressBar.visibility != View.VISIBLE })
        assertEquals(View.INVISIBLE, paid.binding.progressBar.visibility)
        assertFalse(appraised("ZABK0001300"))

        // Free (ZABK0003200, in Top's category list 人生): history recorded, Result opens.
        val free = tapMenu(top, "無料・運命の扉")
        assertEquals("扉の向こうの運命を日ごとに明かします。", free.binding.attractiviness.text.toString())
        free.binding.appraisalButton.performClick()
        assertEquals(ResultActivity::class.java, Device.follow(free).javaClass)
        assertTrue(appraised("ZABK0003200"))
    }

    private fun ok(screen: Activity, until: (Activity) -> Boolean) {
        (Device.shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        Device.follow(screen, 10_000, until)
    }

    @Test
    fun errorsShowTheirDialogs() {
        val top = top("")
        // The server unreachable (ZABK0002800: paid, one person): each button's fetch shows the connection error.
        val screen = tapMenu(top, "仕事の成功")
        val server = System.getProperty("fjfortune.server")
        System.setProperty("fjfortune.server", "http://127.0.0.1:1")
        try {
            for (button in listOf(screen.binding.partlyAppraisalButton, screen.binding.appraisalButton)) {
                button.performClick()
                assertTrue(Device.texts(Device.follow(screen, 10_000) { Device.texts(it).contains(ERROR) }).contains(ERROR))
                ok(screen) { screen.binding.progressBar.visibility != View.VISIBLE }
                assertEquals(View.INVISIBLE, screen.binding.progressBar.visibility)
            }
        } finally {
            System.setProperty("fjfortune.server", server)
        }
        assertFalse(appraised("ZABK0002800"))

        // A two-person menu without the target's profile: alert, then Register.
        val twoPersons = tapMenu(top, "あの人の隠した本音")
        twoPersons.binding.appraisalButton.performClick()
        assertTrue(Device.texts(twoPersons).contains("プロフィール情報が不足しています。"))
        var next: Activity = twoPersons
        ok(twoPersons) { next = it; it is RegisterActivity }
        assertEquals(RegisterActivity::class.java, next.javaClass)
    }
}
