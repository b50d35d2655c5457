package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.commons.setAlphaAnimation
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.databinding.ActivityTopBinding
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.NewAppInfoGeneratorParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

class TopActivity : CustomActivity() {

    lateinit var binding: ActivityTopBinding

    private fun convertContentsInfoOpenedAtToReleaseDateString(params: ContentsInfoParams): String {
        val releaseDateCalendar =
            Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        // Needs at least 19 characters in the form yyyy-MM-ddTHH:mm:ss. Anything after the seconds
        // is cut off, and the "T" becomes a space so the pattern below matches.
        val openedAtTrim = params.openedAt.substring(0, 19).replace("T", " ")
        val sdFormat =
            SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
        // The pattern's "kk" is the 1–24 hour field, and parse throws if the trimmed text does not
        // match.
        releaseDateCalendar.time = sdFormat.parse(openedAtTrim)
        // Calendar.MONTH counts from zero, so a MONTH of 0 is shown as 1月.
        val releaseDate = "${releaseDateCalendar.get(Calendar.YEAR)}年${
            releaseDateCalendar.get(
                Calendar.MONTH
            ) + 1
        }月${releaseDateCalendar.get(Calendar.DAY_OF_MONTH)}日"

        return releaseDate
    }

    private fun refleshOnayamiButtons(isOnayamiRefleshing: Ref.BooleanRef, activity: TopActivity, onayamiContents: Ref.ObjectRef<ArrayList<ContentsInfoParams>>, results: RealmResults<ContentsInfoParams>) {
        // Ignores taps while a refresh is running. The flag is cleared only after fade-out plus
        // fade-in, 2 × 1000 ms.
        if (isOnayamiRefleshing.element)
            return

        isOnayamiRefleshing.element = true

        val animDuration = 1000.toLong()
        activity.binding.topOnayamiButton1.setAlphaAnimation(1.0f, 0.0f, animDuration)
        activity.binding.topOnayamiButton2.setAlphaAnimation(1.0f, 0.0f, animDuration)
        activity.binding.topOnayamiButton3.setAlphaAnimation(1.0f, 0.0f, animDuration)

        // 重複しない3件をランダムに選ぶ
        onayamiContents.element = arrayListOf()
        // Needs at least three distinct rows in results. With fewer, this loop never exits.
        do {
            val random = Random()
            val num = random.nextInt(results.size)
            if (!onayamiContents.element.contains(results[num]!!))
                onayamiContents.element.add(results[num]!!)
        } while (onayamiContents.element.size < 3)

        // Titles are swapped at 1000 ms, when the fade-out has left the buttons invisible.
        CommonMethods.delayProcess(animDuration, onayamiRefleshDelayedAction(activity, onayamiContents))
        CommonMethods.delayProcess(animDuration * 2) { isOnayamiRefleshing.element = false }

        // Fade-in starts after a 1000 ms delay, so it follows the fade-out instead of overlapping
        // it.
        activity.binding.topOnayamiButton1.setAlphaAnimation(0.0f, 1.0f, animDuration, animDuration)
        activity.binding.topOnayamiButton2.setAlphaAnimation(0.0f, 1.0f, animDuration, animDuration)
        activity.binding.topOnayamiButton3.setAlphaAnimation(0.0f, 1.0f, animDuration, animDuration)
    }

    private fun onayamiRefleshDelayedAction(activity: TopActivity, onayamiContents: Ref.ObjectRef<ArrayList<ContentsInfoParams>>): () -> Unit {
        return {
            // Relies on the refresh having filled exactly three entries.
            activity.binding.topOnayamiButton1.text = onayamiContents.element[0].title
            activity.binding.topOnayamiButton2.text = onayamiContents.element[1].title
            activity.binding.topOnayamiButton3.text = onayamiContents.element[2].title
        }
    }

    private fun touchFreeBasicFortuneButton(activity: TopActivity, results: RealmResults<ProfileParams>, onayamiItemcd: String) {
        activity.sendPreResult(onayamiItemcd, results)
    }

    private fun touchGifMenu(gifMenuItemcdIndex: Int, activity: TopActivity, resultsProfile: RealmResults<ProfileParams>) {
        activity.sendPreResult(Prefix.gifMenuItemcd[gifMenuItemcdIndex], resultsProfile)
    }

    private fun gifMenuClick0(index: Int, activity: TopActivity, profileDatas: RealmResults<ProfileParams>, v: View?) {
        touchGifMenu(index, activity, profileDatas)
    }

    private fun gifMenuClick1(index: Int, activity: TopActivity, profileDatas: RealmResults<ProfileParams>, v: View?) {
        touchGifMenu(index, activity, profileDatas)
    }

    private fun gifMenuClick2(index: Int, activity: TopActivity, profileDatas: RealmResults<ProfileParams>, v: View?) {
        touchGifMenu(index, activity, profileDatas)
    }

    private fun seeThroughAnimation(activity: TopActivity, isSeeThroughTouched: Ref.BooleanRef, results: RealmResults<ProfileParams>) {
        activity.binding.topSeeThroughMotif2.setOnClickListener {
            // The placeholder text means no menu has been chosen yet.
            if (activity.binding.seeThroughSelectedMenu.text == "占う項目を選択してください▼") {
                showAlertDialog(activity, "占う項目を選択してください。", "", "OK") {}
            } else {
                // The tag must parse as an Int and be a valid index into
                // Prefix.seeThroughRecommendItemcd, or this throws.
                val itemcdIndex = activity.binding.seeThroughSelectedMenu.tag.toString().toInt()
                val seeThroughItemcd = Prefix.seeThroughRecommendItemcd[itemcdIndex]

                val contentsInfo = activity.realmManager.getContentsInfo("FJM", seeThroughItemcd)
                val profile = activity.realmManager.lastProfile

                // A person value of "2" marks a two-person menu, which needs the target's name.
                // lastProfile must be non-null here.
                if (contentsInfo.person == "2" && profile!!.targetFullName == "") {
                    showAlertDialog(activity, "プロフィール情報が不足しています。", "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                        "OK", seeThroughProfileAlertOk(activity) )
                } else {
                    // Only the first valid tap starts the effect. Later taps are ignored because
                    // the flag is never reset here.
                    if (!isSeeThroughTouched.element) {
                        Handler().postDelayed({
                            val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                            // Matches the 4000 ms delay below, so the fortune starts as this fade
                            // completes.
                            alphaAnim.duration = 4000
                            alphaAnim.fillAfter = true
                            activity.binding.topImage1.startAnimation(alphaAnim)
                        }, 50)

                        Handler().postDelayed({
                            val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                            alphaAnim.duration = 1200
                            alphaAnim.fillAfter = true
                            activity.binding.topTxtImage2.startAnimation(alphaAnim)
                        }, 100)

                        // 演出後に占いを開始
                        CommonMethods.delayProcess(4000, seeThroughDelayedAction(activity, results))
                        isSeeThroughTouched.element = true
                    }
                }
            }
        }
    }

    private fun seeThroughDelayedAction(activity: TopActivity, results: RealmResults<ProfileParams>): () -> Unit {
        return {
            // The tag is read again when the delay fires, so a selection changed during the 4000
            // ms wait is the one used.
            val itemcdIndex = activity.binding.seeThroughSelectedMenu.tag.toString().toInt()
            val seeThroughItemcd = Prefix.seeThroughRecommendItemcd[itemcdIndex]
            activity.sendPreResult(seeThroughItemcd, results)
        }
    }

    private fun seeThroughProfileAlertOk(activity: TopActivity): () -> Unit {
        return {
            val intent = Intent(activity, ProfileActivity::class.java)
            // If ProfileActivity is already on top, it is reused instead of being stacked again.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    private fun tarotAnimation(activity: TopActivity, results: RealmResults<ProfileParams>) {
        val isNeverTouch = Ref.BooleanRef()
        isNeverTouch.element = true

        val rotateArray = arrayListOf<Any>()
        val motifChildAmount: Int = activity.binding.topTarotParentView.childCount
        for (i in 0 until motifChildAmount) {
            val ImageView: View = activity.binding.topTarotParentView.getChildAt(i)
            activity.binding.secondbutton .setOnClickListener {
                // Runs on every tap, including ones ignored after the first start or stopped by
                // the checks below.
                activity.realmManager.saveSelectedData("FJM", "", "UnderGimmick", -1)

                if (isNeverTouch.element) {
                    if (activity.binding.topTarotSelectedMenu.text == "占う項目を選択してください▼") {
                        showAlertDialog(activity, "占う項目を選択してください。", "", "OK") {}
                    } else {
                        val itemcdIndex = activity.binding.topTarotSelectedMenu.tag.toString().toInt()
                        val tarotItemcd = Prefix.tarotRecommendItemcds[itemcdIndex]

                        val contentsInfo = activity.realmManager.getContentsInfo("FJM", tarotItemcd)
                        val lastProfile = activity.realmManager.lastProfile

                        if (contentsInfo.person == "2" && lastProfile!!.targetFullName == "") {
                            showAlertDialog(activity, "プロフィール情報が不足しています。", "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                                "OK", tarotProfileAlertOk(activity) )
                        } else {
                            // Both fades start at 2000 ms and end at 4000 ms. The fortune below
                            // starts at 3500 ms, before they finish.
                            Handler().postDelayed({
                                val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                                alphaAnim.duration = 2000
                                alphaAnim.fillAfter = true
                                activity.binding.topTarotMotif122.startAnimation(alphaAnim)
                            }, 2000)

                            Handler().postDelayed({
                                val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                                alphaAnim.duration = 2000
                                alphaAnim.fillAfter = true
                                activity.binding.topTxtImage222.startAnimation(alphaAnim)
                            }, 2000)

                            // 演出後に占いを開始
                            CommonMethods.delayProcess(2000L + 1500, tarotDelayedAction(activity, results))
                            // Blocks further starts from this button once the effect has been
                            // scheduled.
                            isNeverTouch.element = false
                        }
                    }
                }
            }
        }
    }

    private fun tarotDelayedAction(activity: TopActivity, results:  RealmResults<ProfileParams>): () -> Unit {
        return {
            val itemcdIndex = activity.binding.topTarotSelectedMenu.tag.toString().toInt()
            val tarotItemcd = Prefix.tarotRecommendItemcds[itemcdIndex]
            activity.sendPreResult(tarotItemcd, results)
        }
    }

    private fun tarotProfileAlertOk(activity: TopActivity): () -> Unit {
        return {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        realmManager.profile

        binding.navigationContractDescription.text = CommonMethods.getMonthlyContractDateToString(spm)

        if (spm.contractDate == "") {
        }

        val newestSelectedData = realmManager.selectedData
        if (newestSelectedData.beforeViewName != "launchToRegister" || newestSelectedData.beforeViewName != "TopActivity") {
            // After 200 ms, scrolls for the previous view, then records TopActivity as the
            // previous view while keeping its itemcd.
            CommonMethods.delayProcess(200) {
                intentScroll(newestSelectedData.beforeViewName)
                realmManager.saveSelectedData("FJM", newestSelectedData.itemcd, "TopActivity", -1)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        checkReleasedItemcds()

        checkReviewRequest()

        checkNewAppInfoGenerator()
    }

    private fun checkNewAppInfoGenerator() {
        // Captured before saving, so the callback can compare the old version with the freshly
        // saved one.
        val oldVersion = realmManager.newAppInfoGenerator.version

        CommonMethods.saveNewAppInfoGenerator(realmManager,
                {
                    val nai = realmManager.newAppInfoGenerator
                    // An empty old version gives no alert, so nothing is shown on the first fetch.
                    // The alert appears only when the version changed and this package is listed.
                    if (oldVersion != "" && oldVersion != nai.version && nai.showAlertApps.contains("jp.co.jalralio.fjfortune")) {
                        // Type "NewApp" gets new-app wording, and any other type gets the
                        // popular-app wording.
                        val title = (nai.type == "NewApp").then("新着アプリ") ?: "人気アプリ"
                        val condition = (nai.type == "NewApp").then("リリース") ?: "リニューアル"

                        showAlertDialog(this, title, nai.name + "が" + condition + "されました。",
                                "ダウンロード", "あとで", newAppInfoDownloadAction(nai, this), {})
                    }
                }, {})
    }

    private fun newAppInfoDownloadAction(nai: NewAppInfoGeneratorParams, activity: TopActivity): () -> Unit {
        return {
            // Opens nai.url with whatever app handles ACTION_VIEW for it.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(nai.url)))
        }
    }

}
