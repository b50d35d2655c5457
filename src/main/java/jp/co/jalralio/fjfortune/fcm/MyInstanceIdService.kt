/*
 * Responds to a Firebase instance-ID token refresh by reading the current token and checking that
 * it is neither null nor empty.
 */
package jp.co.jalralio.fjfortune.fcm

import android.text.TextUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class MyInstanceIdService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        val token = FirebaseInstanceId.getInstance().token
        if(!TextUtils.isEmpty(token)) {
        }
    }

}
