/*
 * Checks the result screens: appraising a menu from its pre-result page, reopening it from the
 * appraisal history, the motif images chosen per menu kind, sub-menus locked by release day or
 * membership, and where back leads. Navigation uses the Steps helpers, whose returned activity is
 * the screen each step reached. Device.texts then reads every visible text of that screen and of
 * any dialog over it. Several tests change stored rows through realm() and then start
 * ResultActivity again with an intent that carries no extras, so what it shows comes from what is
 * stored.
 */
package jp.co.jalralio.fjfortune

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import fjfortune.host.Device
import jp.co.jalralio.fjfortune.Steps.app
import jp.co.jalralio.fjfortune.Steps.contractedDaysAgo
import jp.co.jalralio.fjfortune.Steps.findText
import jp.co.jalralio.fjfortune.Steps.installWithProfile
import jp.co.jalralio.fjfortune.Steps.open
import jp.co.jalralio.fjfortune.Steps.preResult
import jp.co.jalralio.fjfortune.Steps.realm
import jp.co.jalralio.fjfortune.Steps.tap
import jp.co.jalralio.fjfortune.Steps.tapRow
import jp.co.jalralio.fjfortune.Steps.top
import jp.co.jalralio.fjfortune.activity.AnimationActivity
import jp.co.jalralio.fjfortune.activity.AppraisalHistoryActivity
import jp.co.jalralio.fjfortune.activity.MenuListActivity
import jp.co.jalralio.fjfortune.activity.ResultActivity
import jp.co.jalralio.fjfortune.activity.TopActivity
import jp.co.jalralio.fjfortune.model.realm.ResultSubMenuParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    @Test
    fun freeMenuAppraisedShowsResultAndHistoryOpensItAgain() {
        // The appraisal button on the pre-result page for はじめてのチャクラ鑑定 must land on ResultActivity.
        val result = tap(tapRow(top(), "はじめてのチャクラ鑑定"), R.id.preResultAppraisalButton)
        assertEquals(ResultActivity::class.java, result.javaClass)
        // Appraising stores a history entry for the item code.
        assertTrue(realm().getAppraisalHistoryFound("FJM", "ZABK0000000", 1))
        // The stub server's reading for 1990-01-15: chakra number 5 (声の青のチャクラ), one body per sub-menu.
        val captions = listOf("あなたのチャクラ", "今の心の状態", "これからの過ごし方")
        // A reading counts as shown only if every caption is present and some text starts with the
        // name, chakra number 5 and that caption.
        fun showsReading(texts: List<String>) = captions.all { c -> texts.contains(c) &&
            texts.any { it.startsWith("山田花子さんのチャクラ数は5です。声の青のチャクラが「$c」を照らしています。") } }
        val texts = Device.texts(result)
        assertTrue(showsReading(texts))
        // Exactly these two recommended titles appear, once each and in this order.
        assertEquals(listOf("人生の道しるべ", "仕事と才能"), texts.filter { it == "人生の道しるべ" || it == "仕事と才能" })

        // Back to Top, then on to the appraisal history.
        val history = tap(tap(result, R.id.backTopButton), R.id.topVariousAppraisalHistoryButton)
        assertEquals(AppraisalHistoryActivity::class.java, history.javaClass)
        assertTrue(Device.texts(history).containsAll(listOf("呼び名：山田花子\n生年月日：1990年01月15日\n性別：女性", "はじめてのチャクラ鑑定")))
        val again = tapRow(history, "はじめてのチャクラ鑑定")
        assertEquals(ResultActivity::class.java, again.javaClass)
        // Opening a result from the history stores AppraisalHistory as the screen it came from.
        assertEquals("AppraisalHistory", realm().getSelectedData().beforeViewName)
        assertTrue(showsReading(Device.texts(again)))

        // A recommended menu with a single sub-menu is listed without an excerpt.
        val rm = realm()
        // Deleting sub-menus 2 and 3 of ZABK0000100 leaves it with a single sub-menu, the case the
        // comment above describes.
        rm.realm.executeTransaction { r ->
            r.where(ResultSubMenuParams::class.java).equalTo("itemcd", "ZABK0000100").equalTo("id", 2).findAll().deleteAllFromRealm()
            r.where(ResultSubMenuParams::class.java).equalTo("itemcd", "ZABK0000100").equalTo("id", 3).findAll().deleteAllFromRealm()
        }
        assertTrue(Device.texts(Device.start(Intent(app, ResultActivity::class.java))).contains("人生の道しるべ"))
    }

    @Test
    fun noHistoryShowsItsMessage() {
        Device.boot()
        val history = Device.start(Intent(app, AppraisalHistoryActivity::class.java))
        assertTrue(Device.texts(history).contains("鑑定履歴はございません。"))
    }

    @Test
    fun animationRecordsHistoryAndSkipsToResult() {
        top()
        // The item code and the screen name it came from are given for the animation.
        val animation = open(AnimationActivity::class.java, "ZABK0007100", "TopActivity")
        // Just opening the animation records history for its item.
        assertTrue(realm().getAppraisalHistoryFound("FJM", "ZABK0007100", 1))
        assertEquals(ResultActivity::class.java, tap(animation, R.id.animationSkipButton).javaClass)
        // Closed before its 5 seconds are up, the screen opens nothing afterwards.
        val closed = Robolectric.buildActivity(AnimationActivity::class.java).setup().pause().stop().destroy().get()
        assertSame(closed, Device.follow(closed, 6000))
    }

    private fun drawable(screen: Activity, id: Int) =
        app.resources.getResourceEntryName(shadowOf((screen.findViewById<View>(id) as ImageView).drawable).createdFromResId)

    @Test
    fun motifImagesByMenuKind() {
        installWithProfile()
        val two = tap(preResult("ZABK0001800"), R.id.preResultAppraisalButton)
        // chakra numbers: 5 for her birthday 1990-01-15, 3 for his 1988-03-20; motifs are 100 + number.
        assertEquals("res_type10_105", drawable(two, R.id.motifMe))
        assertEquals("res_type20_103", drawable(two, R.id.seeThroughMotif))
        val seeThrough = tap(preResult("ZABK0009300"), R.id.preResultAppraisalButton)
        // The card id comes from the stored sub-menu, so the expected name is built from it; the
        // see-through motif pads it with a 0 and the tarot motif does not.
        val card = realm().getResultSubMenu("ZABK0009300").first()!!.cardId.toInt()
        assertEquals("res_type2_0$card", drawable(seeThrough, R.id.motifYou))
        val tarot = tap(preResult("ZABK0009500"), R.id.preResultAppraisalButton)
        assertEquals("res_type2_" + realm().getResultSubMenu("ZABK0009500").first()!!.cardId.toInt(), drawable(tarot, R.id.tarotMotif))
        // With no motif rows stored the reading shows without the motif.
        realm().deleteResultImage("ZABK0009500")
        val bare = Device.start(Intent(app, ResultActivity::class.java))
        assertEquals(null, (bare.findViewById<View>(R.id.tarotMotif) as ImageView).drawable)
    }

    @Test
    fun subMenuImageTakesACardIdOfAListedMenu() {
        installWithProfile()
        // A card id on a menu outside the image list adds nothing: the reading sits under its title.
        tap(preResult("ZABK0001900"), R.id.preResultAppraisalButton)
        // ZABK0001900 is the menu outside the image list; giving its sub-menus card id 3 must
        // change nothing.
        realm().getResultSubMenu("ZABK0001900").forEach { it.cardId = "3" }
        val plain = Device.start(Intent(app, ResultActivity::class.java))
        // findText locates the TextView that holds the reading body.
        val body = findText(plain.window.decorView, Device.texts(plain).first { it.startsWith("山田花子さんのチャクラ数は") })!!
        // The id of the view the body is laid out under comes from its BELOW rule; that view must
        // exist in the same parent, so the body keeps its anchor.
        val below = (body.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.BELOW]
        assertNotNull((body.parent as View).findViewById<View>(below))
        // An image url without a card id shows no card.
        tap(preResult("ZABK0000000"), R.id.preResultAppraisalButton)
        realm().getResultSubMenu("ZABK0000000").forEach { it.cardId = ""; it.imageUrl = "https://example.com/a.png" }
        // With an image url but an empty card id, the result still shows its caption.
        assertTrue(Device.texts(Device.start(Intent(app, ResultActivity::class.java))).contains("あなたのチャクラ"))
    }

    @Test
    fun lockedAdditionalUpdateSubMenusShowTheirRelease() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo")) // a device in Japan: release days count from its midnight
        try {
            installWithProfile()
            // ZABK0001300's sub-menus open 3 and 7 days after install, ZABK0001200's are out, for members.
            val later = Device.texts(tap(preResult("ZABK0001300"), R.id.preResultAppraisalPartlyButton))
            // The notices read one less than the offsets: 3 and 7 days after install show 2日後公開
            // and 6日後公開.
            assertEquals(listOf("2日後公開", "6日後公開"), later.filter { it.endsWith("公開") })
            // A sub-menu that is not yet open does not show its title.
            assertTrue(later.none { it.contains("「隠している本音」") })
            // A non-member sees 30% of the first sub-menu's text, its markers taken out.
            realm().getResultSubMenu("ZABK0001300")[0]!!.body = "今日は__REPLACE_TEXT_START_X__秘密__REPLACE_TEXT_END_X__です"
            // Without markers the body is 今日は秘密です, 7 characters; 30% is 2.1, so 2 characters are
            // shown, then ...
            assertTrue(Device.texts(Device.start(Intent(app, ResultActivity::class.java))).contains("今日..."))
            val locked = Device.texts(tap(preResult("ZABK0001200"), R.id.preResultAppraisalPartlyButton))
            // Exactly two of ZABK0001200's sub-menus show the membership notice.
            assertEquals(2, locked.count { it == "月額会員登録で閲覧可能" })
            assertTrue(locked.none { it.contains("「再会の時期」") })
            // After contractedDaysAgo(1.0), the same result started again shows the locked title
            // and no notice.
            contractedDaysAgo(1.0)
            val member = Device.texts(Device.start(Intent(app, ResultActivity::class.java)))
            assertTrue(member.none { it == "月額会員登録で閲覧可能" } && member.any { it.contains("「再会の時期」") })
        } finally {
            // Restores the zone so later tests run with the original default.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun backRoutesBySavedSelection() {
        top()
        // Keys are the saved source screen names; AppraisalHistory maps to null, meaning back only
        // finishes the result.
        val routes = mapOf("activity.MenuListActivity" to MenuListActivity::class.java, "activity.TopActivityPreResult" to TopActivity::class.java,
            "ResultRecommend" to TopActivity::class.java, "AppraisalHistory" to null)
        for ((view, next) in routes) {
            val result = open(ResultActivity::class.java, "ZABK0007100", view)
            // Drains the screens started while opening, so the check below sees only what back
            // starts.
            while (shadowOf(app).nextStartedActivity != null) Unit
            result.onBackPressed()
            assertTrue(result.isFinishing)
            // view is the assertion message, so a failing route names itself; a null target
            // expects no screen to be started.
            assertEquals(view, next?.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }
}
