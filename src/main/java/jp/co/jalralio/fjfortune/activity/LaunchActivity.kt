/*
 * Runs the launch screen. It starts a set of background sync and fetch steps, and each one reports
 * back through callbacks that raise shared local counters; the screen moves on once all eleven
 * expected reports are in. Any reported failure leads to a connection error and closes the
 * activity. Otherwise it opens TopActivity when a stored profile exists, or saves a selection
 * marker and opens RegisterActivity when none does. Alongside this it sets up attribution
 * tracking, starts push registration when Play services are usable, records the first-launch date,
 * raises the launch counter and creates the notification channel on newer Android versions.
 */
package jp.co.jalralio.fjfortune.activity

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.realm.Sort
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.databinding.ActivityLaunchBinding
import jp.co.jalralio.fjfortune.gcm.RegistrationIntentService
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams

class LaunchActivity: CustomActivity() {

    private lateinit var binding: ActivityLaunchBinding

    /**
     * Returns the activity itself, used where the AppsFlyer calls and the service intent need a
     * Context.
     */
    val context: LaunchActivity
        get() {
            return this
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialize(binding.progressBar)

        // Every asynchronous step below reports by raising endProccessCount, and failures also
        // raise failureProccessCount; the callbacks capture these locals. The expected total is
        // 11: four shared steps, four from the profile branch (or its placeholder increments) and
        // three from the FJM contents step.
        var endProccessCount = 0
        var failureProccessCount = 0

        // 占いの誕生日登録
        if (spm.dailyFortuneBirthday == "") {
            // Builds a fallback birthday only when none is stored. The month is 1 to 12 and the
            // day 1 to 23, so the day exists in every month; the year is fixed at 1970 and the
            // time at 12:00. For example, m=3 and d=7 give "197003071200".
            val m = Random().nextInt(12) + 1
            val d = Random().nextInt(23) + 1
            val s = String.format("%04d", 1970) +
                    String.format("%02d", m) + String.format("%02d", d) + "1200"
            spm.dailyFortuneBirthday = s
        }

        val profile = realmManager.getProfile()

        // 課金状況を同期する
        billingManager.checkSubscription(this, spm, CommonMethods.isMonthlyContracted(spm), {
            // The subscription check only ever counts as a completion; no failure callback is
            // passed here, so this step cannot trigger the connection error.
            endProccessCount++
        })

        // アプリ起動フラグ処理
        CommonMethods.saveAppManagerReleaseFlag(realmManager, spm, {
            endProccessCount++
        }, {
            endProccessCount++
            failureProccessCount++
        })

        // マスタデータの取得
        CommonMethods.saveContentsInfo(spm, realmManager, "FJB", {
            endProccessCount++
        }, {
            endProccessCount++
            failureProccessCount++
        })

        // アイコン広告データの取得
        CommonMethods.saveIconAdData(realmManager, {
            endProccessCount++
        }, {
            endProccessCount++
            failureProccessCount++
        })

        // With a stored profile, the last profile's id is used for every result fetch; the branch
        // contributes exactly four reports either way.
        if (profile.size > 0) {
            // 前回の結果表示

            // 占い
            CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("FJM", "ZABK0007000"), profile.last()!!.id, {
                endProccessCount++
            }, {
                endProccessCount++
                failureProccessCount++
            })

            // Welcome占い＋本日のクレド
            CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("FJM", "ZABK0007000"), profile.last()!!.id, {
                endProccessCount++
            }, {
                endProccessCount++
                failureProccessCount++
            })
            CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("FJM", "ZABK0007100"), profile.last()!!.id, {
                endProccessCount++
            }, {
                endProccessCount++
                failureProccessCount++
            })
            // Fetches the previous result for ZABK0007100, the fourth report of this branch.
            CommonMethods.savePreResult(realmManager, spm, "FJM", "ZABK0007100", {
                endProccessCount++
            }, {
                endProccessCount++
                failureProccessCount++
            })
        } else {
            // プロフィールが無いとき
            endProccessCount++
            endProccessCount++
            endProccessCount++
            endProccessCount++
        }

        // This step adds three to the count: one for each candidate slot plus the final increment.
        // On failure the two slots are never reached, so all three are counted there at once.
        CommonMethods.saveContentsInfo(spm, realmManager, "FJM", {

            // その他コンテンツ開封状況を取得する
            val purchasedQuery = realmManager.getContentsInfoQuery("FJM")
                    .contains("flags", "hot")
            // Only FJM entries whose flags contain "hot" are considered, sorted newest openedAt
            // first, so the candidates are the most recently opened ones.
            val purchasedList = purchasedQuery.findAll()
            val purchasedListSort = purchasedList.sort("openedAt", Sort.DESCENDING)
            val candidate = arrayListOf<String>()
            loop@for (cont: ContentsInfoParams in purchasedListSort) {
                // Free items (price "0") are skipped before the release check, so they never
                // become candidates.
                if (cont.price == "0") {
                    continue
                }
                if (checkMenuReleased(cont)) {
                    candidate.add(cont.itemcd)
                }
                // Stops once two candidates are collected, because only candidate[0] and
                // candidate[1] are fetched below.
                if (candidate.size > 1) {
                    break@loop
                }
            }

            // With fewer than two candidates, candidate[0] or candidate[1] throws
            // IndexOutOfBoundsException. The catch still counts that slot, with nothing to fetch,
            // so the total is reached.
            try {
                CommonMethods.savePreResult(realmManager, spm, "FJM", candidate[0], {
                    endProccessCount++
                }, {
                    endProccessCount++
                    failureProccessCount++
                })
            } catch (e: Exception) {
                endProccessCount++
            }

            try {
                CommonMethods.savePreResult(realmManager, spm, "FJM", candidate[1], {
                    endProccessCount++
                }, {
                    endProccessCount++
                    failureProccessCount++
                })
            } catch (e: Exception) {
                endProccessCount++
            }

            // The third report of this step, counted after both slot fetches have been attempted.
            endProccessCount++

        }, {
            endProccessCount += 3
            failureProccessCount++
        })

        // The first lambda returns true while fewer than 11 reports have arrived; the second then
        // chooses the next screen. A failure in any step takes priority over navigation, even when
        // a profile exists.
        CommonMethods.wait({
            // 処理が終了するまで待つ
            return@wait (endProccessCount < 11)
        },{
            if (failureProccessCount > 0) {
                // The activity closes only from the error callback, after the connection error has
                // been handled.
                connectionError(this, {
                    this.finish()
                })
            } else if (profile.size > 0) {
                val intent = Intent(this, TopActivity::class.java)
                presentNextActivity(this, intent, false, "right")
                this.finish()
            } else {
                // Saves a "LaunchToRegister" selection for FJM before the registration screen
                // opens; this happens only on the path without a profile.
                realmManager.saveSelectedData("FJM", "", "LaunchToRegister", -1)
                val intent = Intent(this, RegisterActivity::class.java)
                presentNextActivity(this, intent, false, "right")
                this.finish()
            }
        })

        // 広告トラッキング
        AppsFlyerLib.getInstance().startTracking(this@LaunchActivity.application, "YOUR_APPSFLYER_DEV_KEY")

        // ディープリンクの取得
        AppsFlyerLib.getInstance().registerConversionListener(context, object : AppsFlyerConversionListener {
            override fun onInstallConversionDataLoaded(conversionData: Map<String, String>) {
                // Only logs each attribute of the install conversion data; nothing is stored.
                for (attrName in conversionData.keys) {
                    Log.d("AppsFlyer_4.8.18", "attribute: " + attrName + " = " +
                            conversionData[attrName])
                }
            }
            override fun onInstallConversionFailure(errorMessage: String) {
                Log.d("AppsFlyer_4.8.18", "error getting conversion data: " + errorMessage)
            }
            override fun onAttributionFailure(errorMessage: String) {
                Log.d("AppsFlyer_4.8.18", "error onAttributionFailure : " + errorMessage)
            }
            // App-open attribution is received but not used.
            override fun onAppOpenAttribution(conversionData: Map<String, String>) {
            }
        })
        // AF計測(購入イベント)
        val eventValue: MutableMap<String, Any> = HashMap()
        // Sends an af_subscribe event with af_success set to 1 each time this activity is created,
        // whatever the billing state.
        eventValue.put("af_success", 1)
        AppsFlyerLib.getInstance().trackEvent(context, "af_subscribe", eventValue)

        // Gcm
        if (checkPlayServices()) {
            val intent = Intent(context, RegistrationIntentService::class.java)
            startService(intent)
        }

        // インストール時の設定
        if (spm.activationCount == 0) {
            // Runs only on the first launch, before activationCount is raised below.
            // Calendar.MONTH is zero-based, hence the +1, and the date is taken in Tokyo time and
            // written as yyyy-MM-dd 00:00:00.
            val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            cal.time = Date()

            val year = cal.get(Calendar.YEAR)
            val month = String.format("%02d", cal.get(Calendar.MONTH) + 1)
            val day = String.format("%02d", cal.get(Calendar.DATE))
            val date = year.toString() + "-" + month + "-" + day + " 00:00:00"

            spm.installDate = date
        }
        // Raised on every creation, so the install date is written at most once for as long as the
        // stored count is kept.
        spm.activationCount = spm.activationCount + 1

        // Notification channels exist only from API 26 (Android O); earlier versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_LOW))
        }

    }


    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private fun checkPlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        // Returns false both when the problem can be resolved through the Play services dialog and
        // when the device is not supported, so the caller skips registration in either case.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000)
                    .show()
            } else {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
                alertDialog.setTitle("Not Supported")
                alertDialog.setMessage("This device is not supported.")
                alertDialog.setPositiveButton(getString(android.R.string.ok), null)
                alertDialog.show()
            }
            return false
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        Log.d("activity:", "launch")
    }

    override fun onPause() {
        super.onPause()
        // Holds the thread that calls onPause for one second each time the activity pauses.
        Thread.sleep(1000)
    }

}
