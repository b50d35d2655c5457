/*
 * Failure callback for SavePreResultStep's savePreResult call; invokes the activity's
 * connectionError with a progress-bar hider.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar

class ConnectionErrorHandler3(private val activity: TopActivity,private val progressBar: ProgressBar) : () -> Unit{
        override fun invoke() {
            activity.connectionError(activity, SendResultProgressHider3(progressBar))
        }
}
