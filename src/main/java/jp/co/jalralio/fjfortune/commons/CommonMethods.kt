/*
 * Helpers that fetch fortune data through ApiConnectManager and store it through RealmManager,
 * decide ad and subscription state from SharedPreferencesManager values, and run callbacks after a
 * delay or a polled condition. Most save methods request a URL built by Prefix, store the
 * manager's response in the success callback and then call successAction, or call errorAction on
 * failure. saveContentsInfo runs saveLastUpdate first and skips the contents download when the
 * stored last-update value has not changed. Profile data becomes form fields through two private
 * builders, one per result endpoint.
 */
package jp.co.jalralio.fjfortune.commons

import android.content.Context
import android.os.Build
import android.os.Handler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.ProfileKeys
import jp.co.jalralio.fjfortune.model.ApiConnectManager
import jp.co.jalralio.fjfortune.model.SharedPreferencesManager
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import jp.co.jalralio.fjfortune.model.realm.RealmManager

/**
 * Returns other when the receiver is true and null otherwise, so (n > 0) then "some" ?: "none"
 * gives "some" for 1 and "none" for 0.
 */
infix fun <T> Boolean.then(other: T) = if (this) other else null

class CommonMethods {
    companion object {
        /**
         * Both handlers are created when the companion first loads, and a no-argument Handler
         * binds to that thread's Looper, so the first use of CommonMethods must be on a Looper
         * thread such as the main thread, or construction throws.
         */
        private val handler = Handler()
        private val delayProcessHandler = Handler()

        //waitContinuation が false を返すまで 100ms ごとに確認し、終わったら postProcessing を handler 上で実行
        fun wait(waitContinuation: () -> Boolean, postProcessing: () -> Unit){
            // Written by the polling thread. The condition is checked before each 100 ms sleep, so
            // postProcessing comes at least 100 ms later even when waitContinuation is already
            // false; false on the third check means about 300 ms.
            var isWait = true

            Thread{
                try{
                    while (isWait) {
                        isWait = waitContinuation()
                        Thread.sleep(100)
                    }

                    handler.post {
                        postProcessing()
                    }
                }catch (e: InterruptedException){
                    e.printStackTrace()
                }
            }.start()
        }


        //delay ミリ秒待ってから postProcessing を delayProcessHandler 上で実行
        fun delayProcess(delay: Long, postProcessing: () -> Unit){


            // The sleep runs on its own thread so the caller is not blocked; once started, nothing
            // here cancels it, and postProcessing runs unless the sleep is interrupted.
            Thread{
                try{
                    Thread.sleep(delay)

                    delayProcessHandler.post {
                        postProcessing()
                    }
                }catch (e: InterruptedException){
                    e.printStackTrace()
                }
            }.start()

        }


        // 広告を出すかを決め、一方だけを呼ぶ（広告フラグが "1" で無料のメニューなら shown）
        fun showAd(context: Context, contentsInfo: ContentsInfoParams, spm: SharedPreferencesManager, shown: () -> Unit, notShown: () -> Unit) {
            // Both values are compared as strings: flag "1" with price "0" calls shown, while any
            // other flag, including the "0" stored after a failed release-flag fetch, or any other
            // price calls notShown.
            if (spm.showAdFlag == "1" && contentsInfo.price == "0") shown() else notShown()
        }

        /**
         * A target counts as entered when either full name is non-empty, or both last and first
         * names are, or both kana parts are; only targetLastName filled gives false.
         */
        fun isInputtedTargetProfile(profileParams: ProfileParams): Boolean{
            if(profileParams.targetFullName != "" || profileParams.targetFullNameKana != "") return true

            if(profileParams.targetLastName != "" && profileParams.targetFirstName != "") return true

            if(profileParams.targetLastNameKana != "" && profileParams.targetFirstNameKana != "") return true

            return false
        }

        fun saveLastUpdate(realmManager: RealmManager, appCode: String, successAction: () -> Unit, errorAction: () -> Unit) {

            val manager = ApiConnectManager()

            manager.getApiResponse(Prefix.lastUpdateUrl(appCode), "API_USER", "API_PASSWORD", {

                realmManager.saveLastUpdate(appCode, manager.json)

                successAction()

            },{

                errorAction()

            })
        }


        //定期購読しているかを判別
        fun isMonthlyContracted(spm: SharedPreferencesManager): Boolean{

            // An empty contractDate means never subscribed. A value not matching the pattern makes
            // parse throw ParseException, which is not caught here; kk is the 1 to 24 hour field.
            if(spm.contractDate.isNotEmpty()) {
                val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(spm.contractDate)
                val contractCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)

                contractCalendar.time = date

                val nowCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)

                nowCalendar.time = Date()

                // The subscription runs 30 days from contractDate. The division into whole days
                // truncates toward zero, so an end half a day in the past gives diff 0 and still
                // counts as active, while one a full day past gives -1 and false.
                contractCalendar.add(Calendar.DATE, 30)

                val diff = (contractCalendar.timeInMillis - nowCalendar.timeInMillis) / (1000 * 60 * 60 * 24)

               if(diff >= 0L) return true
            }

