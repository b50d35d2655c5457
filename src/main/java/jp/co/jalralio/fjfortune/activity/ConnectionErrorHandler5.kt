/*
 * Calls the activity's connectionError, handing it a SendResultProgressHider5 that makes the
 * progress bar invisible.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar

class ConnectionErrorHandler5(private val activity: TopActivity,private val progressBar: ProgressBar) : () -> Unit{
     override fun invoke() {
         activity.connectionError(activity, SendResultProgressHider5(progressBar))
     }
}
