/*
 * Fetches a GCM registration token for a sender ID and posts it, together with the app's package
 * name, to a registration URL through ApiConnectManager. As an IntentService it runs on a worker
 * thread, so the blocking token call does not hold the main thread. Any exception is caught and
 * logged.
 */
package jp.co.jalralio.fjfortune.gcm

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import jp.co.jalralio.fjfortune.model.ApiConnectManager

class RegistrationIntentService : IntentService("Registration Service"){

    override fun onHandleIntent(intent : Intent?) {

        try {

            // トークンの取得
            val senderId = "YOUR_SENDER_ID"
            // アプリ独自のIDとの違いに注意
            val instanceID = InstanceID.getInstance(this)
            // getToken blocks on the network and may throw, and the surrounding catch absorbs
            // that.
            val token = instanceID.getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null)

            // トークンをサーバーへ送信
            val apiConnectManager = ApiConnectManager()
            val data = mutableListOf<Pair<String,String>>()
            data.add(Pair("reg_id",token))
            data.add(Pair("app","jp.co.jalralio.fjfortune"))
            val url = "https://push.example/GCMServer/register"
            // The two lambdas only write log lines, one naming success and one naming failure of
            // the registration.
            apiConnectManager.getApiResponseToString(url, data, "USERNAME","PASSWORD",{
                Log.i("GCM : ","add success gcm registration id")
            },{
                Log.i("GCM : ","add failuer gcm registration id")
            })

            // print
            Log.i("WUA", "GCM Registration Token received")

        } catch (e: Exception) {
            //エラー処理
            Log.d("WUA", "Failed to get token", e)
        }
    }

}