            return false
        }


        fun getMonthlyContractDateToString(spm: SharedPreferencesManager): String {

            // Three outcomes: not purchased when there is no contractDate, the end date when
            // isMonthlyContracted is true, otherwise the expiry notice.
            return if (spm.contractDate.isEmpty()) {
                "定期購読 : 未購入"
            }else {
                if (isMonthlyContracted(spm)) {
                    val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(spm.contractDate)
                    val contractCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)

                    contractCalendar.time = date

                    // The shown date is contractDate plus 30 days, the same end
                    // isMonthlyContracted uses; Calendar.MONTH is zero-based, hence the +1 below.
                    contractCalendar.add(Calendar.DATE, 30)

                    "定期購読 : ${contractCalendar.get(Calendar.YEAR)}年" +
                            "${contractCalendar.get(Calendar.MONTH) + 1}月" +
                            "${contractCalendar.get(Calendar.DATE)}日 まで利用可能"
                } else {
                    "定期購読 : 期限切れ。\n" +
                            "※定期購読の更新が\n" +
                            "確認できませんでした。\n" +
                            "決済状況をお確かめください。\n" +
                            "決済に問題なければ\n" +
                            "再度購読処理を\n" +
                            "行っていただくことで\n" +
                            "定期購読が再開されます。"
                }
            }

        }


        fun saveContentsInfo(spm: SharedPreferencesManager, realmManager: RealmManager, appCode: String, successAction: () -> Unit, errorAction: () -> Unit){

            // Captured before saveLastUpdate overwrites the stored value, so it can be compared
            // with the fresh one; no stored row gives "".
            val oldLastUpdate = {
                val lastUpdate = realmManager.getLastUpdate(appCode)
                if (lastUpdate.size <= 0) "" else {
                    lastUpdate[0].last_update
                }
            }()


            // The contents download only happens inside this success callback, so a failed
            // last-update fetch goes straight to errorAction.
            saveLastUpdate(realmManager, appCode, {

                val currentLastUpdate = {
                    val lastUpdate = realmManager.getLastUpdate(appCode)
                    if (lastUpdate.size <= 0) "" else {
                        lastUpdate[0].last_update
                    }
                }()


                val contentsInfo = realmManager.getContentsInfo(appCode)

                //最終更新日時が同一かつ oldLastUpdate に値がはいっている、かつ contentsInfo に値が格納されてるならば処理しない
                if(oldLastUpdate == currentLastUpdate && oldLastUpdate != "" && contentsInfo.size != 0) {
                    successAction()
                }else {
                    // Reached when the timestamp changed, when none was stored before, or when no
                    // contents rows exist.
                    val manager = ApiConnectManager()

                    manager.getApiResponse(Prefix.contentsInfoUrl(appCode), "API_USER", "API_PASSWORD", {

                        realmManager.saveContentsInfo(spm, appCode, manager.json)

                        successAction()

                    }, {

                        // Clearing the stored last-update after a failed download makes
                        // oldLastUpdate "" on the next call, so the equality check cannot skip the
                        // retry.
                        realmManager.saveLastUpdate(appCode, "")

                        errorAction()
                    })
                }
            }, {
                errorAction()
            })
        }

        fun savePreResult(realmManager: RealmManager, spm: SharedPreferencesManager, appCode: String, itemcd: String, successAction: () -> Unit, errorAction: () -> Unit){

            val manager = ApiConnectManager()

            manager.getApiResponse(Prefix.preResultUrl(appCode, itemcd), "API_USER", "API_PASSWORD", {

                realmManager.savePreResult(itemcd, manager.json, spm)
                successAction()

            }, { errorAction() })

        }

        fun saveResult(realmManager: RealmManager, contentsInfoParams: ContentsInfoParams, profileId: Int, successAction: () -> Unit, errorAction: () -> Unit){

            // This request authenticates with credentials from Prefix, which getProfilePostFormat
            // also sends as form fields.
            val apiId = Prefix.resultApiAuthId()
            val apiPw = Prefix.resultApiAuthPassword()

            val manager = ApiConnectManager()

            val url = Prefix.resultUrl(contentsInfoParams.appCode, contentsInfoParams.itemcd)

            val profilePostFormat = getProfilePostFormat(realmManager, profileId, contentsInfoParams.itemcd)

            manager.getApiResponse(url, profilePostFormat as List<Pair<String, String>>, apiId, apiPw, {

                // The response is stored before it is checked, so a response containing the marker
                // below is still saved while errorAction runs.
                realmManager.saveResult(contentsInfoParams, manager.json)

                val responseText = manager.json.toString()

                // A completed request whose text contains this fixed marker string is reported as
                // a failure.
                if (responseText.contains("??????????????")) {
                    errorAction()
                } else {
                    successAction()
                }

            },{

                errorAction()

            })
        }

        fun saveConcourseResultSubMenu(realmManager: RealmManager, parentItemcd: String, itemcds: Array<String>, profileId: Int, successAction: () -> Unit, errorAction: () -> Unit) {


            // Updated from the request callbacks and read by the polling in wait: requestEndCount
            // counts every finished request, successCount only the stored ones.
            var requestEndCount = 0
            var successCount = 0


            for (i in 0 until itemcds.size) {


                val manager = ApiConnectManager()

                val profileConcoursePostFormat = getProfileConcoursePostFormat(realmManager, profileId, itemcds[i])

                manager.getApiResponseToString("https://submenu-api.example/api/zabkfuji/Fortune.SubMenu.php?", profileConcoursePostFormat as List<Pair<String, String>>, "", "", {

                    // Results are stored at a 1-based position, so itemcds[0] is saved as 1 under
                    // parentItemcd.
                    realmManager.saveConcourseResultSubMenu(i + 1, manager.str, parentItemcd)

                    requestEndCount++
                    successCount++

                }, {
                    // エラー時は終了数のみ数える
                    requestEndCount++

                })
            }


            // Polls every 100 ms until every item has reported either way. With three items and
            // one failure, requestEndCount reaches 3 and successCount 2, so errorAction runs; an
            // empty itemcds passes the first check and calls successAction, since 0 equals 0.
            CommonMethods.wait({

                itemcds.size != requestEndCount


            }, {

                if (successCount == requestEndCount) {

                    successAction()

                } else {

                    errorAction()
                }
            })
        }

        fun saveIconAdData(realmManager: RealmManager, successAction: () -> Unit, errorAction: () -> Unit) {
            val manager = ApiConnectManager()

            manager.getApiResponseToNaturalJson("https://app-manager.example/AppManager/apps/sort/recent?os=android&num=15", "API_USER", "APP_MANAGER_PASSWORD"
                    , {

                realmManager.saveIconAdData(manager.naturalJson)

                successAction()

            }, { errorAction() })

        }

        fun saveNewAppInfoGenerator(realmManager: RealmManager, successAction: () -> Unit, errorAction: () -> Unit) {

            val manager = ApiConnectManager()

            manager.getApiResponse(Prefix.newAppInfoGeneratorUrl(), "API_USER", "APP_MANAGER_PASSWORD"
                    , {

                realmManager.saveNewAppInfoGenerator(manager.json)
                successAction()

            }, { errorAction() })
        }



        /**
         * 広告表示をするかどうかのフラグを保存する
         */
        fun saveAppManagerReleaseFlag(realmManager: RealmManager, spm: SharedPreferencesManager, successAction: () -> Unit, errorAction: () -> Unit)
        {
            val manager = ApiConnectManager()
            manager.getApiResponseProtocolGet("https://app-manager.example/AppManager/apps/show?packagename=jp.co.jalralio.fjfortune"
                , "API_USER", "APP_MANAGER_PASSWORD"
                , {
                    // The release status is read from the Bundle object's status_android string
                    // into showAdFlag, which showAd compares with "1".
                    val bundle = manager.json.getJSONObject("Bundle")
                    val status = bundle.getString("status_android")

                    spm.showAdFlag = status

                    successAction()

                },{
                    // エラーの場合はとりえず 0 にしておきます。
                    spm.showAdFlag = "0"

                    errorAction()
                })

        }


        private fun getProfilePostFormat(realmManager: RealmManager, profileId: Int, itemcd: String): List<*>{

            val profile = realmManager.getProfile(profileId)

            val keys = ProfileKeys()

            // Spaces are removed from the device model and OS release before they are sent.
            val model = Build.MODEL.replace(" ", "")
            val version = Build.VERSION.RELEASE.replace(" ", "")

            // Keys come from telsysKeys lookups. Unknown birth time becomes "1200" and unknown
            // prefecture "28"; gender "男性" maps to "M", anything else to "F". TARGET_BIRTHDAY
            // joins date and time with defaults "19700101" and "1200", so an empty target birthday
            // with unknown time sends "197001011200"; this joined field also falls back when the
            // target time is empty, while TARGET_birthtime falls back only on the unknown flag.
            val profileList = mutableListOf(
                Pair("item", "webapi"),
                Pair("itemcd", itemcd),
                Pair("username", Prefix.resultApiAuthId()),
                Pair("password", Prefix.resultApiAuthPassword()),
                Pair("devicename", model),
                Pair("osversion", version),
                Pair(keys.telsysKeys["FULLNAME"], profile.fullName),
                Pair(keys.telsysKeys["LASTNAME"], profile.lastName),
                Pair(keys.telsysKeys["FIRSTNAME"], profile.firstName),
                Pair(keys.telsysKeys["LASTNAMEKANA"], profile.lastNameKana),
                Pair(keys.telsysKeys["FIRSTNAMEKANA"], profile.firstNameKana),
                Pair(keys.telsysKeys["BIRTHDAY"], profile.birthday + if (profile.birthtimeUnknown) "1200" else profile.birthtime),
                Pair(keys.telsysKeys["birthtime"], if (profile.birthtimeUnknown) "1200" else profile.birthtime),
                Pair(keys.telsysKeys["FROMPREF"], if (profile.fromPrefUnknown) "28" else profile.fromPref),
                Pair(keys.telsysKeys["GENDER"], if (profile.gender == "男性") "M" else "F"),
                Pair(keys.telsysKeys["TARGET_FULLNAME"], profile.targetFullName),
                Pair(keys.telsysKeys["TARGET_LASTNAME"], profile.targetLastName),
                Pair(keys.telsysKeys["TARGET_FIRSTNAME"], profile.targetFirstName),
                Pair(keys.telsysKeys["TARGET_LASTNAMEKANA"], profile.targetLastNameKana),
                Pair(keys.telsysKeys["TARGET_FIRSTNAMEKANA"], profile.targetFirstNameKana),
                Pair(keys.telsysKeys["TARGET_BIRTHDAY"], (if (profile.targetBirthday != "") profile.targetBirthday else "19700101") + if (!profile.targetBirthtimeUnknown && profile.targetBirthtime != "") profile.targetBirthtime else "1200"),
                Pair(keys.telsysKeys["TARGET_birthtime"], if (!profile.targetBirthtimeUnknown) profile.targetBirthtime else "1200"),
                Pair(keys.telsysKeys["TARGET_FROMPREF"], if (!profile.targetFromPrefUnknown) profile.targetFromPref else "28"),
                Pair(keys.telsysKeys["TARGET_GENDER"], if (profile.targetGender != "男性") "F" else "M")
            )

            return profileList

        }

        private fun getProfileConcoursePostFormat(realmManager: RealmManager, profileId: Int, itemcd: String): List<*>{

            val profile = realmManager.getProfile(profileId)

            val keys = ProfileKeys()

            // birthday needs at least 8 characters or substring throws
            // StringIndexOutOfBoundsException; only the first 8 are sent.
            val year = profile.birthday.substring(0, 4)
            val month = profile.birthday.substring(4, 6)
            val day = profile.birthday.substring(6, 8)
            val unknownTime = profile.birthtimeUnknown
            val gender = profile.gender == "男性"
            // Also cut to its first 8 characters, but stays empty when unset instead of taking a
            // default.
            val targetBirthday = if (profile.targetBirthday != "") profile.targetBirthday.substring(0, 4) + profile.targetBirthday.substring(4, 6) + profile.targetBirthday.substring(6, 8) else ""
            val targetUnknownTime = profile.targetBirthtimeUnknown
            // True when the target is not "男性" and then sent as "1", so a "男性" target gets "2",
            // the same as the user's own gender mapping.
            val targetGender = profile.targetGender != "男性"

            // menuId and subMenuId both carry itemcd. Unlike getProfilePostFormat, prefectures are
            // sent as stored with no "28" fallback, and only birth times fall back to "1200".
            val profileList = mutableListOf(
                Pair("menuId", itemcd),
                Pair("subMenuId", itemcd),
                Pair(keys.concourseKeys["FULLNAME"], profile.fullName),
                Pair(keys.concourseKeys["LASTNAME"], profile.lastName),
                Pair(keys.concourseKeys["FIRSTNAME"], profile.firstName),
                Pair(keys.concourseKeys["LASTNAMEKANA"], profile.lastNameKana),
                Pair(keys.concourseKeys["FIRSTNAMEKANA"], profile.firstNameKana),
                Pair(keys.concourseKeys["BIRTHDAY"], year + month + day),
                Pair(keys.concourseKeys["birthtime"], if (unknownTime) "1200" else profile.birthtime),
                Pair(keys.concourseKeys["FROMPREF"], profile.fromPref),
                Pair(keys.concourseKeys["GENDER"], if (gender) "2" else "1"),
                Pair(keys.concourseKeys["TARGET_FULLNAME"], profile.targetFullName),
                Pair(keys.concourseKeys["TARGET_LASTNAME"], profile.targetLastName),
                Pair(keys.concourseKeys["TARGET_FIRSTNAME"], profile.targetFirstName),
                Pair(keys.concourseKeys["TARGET_LASTNAMEKANA"], profile.targetLastNameKana),
                Pair(keys.concourseKeys["TARGET_FIRSTNAMEKANA"], profile.targetFirstNameKana),
                Pair(keys.concourseKeys["TARGET_BIRTHDAY"], targetBirthday),
                Pair(keys.concourseKeys["TARGET_birthtime"], if (!targetUnknownTime) profile.targetBirthtime else "1200"),
                Pair(keys.concourseKeys["TARGET_FROMPREF"], profile.targetFromPref),
                Pair(keys.concourseKeys["TARGET_GENDER"], if (targetGender) "1" else "2")
            )

            return profileList

        }
    }
}
