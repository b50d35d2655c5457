/*
 * Exercises the Top screen: the sections and menu names it lists, where taps and sendPreResult
 * lead, the release-date rules, the length of the daily excerpt, the released-count notice, the
 * store review prompt and the onayami buttons. TopFlow reaches Top by launching once, storing a
 * profile through RealmManager and launching again. nextScreen and idle run the main looper in 100
 * ms steps with real sleeps, so work on the app's threads and posted callbacks can finish. Most
 * tests then change stored state and start a fresh TopActivity to see what it shows.
 */
package jp.co.jalralio.fjfortune

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fjfortune.host.Device
import io.realm.Realm
import jp.co.jalralio.fjfortune.TopFlow.nextScreen
import jp.co.jalralio.fjfortune.TopFlow.tapMenu
import jp.co.jalralio.fjfortune.TopFlow.textsIn
import jp.co.jalralio.fjfortune.TopFlow.topScreen
import jp.co.jalralio.fjfortune.activity.AdditionalUpdateActivity
import jp.co.jalralio.fjfortune.activity.InductionActivity
import jp.co.jalralio.fjfortune.activity.MenuListActivity
import jp.co.jalralio.fjfortune.activity.PreResultActivity
import jp.co.jalralio.fjfortune.activity.QuestionsActivity
import jp.co.jalralio.fjfortune.activity.RegisterActivity
import jp.co.jalralio.fjfortune.activity.TopActivity
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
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

/** The way to Top and what the J3/J4 tests do there. */
internal object TopFlow {
    /** Installs the app (first start: Register), stores a profile as registration does, and starts it again: Top. */
    fun topScreen(): TopActivity {
        // boot comes first so the server property is set before the first screen loads.
        Device.boot()
        // With no profile stored, the first launch settles on registration; that screen is not
        // used.
        Device.launch()
        // The reading texts checked across these tests start with this profile's name, 山田花子.
        RealmManager().apply { Realm.init(RuntimeEnvironment.getApplication()); initRealm() }
            .saveProfile(ProfileParams(profileID = 1, fullName = "山田花子", birthday = "19900115", birthtime = "1200", gender = "女性"))
        // With a profile stored, a second launch must settle on TopActivity, or the cast fails.
        return Device.launch() as TopActivity
    }

    /** The texts of the text views under a view. */
    fun textsIn(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() })

    /** Taps the menu row titled `name` under a view (rows react to the touch, not to a click). */
    fun tapMenu(under: View, name: String) {
        // The row is the parent of the text view carrying the name; if no such text exists, the !!
        // fails the test.
        val row = Steps.findText(under, name)!!.parent as View
        // DOWN then UP at (1, 1), both at time 0, make up a tap for the row's touch handling.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
    }

    /** Runs the main looper with real time until the app starts a screen; returns its intent. */
    fun nextScreen(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Allows 20 s of real time; each pass idles 100 ms, sleeps 20 ms, then takes the next
        // started intent off the queue.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            app.nextStartedActivity?.let { return it }
        }
        // Fails the test when nothing was started in time, instead of returning null.
        throw AssertionError("no screen started")
    }
}

/**
 * Runs the main looper with real sleeps for about millis of wall time, so delayed posts and
 * background work get done.
 */
private fun idle(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
}

/**
 * The names an onayami button may show; the tests expect three distinct ones from this list.
 */
private val onayamiNames = listOf("彼の本音が知りたい", "片想いを実らせたい", "仕事の悩みを相談したい", "素敵な出会いがほしい", "苦しい恋から抜け出したい")

