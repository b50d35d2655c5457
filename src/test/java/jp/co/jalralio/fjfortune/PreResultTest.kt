/*
 * Steps holds the setup shared by the PreResult, Induction and Result tests, and PreResultTest
 * uses it. Each helper creates a fresh RealmManager or SharedPreferencesManager bound to the app,
 * so state passes between steps only through storage. open writes the selection that a screen
 * reads and then starts that screen. tap and tapRow interact with a screen, then return whatever
 * screen is in front. The tests cover a purchase that fails followed by the partial result, alerts
 * for a missing profile or target, price labels, the product id a member buys, and the length of
 * the monthly contract window.
 */
package jp.co.jalralio.fjfortune

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.ProxyBillingActivity
import fjfortune.host.Device
import io.realm.Realm
import jp.co.jalralio.fjfortune.activity.PreResultActivity
import jp.co.jalralio.fjfortune.activity.RegisterActivity
import jp.co.jalralio.fjfortune.activity.ResultActivity
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.SharedPreferencesManager
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import jp.co.jalralio.fjfortune.model.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import jp.co.jalralio.fjfortune.Steps.app
import jp.co.jalralio.fjfortune.Steps.contractedDaysAgo
import jp.co.jalralio.fjfortune.Steps.installWithProfile
import jp.co.jalralio.fjfortune.Steps.open
import jp.co.jalralio.fjfortune.Steps.realm
import jp.co.jalralio.fjfortune.Steps.spm
import jp.co.jalralio.fjfortune.Steps.tap
import jp.co.jalralio.fjfortune.Steps.tapRow
import jp.co.jalralio.fjfortune.Steps.top

/** Steps shared by the tests of PreResult, Induction and Result. */
internal object Steps {
    /**
     * A getter, so each access returns the current test's application rather than one captured
     * earlier.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Realm.init runs before initRealm on every call, so the helper works whatever order tests run
     * in.
     */
    fun realm() = RealmManager().apply { Realm.init(app); initRealm() }
    fun spm() = SharedPreferencesManager().apply { init(app) }

    /** A fresh install started once (catalogue stored), then a profile saved as Register saves it. */
    fun installWithProfile(target: Boolean = true) {
        // Booting and launching once before saving the profile gives the stored state that a first
        // start leaves behind.
        Device.boot()
        Device.launch()
        realm().saveProfile(ProfileParams(profileID = 1, fullName = "山田花子", birthday = "19900115", birthtimeUnknown = true, fromPref = "12", gender = "女性",
            targetFullName = if (target) "山田太郎" else "", targetBirthday = if (target) "19880320" else "", targetBirthtimeUnknown = true, targetFromPref = "12", targetGender = "男性"))
    }

    /** Top, started from the launcher with a stored profile. */
    fun top(target: Boolean = true): Activity = installWithProfile(target).let { Device.launch() }

    /** Opens a screen for a menu as chosen on Top (the saved selection it reads). */
    fun open(screen: Class<out Activity>, itemcd: String, view: String = "activity.TopActivity"): Activity {
        // Stores the selection as coming from Top by default; the screen started next reads it.
        realm().saveSelectedData("FJM", itemcd, view, -1)
        return Device.start(Intent(app, screen))
    }

    /** PreResult for a menu as Top's menu tap opens it: its pre-result fetched, the selection saved. */
    fun preResult(itemcd: String): Activity {
        // Both callbacks set fetched, so the helper goes on whether the pre-result fetch succeeded
        // or failed.
        var fetched = false
        CommonMethods.savePreResult(realm(), spm(), "FJM", itemcd, { fetched = true }, { fetched = true })
        // Idles the main looper 50 ms at a time and sleeps 20 ms of real time so background work
        // can post its callback. There is no timeout: the loop never ends if neither callback
        // runs.
        while (!fetched) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).also { Thread.sleep(20) }
        return open(PreResultActivity::class.java, itemcd)
    }

    fun tap(screen: Activity, id: Int): Activity {
        screen.findViewById<View>(id)!!.performClick()
        // Returns the same screen when the click started nothing.
        return Device.follow(screen)
    }

    /** The text view under v that shows exactly this text. */
    fun findText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    /** Taps a menu row (rows answer touches, not clicks) found by its title. */
    fun tapRow(screen: Activity, title: String): Activity {
        // The row is the matched text's parent; a missing title throws through !!.
        val row = findText(screen.window.decorView, title)!!.parent as View
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN then UP at (1, 1) forms one tap that the row's touch listener sees.
            row.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        return Device.follow(screen)
    }

    /** A monthly contract made that many days ago, as the app records it. */
    fun contractedDaysAgo(days: Double) {
        // The multiplication is done in Double before toLong because day counts overflow Int: 31
        // days is 2,678,400,000 ms, above Int.MAX_VALUE (2,147,483,647). For example, 30.9 days
        // gives 2,669,760,000 ms.
        val at = Date(System.currentTimeMillis() - (days * 24 * 3600 * 1000).toLong())
        // The date is formatted in the default time zone and without an offset.
        spm().contractDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(at)
    }
}

