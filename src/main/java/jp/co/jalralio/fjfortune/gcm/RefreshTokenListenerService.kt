/*
 * When the GCM instance-ID token is refreshed, starts RegistrationIntentService to fetch and
 * register the new token.
 */
package jp.co.jalralio.fjfortune.gcm

import android.content.Intent
import com.google.android.gms.iid.InstanceIDListenerService

class RefreshTokenListenerService : InstanceIDListenerService() {

    override fun onTokenRefresh() {
        startService(Intent(this, RegistrationIntentService::class.java))
    }
}
