/*
 * Drives RegisterActivity through its form: picking dates and times in dialogs, typing names,
 * submitting and answering the confirmation. It then reads what RealmManager saved and which
 * screen was started next. submit returns the shown AlertDialog's title and message joined by a
 * colon, so each validation rule is checked as a single string. tap presses a dialog button and
 * idles the main looper so the work its click handler posted runs. Each test calls Device.boot
 * first so the server property is set before any screen loads.
 */
package jp.co.jalralio.fjfortune

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import fjfortune.host.Device
import io.realm.Realm
import jp.co.jalralio.fjfortune.activity.AdditionalUpdateActivity
import jp.co.jalralio.fjfortune.activity.PreResultActivity
import jp.co.jalralio.fjfortune.activity.RegisterActivity
import jp.co.jalralio.fjfortune.activity.TopActivity
import jp.co.jalralio.fjfortune.model.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Realm.init is called before initRealm on every call, so a test can read storage without any
     * earlier setup of its own.
     */
    private fun realm() = RealmManager().apply { Realm.init(app); initRealm() }

    /** Enters the names, taps submit and returns the dialog's title and message. */
    private fun submit(screen: RegisterActivity, name: String, target: String = ""): String {
        screen.binding.fullName.setText(name)
        screen.binding.targetFullName.setText(target)
        screen.binding.submitButton.performClick()
        // Only a dialog that is still showing counts; the cast fails if the submit left no
        // AlertDialog on screen.
        val dialog = shadowOf(Device.shownDialog() as AlertDialog)
        return "${dialog.title}:${dialog.message}"
    }

    private fun tap(button: Int) {
        (Device.shownDialog() as AlertDialog).getButton(button).performClick()
        // Idling runs what the button handler posted, such as saving and starting the next screen,
        // before the test goes on to check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registerFromStartOpensTop() {
        Device.boot()
        val screen = Device.launch() as RegisterActivity
        screen.binding.birthday.performClick()
        (Device.shownDialog() as DatePickerDialog).updateDate(1990, 0, 15)
        tap(BUTTON_POSITIVE)
        assertEquals("1990年01月15日", screen.binding.birthday.text.toString())
        screen.binding.genderM.performClick()
        submit(screen, "山田はな")
        tap(BUTTON_POSITIVE)
        // follow starts each screen the app opens and returns the last one, which must be Top.
        val top = Device.follow(screen) as TopActivity

        val saved = realm().getProfile()
        assertEquals(1, saved.size)
        assertEquals(listOf("山田はな", "19900115", "男性"), saved[0]!!.run { listOf(fullName, birthday, gender) })
        // The stub server's reading for 1990-01-15: chakra number (1+9+9+0+0+1+1+5 - 1) % 7 + 1 = 5.
        assertTrue(top.binding.topDailyText.text.startsWith("山田はなさんのチャクラ数は5です。"))
    }

    @Test
    fun submitValidatesNamesAndConfirmsByTarget() {
        Device.boot()
        val screen = Device.launch() as RegisterActivity
        val error = "入力エラー:あなたの「名前」"
        assertEquals("${error}を入力してください。", submit(screen, ""))
        // A name that begins with a full-width space gets the same error as an empty field.
        assertEquals("${error}を入力してください。", submit(screen, "　はな"))
        // 9 characters exceed the 8-character limit.
        assertEquals("${error}は８文字以内で入力してください。", submit(screen, "やまだはなこさまへ"))
        // Latin letters, a digit, full-width punctuation, an inner space and a symbol each get the
        // invalid-character error; the name is passed as the assertion message so a failure shows
        // which case broke.
        for (name in listOf("Hana", "はな1", "はな！", "は な", "はな♪")) {
            assertEquals(name, "${error}に使用できない文字が入力されています。", submit(screen, name))
        }
        // The target's name is checked only once the user's own name passes; here it starts with
        // an ASCII space.
        assertEquals("入力エラー:あの人の「名前」を入力してください。", submit(screen, "はな", " たろう"))
        // Again 9 characters, one over the limit.
        assertEquals("入力エラー:あの人の「名前」は８文字以内で入力してください。", submit(screen, "はな", "やまだたろうさまへ"))
        assertEquals("入力エラー:あの人の「名前」に使用できない文字が入力されています。", submit(screen, "はな", "Taro"))

        // Valid names: the confirmation, worded by whether the target's name is empty; CANCEL saves nothing.
        assertTrue(submit(screen, "花子").endsWith("※あの人のニックネームが入力されていないため、あなたのプロフィールのみ登録されます"))
        // NEGATIVE cancels, which leaves the form open for the next submit.
        tap(BUTTON_NEGATIVE)
        assertEquals("プロフィール登録確認:このプロフィールで登録してよろしいですか？", submit(screen, "花子", "タロウ"))
        tap(BUTTON_NEGATIVE)
        // Two confirmations were both cancelled, so nothing is stored.
        assertEquals(0, realm().getProfile().size)
    }

    @Test
    fun savedProfileRoutesBySelectionAndFillsForm() {
        Device.boot()
        val rm = realm()
        fun open(from: String): RegisterActivity {
            // The third argument records the screen the form was reached from; the assertions
            // below show RegisterActivity choosing where to go after saving from it.
            rm.saveSelectedData("FJM", "ZABK0000200", from, -1)
            return Device.start(Intent(app, RegisterActivity::class.java)) as RegisterActivity
        }
        // nextStartedActivity removes the intent it returns, so each started screen is seen once;
        // null means none was started.
        fun next() = shadowOf(app).nextStartedActivity?.component?.className

        // From PreResult with no profile: the new profile is saved and PreResult opens again.
        var screen = open("topFreeMenu - PreResult")
        screen.binding.targetBirthday.performClick()
        (Device.shownDialog() as DatePickerDialog).updateDate(1988, 4, 3)
        tap(BUTTON_POSITIVE)
        screen.binding.birthtime.performClick()
        (Device.shownDialog() as TimePickerDialog).updateTime(8, 5)
        tap(BUTTON_POSITIVE)
        submit(screen, "花子", "太郎")
        tap(BUTTON_POSITIVE)
        assertEquals(PreResultActivity::class.java.name, next())
        // getLastProfile returns the profile just saved, with the picked time and the target's
        // birthday.
        assertEquals(listOf("0805", "19880503"), rm.getLastProfile().run { listOf(birthtime, targetBirthday) })

        // From AdditionalUpdate: the form is filled from the last profile; 不明 sets the birth time unknown.
        screen = open("topAdditionalUpdateMenu")
        // The form is refilled from the last profile, with each value formatted for display, e.g.
        // 19880503 as 1988年05月03日 and 0805 as 08時05分.
        assertEquals(listOf("花子", "太郎", "1988年05月03日", "08時05分"),
            screen.binding.run { listOf(fullName, targetFullName, targetBirthday, birthtime).map { it.text.toString() } })
        screen.binding.birthtime.performClick()
        // NEGATIVE on the time dialog gives 不明, which is saved with birthtimeUnknown true.
        tap(BUTTON_NEGATIVE)
        assertEquals("不明", screen.binding.birthtime.text.toString())
        screen.binding.submitButton.performClick()
        tap(BUTTON_POSITIVE)
        assertEquals(AdditionalUpdateActivity::class.java.name, next())
        // The save adds a second profile rather than replacing the first, so size is 2.
        assertEquals(listOf(2, true), rm.getProfile().run { listOf(size, last()!!.birthtimeUnknown) })

        // Under the gimmick the screen closes; the clear button resets the form.
        screen = open("UnderGimmick")
        screen.binding.clearButton.performClick()
        // Clear empties both names, sets both dates to 1970年01月01日 and sets the birth time to 不明.
        assertEquals(listOf("", "", "1970年01月01日", "1970年01月01日", "不明"),
            screen.binding.run { listOf(fullName, targetFullName, birthday, targetBirthday, birthtime).map { it.text.toString() } })
        submit(screen, "花子")
        tap(BUTTON_POSITIVE)
        // From UnderGimmick the form finishes itself and starts nothing, so next() is null.
        assertTrue(screen.isFinishing)
        assertEquals(null, next())
    }
}
