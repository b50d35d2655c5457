/*
 * Base activity for the app's screens. It creates shared-preferences, Realm, id and billing
 * managers with each activity. initialize readies them and records the display size, and onDestroy
 * closes Realm. It also has sub-menu release checks, worked in Tokyo time, on openedAt/closedAt
 * strings whose first 19 characters hold a date and time with "T" between them. It also has a
 * navigation helper, a connection-error dialog and a Boolean extension.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.widget.ProgressBar
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.model.BillingManager
import jp.co.jalralio.fjfortune.model.IdManager
import jp.co.jalralio.fjfortune.model.SharedPreferencesManager
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.RealmManager

/**
 * 以下の共通機能を纏めたactivity。
 * 本アプリで使用するactivityはこのクラスを継承する。
 */
open class CustomActivity: AppCompatActivity() {

    /**
     * Set by initialize; stays null until then.
     */
    var progressBarVariable: ProgressBar? = null
    val spm         = SharedPreferencesManager()
    val realmManager= RealmManager()
    val idManager   = IdManager()
    /**
     * -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT layout values.
     */
    val matchParent = -1
    val wrapContent = -2
    var billingManager = BillingManager()

    /**
     * それぞれのactivityにおける初期化設定。
     */
    fun initialize(progressBarVariable: ProgressBar) {

        // Realm.init is given this context before realmManager opens its Realm.
        Realm.init(this)

        realmManager.initRealm()
        spm.init(this)

        // Fills the shared Prefix.displaySize point with this display's size. Every screen calling
        // initialize overwrites it.
        windowManager.defaultDisplay.getSize(Prefix.displaySize)

        this.progressBarVariable = progressBarVariable
    }

    /**
     * サブメニューが公開された経過日数を取得する。
     * @param openedAt  メニュー解放日時
     * @return          経過日数
     */
    fun getSubMenuOpenedAtDifferenceDays( openedAt: String ): Int {
        // Returns whole days from now until openedAt, truncated toward zero. For example, openedAt
        // 2.5 days ahead gives 2, and 1.5 days ago gives -1. The Calendar named now is reused to
        // hold openedAt.
        val now  = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        // substring(0,19) throws if openedAt is shorter than 19 characters. The "T" is replaced to
        // fit the pattern.
        val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(
                openedAt.substring(0,19).replace("T", " ")
        )
        val openedatCalendar = now.apply { time = date }
        val now2 = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        val nowCalendar = now2.apply { time = Date() }

        return ((openedatCalendar.timeInMillis - nowCalendar.timeInMillis) / (24 * 60 * 60 * 1000)).toInt()
    }

    /**
     * サブメニューが解放済か否を取得する。
     * @param contentsInfoParams  コンテンツ情報
     * @return                    解放判定結果
     */
    fun checkMenuReleased( contentsInfoParams: ContentsInfoParams ): Boolean {
        val now         = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        val postedAt    = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        val updatedAt   = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)

        val openedAt = contentsInfoParams.openedAt
        val closedAt = contentsInfoParams.closedAt
        val o = openedAt.substring(0,19).replace("T", " ")
        val c = closedAt.substring(0,19).replace("T", " ")

        val openedatDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(o)
        val closedAtDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(c)
        now.time        = Date()
        postedAt.time   = openedatDate
        updatedAt.time  = closedAtDate
        // hundred is the year's thousands digit and plusDays its last three digits. For example,
        // year 1030 gives hundred 1 and plusDays 30.
        val hundred  = ( postedAt.get(YEAR) / 1000 )
        val plusDays = ( postedAt.get(YEAR) % 1000 )

        // 公開年が1xxxの場合、インストール日からxxx日後を公開日とする
        if ( hundred == 1 ) {
            // installDate must already use the space-separated pattern; no "T" replacement is done
            // here.
            val strInstallDate = spm.installDate
            val parsedInstallDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(strInstallDate)
            val installDate:Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            installDate.time = parsedInstallDate

            // With plusDays 30, the release start becomes 30 days after the install time, keeping
            // its time of day.
            installDate.add( DAY_OF_MONTH, plusDays )
            postedAt.time = installDate.time
        }

        // Released only when now is strictly after the start and strictly before closedAt; both
        // ends are excluded.
        return postedAt.time.before(now.time) && now.time.before(updatedAt.time)
    }

    fun presentNextActivity( context: Context, intent: Intent, isFinish: Boolean, fadeType: String ) {
        // finish() acts on this activity, not on context, and runs before the new activity is
        // started.
        if ( isFinish ) finish()
        context.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the Realm that initialize opened for this activity.
        realmManager.closeRealm()
    }

    /**
     * サーバーとの接続に失敗した場合に表示するアラート。
     * @param context   コンテキスト
     * @param action    コールバック
     */
    fun connectionError( context:Context,action: () -> Unit ) {
        // action runs only from the dialog's button callback.
        showAlertDialog (
                context,
                "サーバーとの通信に失敗しました。",
                "通信環境をお確かめ下さい。",
                "ok",
        ) { action() }
    }

    /* ________________________________________________________________________________________________ extension functions */
    infix fun <T> Boolean.then(other: T): T? = if ( this ) other else null
}
