/*
 * Opens each information screen from Top's buttons, checks its content, and checks that back
 * closes it while Top stays open. Setup boots the device, launches once, stores a profile through
 * RealmManager, then launches again; the cast requires that second launch to land on Top. A map
 * pairs each button with its check. The loop clicks the button, starts the intent Robolectric
 * recorded, runs the check and taps back. Last, TemplateActivity is started directly to confirm
 * that its layout has a progress bar.
 */
package jp.co.jalralio.fjfortune

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import fjfortune.host.Device
import io.realm.Realm
import jp.co.jalralio.fjfortune.activity.DivinationIntroductionActivity
import jp.co.jalralio.fjfortune.activity.FortuneAppNaviActivity
import jp.co.jalralio.fjfortune.activity.FortuneTellerActivity
import jp.co.jalralio.fjfortune.activity.QuestionsActivity
import jp.co.jalralio.fjfortune.activity.SpecifiedCommerceActivity
import jp.co.jalralio.fjfortune.activity.TemplateActivity
import jp.co.jalralio.fjfortune.activity.TermsActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    /**
     * Robolectric's application for the current test, used for intents and shadows.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fails with a NullPointerException when the layout has no view with this id; T comes from the
     * call site.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * nextStartedActivity removes the oldest recorded start, so successive calls return intents in
     * the order they were started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun infoScreensOpenFromTopShowTheirContentAndGoBack() {
        Device.boot()
        Device.launch()
        RealmManager().apply { Realm.init(app); initRealm() }.saveProfile(ProfileParams(profileID = 1, fullName = "山田花子", birthday = "19900115", birthtime = "1230", gender = "女性"))
        val top = Device.launch() as TopActivity
        val b = top.binding
        // mapOf keeps insertion order, so the buttons are visited in the listed order; each check
        // then consumes only the intents its own screen starts.
        val screens = mapOf<TextView, (Activity) -> Unit>(
            b.fortuneTellerButton to {
                assertEquals(FortuneTellerActivity::class.java, it.javaClass)
                val text1 = it.view<TextView>(R.id.fortuneTellerText1)
                assertTrue(text1.text.startsWith("鑑定12000以上、霊感霊視のみを極めてきた。"))
                assertEquals(Color.WHITE, text1.currentTextColor)
                assertTrue(it.view<TextView>(R.id.fortuneTellerText2).text.startsWith("チャクラのエネルギーの乱れ"))
                val link = it.view<TextView>(R.id.fortuneBook1)
                assertTrue(link.movementMethod is LinkMovementMethod)
                // The link text must carry exactly one URLSpan, which LinkMovementMethod turns
                // into a tappable link.
                assertEquals(1, (link.text as Spanned).getSpans(0, link.text.length, URLSpan::class.java).size)
            },
            b.divinationIntroductionButton to { assertEquals(DivinationIntroductionActivity::class.java, it.javaClass) },
            b.fortuneAppNaviButton to {
                val web = it.view<WebView>(R.id.appNaviContent)
                // The shadow WebView reports the last URL passed to loadUrl.
                assertEquals("https://app.fortune-provider.example/osusume/osusumes", shadowOf(web).lastLoadedUrl)
                assertTrue(web.settings.javaScriptEnabled)
                // The inquiry button starts a mailto SENDTO intent whose subject is fixed and
                // whose body names the device and Android release from Build.
                it.view<TextView>(R.id.inquiryButton).performClick()
                val mail = started()
                assertEquals(Intent.ACTION_SENDTO, mail.action)
                assertEquals("mailto", mail.data!!.scheme)
                assertEquals("問い合わせ：FjFortune", mail.getStringExtra(Intent.EXTRA_SUBJECT))
                assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("◆端末情報： 【${Build.DEVICE}】　Android ${Build.VERSION.RELEASE}\n"))
            },
            b.faqButton to {
                val unsubscribe = it.view<TextView>(R.id.unsubscribeButton)
                // paintFlags is a bit mask, so the underline check tests just that bit.
                assertTrue(unsubscribe.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
                unsubscribe.performClick()
                // The unsubscribe tap starts a VIEW intent to a help page, while the questions
                // screen itself stays in front.
                val help = started()
                assertEquals(Intent.ACTION_VIEW, help.action)
                assertEquals("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=ja", help.dataString)
                assertEquals(QuestionsActivity::class.java, it.javaClass)
            },
            b.termsButton to { assertEquals(TermsActivity::class.java, it.javaClass) },
            b.specifiedButton to { assertEquals(SpecifiedCommerceActivity::class.java, it.javaClass) },
        )
        for ((button, check) in screens) {
            button.performClick()
            // Builds the target activity from the captured intent, since a click only records the
            // start.
            val screen = Device.start(started())
            check(screen)
            screen.view<TextView>(R.id.backButton).performClick()
            // Back must finish only the information screen and leave Top open.
            assertTrue(screen.isFinishing)
            assertFalse(top.isFinishing)
        }
        val template = Device.start(Intent(app, TemplateActivity::class.java))
        assertEquals(TemplateActivity::class.java, template.javaClass)
        assertTrue(template.findViewById<View>(R.id.progressBar) != null)
    }
}