@RunWith(RobolectricTestRunner::class)
class TopTest {
    @Test
    fun topShowsEverySectionAndItsTapsLeadOn() {
        val top = topScreen()
        val b = top.binding
        // textsIn keeps view order and skips blank texts, so the free list is compared exactly,
        // with 続きを見る as its last row.
        assertEquals(listOf("はじめてのチャクラ鑑定", "無料・恋の予感", "無料・あの人の今", "無料・今月の運気", "無料・心の疲れ診断", "続きを見る"), textsIn(b.topFreeMenuList))
        // A menu whose release date lies ahead appears in this notice together with its date.
        assertEquals(listOf("2099年1月1日公開予定", "無料・来年の運命"), textsIn(b.noticeFreeMenu2))
        // These sections are checked with containsAll, so extra or reordered names still pass; the
        // section's text list is the failure message.
        mapOf(b.topNewMenuBackgroundCenter to listOf("あの人の今の思い", "金運上昇の鍵", "結婚の決断", "秘めた夜の相性"),
            b.topAdditionalUpdateMenuBackgroundCenter to listOf("あの人の隠した本音", "隠している本音", "恋の行方", "結婚へのステップ", "仕事の成功", "復縁の可能性"),
            b.topSpecialMenuBackgroundCenter to listOf("あの人の今の思い", "人生の転機", "素敵な出会い", "運命の出会い", "二人の宿縁"),
            b.topRankingMenuBackgroundCenter to listOf("人生の道しるべ", "あの人の本当の気持ち", "結婚運のすべて", "二人の繋がり", "仕事と才能", "結婚の相性"),
            b.topPremiumMenuLove to listOf("片想いの行方", "秘密の恋"),
            b.topCategoryMenuList to listOf("あの人の愛情", "金運の流れ", "苦しい恋の出口", "無料・運命の扉")
        ).forEach { (section, names) -> assertTrue(textsIn(section).toString(), textsIn(section).containsAll(names)) }
        // The daily text is an excerpt: it starts with the name and ends with ...
        assertTrue(b.topDailyText.text.startsWith("山田花子さんのチャクラ数は") && b.topDailyText.text.endsWith("..."))
        val onayami = listOf(b.topOnayamiButton1, b.topOnayamiButton2, b.topOnayamiButton3).map { it.text.toString() }
        assertTrue(onayami.toString(), onayamiNames.containsAll(onayami) && onayami.distinct().size == 3)

        tapMenu(b.topFreeMenuList, "無料・恋の予感")
        assertEquals(PreResultActivity::class.java.name, nextScreen().component!!.className)
        // Tapping a free menu stores its item code as the selection before PreResult opens.
        assertEquals("ZABK0001700", top.realmManager.getSelectedData().itemcd)
        tapMenu(b.topAdditionalUpdateMenuBackgroundCenter, "恋の行方")
        assertEquals(AdditionalUpdateActivity::class.java.name, nextScreen().component!!.className)
        tapMenu(b.topSpecialMenuBackgroundCenter, "人生の転機")
        assertEquals(InductionActivity::class.java.name, nextScreen().component!!.className)
        // The last child of the free list is the 続きを見る row, which responds to a plain click.
        b.topFreeMenuList.getChildAt(b.topFreeMenuList.childCount - 1).performClick()
        assertEquals(MenuListActivity::class.java.name, nextScreen().component!!.className)
        assertEquals("free", top.spm.shownMenuListCategory)
        b.secondbutton.performClick()
        // Gives the screen 300 ms of looper time before its texts are read.
        idle(300)
        assertTrue(Device.texts(top).contains("占う項目を選択してください。"))
        b.faqButton.performClick()
        assertEquals(QuestionsActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun sendPreResultRoutesByProfileFlagsAndContract() {
        val top = topScreen()
        // route hands the stored profiles to sendPreResult and returns the class of the screen it
        // starts.
        val route = { itemcd: String -> top.sendPreResult(itemcd, top.realmManager.getProfile()); nextScreen().component!!.className }
        assertEquals(InductionActivity::class.java.name, route("ZABK0000300"))   // popular, not a member
        // Setting contractDate to the current time in yyyy-MM-dd kk:mm:ss form makes the user a
        // member.
        top.spm.contractDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(Date())
        assertEquals(PreResultActivity::class.java.name, route("ZABK0000300"))   // popular, member
        top.realmManager.deleteProfile()
        assertEquals(RegisterActivity::class.java.name, route("ZABK0001700"))    // no profile
        assertEquals(AdditionalUpdateActivity::class.java.name, route("ZABK0001200"))   // hot wins over no profile
    }

    @Test
    fun releaseCheckCountsYear1xxxDatesFromTheInstallDate() {
        Device.boot()
        val screen = Device.launch() as RegisterActivity
        // One day in milliseconds: 86,400,000.
        val day = 24 * 3600 * 1000L
        // The install date is set to five days ago.
        screen.spm.installDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).format(Date(System.currentTimeMillis() - 5 * day))
        // Each menu opens at midnight and closes at the last second of its closing day, both in
        // +09:00; a year starting with 1 counts days from the install date, e.g. 1003 as 3 and
        // 1010 as 10, while other years are compared as plain dates.
        val released = { opened: String, closed: String ->
            screen.checkMenuReleased(ContentsInfoParams().apply { openedAt = "${opened}T00:00:00.000+09:00"; closedAt = "${closed}T23:59:59.000+09:00" })
        }
        assertTrue(released("1003-01-01", "2099-12-31"))    // install + 3 days: out
        assertFalse(released("1010-06-01", "2099-12-31"))   // install + 10 days: not yet
        assertTrue(released("2020-01-01", "2099-12-31"))
        assertFalse(released("2099-01-01", "2099-12-31"))
        assertFalse(released("2020-01-01", "2021-01-01"))   // closed
    }

    @Test
    fun dailyExcerptShowsSixtyCharactersOrEightyPercent() {
        val top = topScreen()
        val daily = top.realmManager.getResultSubMenu("ZABK0007000")[0]!!
        // Bodies longer than 60 characters show their first 60; otherwise 80%: 60 gives 48 and 50
        // gives 40, each followed by ...
        for ((length, shown) in listOf(61 to 60, 60 to 48, 50 to 40)) {
            // The body is digits cycling 1 to 9 and 0, of exactly the given length.
            daily.body = (1..length).joinToString("") { (it % 10).toString() }
            // A fresh TopActivity reads the changed body again.
            val again = Device.start(Intent(top, TopActivity::class.java)) as TopActivity
            assertEquals(daily.body.substring(0, shown) + "...", again.binding.topDailyText.text.toString())
        }
    }

    @Test
    fun releasedCountNoticeAnnouncesOnlyAGrowingStoredCount() {
        val top = topScreen()
        val count = top.spm.oldReleasedItemcds
        // The first Top stores a released count above 0.
        assertTrue(count > 0)
        assertFalse(Device.texts(top).any { it.contains("メニューが公開されました") })   // stored 0 before: nothing announced
        // Lowering the stored count by 2 makes the next Top find two more released menus than
        // stored.
        top.spm.oldReleasedItemcds = count - 2
        val again = Device.start(Intent(top, TopActivity::class.java))
        assertTrue(Device.texts(again).contains("新しく2メニューが公開されました。"))
        // Showing the notice writes the current count back.
        assertEquals(count, top.spm.oldReleasedItemcds)
    }

    @Test
    fun standardMenuReviewOnADeviceWithoutStore() {
        val top = topScreen()
        // With checkActivities(true), startActivity throws for an intent no activity handles, as
        // on a device without a store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tapMenu(top.binding.topPremiumMenuLove, "片想いの行方")
        (Device.shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The review flag is set even though opening the store fails.
        assertTrue(top.spm.isUserReviewd)
    }

    @Test
    fun firstTopWithoutMotifAndAdvertSizedToTheScreen() {
        val top = topScreen()
        // With the ZABK0007100 motif rows deleted, the first-top motif gets no image.
        top.realmManager.deleteResultImage("ZABK0007100")
        top.spm.isFirstTopShown = false
        top.spm.showAdFlag = "1"
        val again = Device.start(Intent(top, TopActivity::class.java)) as TopActivity
        assertEquals(null, again.binding.firstMotif.drawable)
        // A 640x96 banner on the 320 px wide screen at 0.9: 320 * 96 / 640 * 0.9 = 43 px high.
        assertEquals(320, again.resources.displayMetrics.widthPixels)
        assertEquals(43, again.binding.advertising1.layoutParams.height)
    }

    @Test
    fun onayamiRefreshSwapsTheThreeButtons() {
        val b = topScreen().binding
        val buttons = listOf(b.topOnayamiButton1, b.topOnayamiButton2, b.topOnayamiButton3)
        idle(2200)   // the first fill's guard clears after 2 s
        // The texts are cleared so that only the refresh can fill them again.
        buttons.forEach { it.text = "" }
        b.topOnayamiRefleshButton.performClick()
        // Gives the refresh 1.5 s of looper and real time to fill the buttons.
        idle(1500)
        val names = buttons.map { it.text.toString() }
        assertTrue(names.toString(), onayamiNames.containsAll(names) && names.distinct().size == 3)
    }
}
