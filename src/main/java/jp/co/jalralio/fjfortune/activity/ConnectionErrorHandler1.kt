/*
 * Failure callback for SavePreResultItemStep's savePreResult; calls connectionError with a hider
 * for the progress bar.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar

class ConnectionErrorHandler1(private val activity: TopActivity,private val progressBar: ProgressBar) : () -> Unit {
       override fun invoke() {
           activity.connectionError(activity, SendResultProgressHider1(progressBar))
       }
}