@RunWith(RobolectricTestRunner::class)
class PreResultTest {
    @Test
    fun paidMenuPurchaseFailsThenPartlyOpensPartialResult() {
        val pre = tapRow(top(), "人生の道しるべ")
        assertEquals(PreResultActivity::class.java, pre.javaClass)
        assertTrue(Device.texts(pre).containsAll(listOf("あなたが選ぶべき生き方をお伝えします。", "山田花子", "1990年01月15日",
            "山田太郎", "1988年03月20日", "1.", "あなたの使命", "3.", "選ぶべき道")))

        // With no billing service installed the purchase cannot start, so the tap leaves PreResult
        // in front, hides the progress bar and records no appraisal.
        assertEquals(pre, tap(pre, R.id.preResultAppraisalButton))
        assertEquals(View.INVISIBLE, pre.findViewById<View>(R.id.progressBar)!!.visibility)
        assertTrue(realm().getAppraisalHistory().isEmpty())

        // The partial appraisal opens Result without a purchase and still adds nothing to the
        // history.
        val result = tap(pre, R.id.preResultAppraisalPartlyButton)
        assertEquals(ResultActivity::class.java, result.javaClass)
        assertTrue(realm().getSelectedData().beforeViewName.contains("Partly"))
        assertTrue(Device.texts(result).contains("通常価格：¥2400  会員価格：¥2000"))
        assertTrue(realm().getAppraisalHistory().isEmpty())

        // A teaser cut at 30% of its text once the hidden part is replaced; a menu with no old price.
        realm().getResultSubMenu("ZABK0000100")[0]!!.body = "今日は__REPLACE_TEXT_START_X__秘密__REPLACE_TEXT_END_X__です"
        // An empty old price leaves a single purchase-price label instead of the normal and member
        // pair.
        realm().getContentsInfo("FJM", "ZABK0000100").oldPrice = ""
        val again = Device.texts(Device.start(Intent(app, ResultActivity::class.java)))
        assertTrue(again.toString(), again.containsAll(listOf("今日は...", "購入価格：¥2000")))
    }

    @Test
    fun missingProfileOrTargetAlertsThenOpensRegister() {
        // Before any profile is stored the menu still shows, and 占う asks for a profile first.
        Device.boot()
        Device.launch()
        // No profile is stored yet, so 占う shows the missing-profile message and nothing else.
        val bare = open(PreResultActivity::class.java, "ZABK0001700")
        bare.findViewById<View>(R.id.preResultAppraisalButton)!!.performClick()
        assertTrue(Device.texts(bare).contains("プロフィールが登録されていません。"))

        installWithProfile(target = false)
        val pre = open(PreResultActivity::class.java, "ZABK0001800")
        pre.findViewById<View>(R.id.preResultAppraisalButton)!!.performClick()
        // The alert must already be showing before its neutral button leads to Register.
        val alert = Device.shownDialog() as AlertDialog
        assertTrue(Device.texts(pre).contains("プロフィール情報が不足しています。"))
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertEquals(RegisterActivity::class.java, Device.follow(pre).javaClass)
    }

    @Test
    fun priceLabels() {
        installWithProfile()
        // A discounted menu shows both prices, a menu whose prices are equal shows just one, and a
        // free menu shows no yen amount.
        val discounted = Device.texts(open(PreResultActivity::class.java, "ZABK0000100"))
        assertTrue(discounted.containsAll(listOf("会員価格 : 2000円", "通常価格 : 2400円")))
        val samePrice = Device.texts(open(PreResultActivity::class.java, "ZABK0001000"))
        assertTrue(samePrice.contains("1600円"))
        assertFalse(samePrice.any { it.startsWith("通常価格") })
        val free = Device.texts(open(PreResultActivity::class.java, "ZABK0000000"))
        assertFalse(free.any { it.endsWith("円") })
    }

    @Test
    fun memberBuysTheMemberItemOfADiscountedMenu() {
        installWithProfile()
        val store = FakeStore.install()
        fun bought(itemcd: String): String {
            val pre = open(PreResultActivity::class.java, itemcd).apply { findViewById<View>(R.id.preResultAppraisalButton)!!.performClick() }
            // Follows to ProxyBillingActivity, then reads the newest requested id, which is the
            // product the purchase asked for.
            return Device.follow(pre, 10_000) { it is ProxyBillingActivity }.let { store.skus.last() }
        }
        assertEquals("zabk0000100", bought("ZABK0000100"))
        // A contract one day old makes the user a member, so the same menu now asks for the member
        // product id.
        contractedDaysAgo(1.0)
        assertEquals("member.zabk0000100", bought("ZABK0000100"))
        // ZABK0001000 has no discount, so a member still gets the plain product id.
        assertEquals("zabk0001000", bought("ZABK0001000"))
    }

    @Test
    fun monthlyContractLastsThirtyDaysAndTheDayAfter() {
        Device.boot()
        // A fresh boot stores no contract date, so the user is not contracted.
        assertFalse(CommonMethods.isMonthlyContracted(spm()))
        // The cases place the boundary between 30.9 days (still contracted) and 31.1 days
        // (expired).
        for ((daysAgo, contracted) in listOf(0.0 to true, 30.0 to true, 30.9 to true, 31.1 to false)) {
            contractedDaysAgo(daysAgo)
            assertEquals("contracted $daysAgo days ago", contracted, CommonMethods.isMonthlyContracted(spm()))
        }
    }
}
