/*
 * Tests the menu list screen reached from the last entry of Top's free list, and the list shown
 * for each stored category key. TopFlow supplies the steps: topScreen reaches Top, textsIn reads
 * the titles under a view, tapMenu taps an entry by its title, and nextScreen returns the next
 * started intent. listFor writes the key into spm and only then starts MenuListActivity, so each
 * key is in place before that screen is created.
 */
package jp.co.jalralio.fjfortune

import android.app.Activity
import android.content.Intent
import android.view.View
import fjfortune.host.Device
import jp.co.jalralio.fjfortune.TopFlow.nextScreen
import jp.co.jalralio.fjfortune.TopFlow.tapMenu
import jp.co.jalralio.fjfortune.TopFlow.textsIn
import jp.co.jalralio.fjfortune.TopFlow.topScreen
import jp.co.jalralio.fjfortune.activity.MenuListActivity
import jp.co.jalralio.fjfortune.activity.PreResultActivity
import jp.co.jalralio.fjfortune.activity.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuListTest {
    /**
     * The titles shown under R.id.menuList, in the order textsIn returns them.
     */
    private fun menus(list: Activity) = textsIn(list.findViewById<View>(R.id.menuList)!!)

    @Test
    fun freeListTapsOnAndGoesBackToTop() {
        val top = topScreen()
        // The last child of Top's free list opens the full free list.
        top.binding.topFreeMenuList.getChildAt(top.binding.topFreeMenuList.childCount - 1).performClick()
        val list = Device.follow(top) { it is MenuListActivity }
        assertEquals(MenuListActivity::class.java, list.javaClass)
        assertEquals(listOf("無料・心の疲れ診断", "無料・今月の運気", "無料・あの人の今", "無料・恋の予感", "はじめてのチャクラ鑑定"), menus(list))

        // Tapping a free menu saves it as the selection and stores its pre-result sub-menus before
        // PreResult starts, as the next three assertions check.
        tapMenu(list.findViewById<View>(R.id.menuList)!!, "無料・今月の運気")
        assertEquals(PreResultActivity::class.java.name, nextScreen().component!!.className)
        assertEquals("ZABK0001900", top.realmManager.getSelectedData().itemcd)
        assertEquals(listOf("今月の流れ", "注意する日", "幸運の行動"), top.realmManager.getPreResult("ZABK0001900").map { it!!.subMenuTitle })
        // Back starts Top through a new intent, which nextScreen captures.
        list.findViewById<View>(R.id.backButton)!!.performClick()
        assertEquals(TopActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun eachKeyListsItsReleasedMenus() {
        val top = topScreen()
        // "null" is stored as a literal string key.
        val listFor = { key: String -> top.spm.shownMenuListCategory = key; menus(Device.start(Intent(top, MenuListActivity::class.java))) }
        // a group: its categories' recommended menus by order number (無料・運命の扉 is not recommended)
        assertEquals(listOf("人生の道しるべ", "仕事と才能", "金運の流れ", "人生の転機", "仕事の成功", "金運上昇の鍵"), listFor("life"))
        // a category: all its released menus by release date
        assertEquals(listOf("人生の道しるべ", "人生の転機", "無料・運命の扉"), listFor("人生"))
        // flags: popular by release date, newest first
        assertEquals(listOf("あの人の今の思い", "人生の転機", "素敵な出会い", "運命の出会い", "二人の宿縁"), listFor("special"))
        // no key stored: あの人の気持ち
        assertEquals(listOf("あの人の本当の気持ち", "あの人の本心と欲望", "あの人の愛情", "あの人の今の思い", "あの人の隠した本音"), listFor("null"))
    }
}
