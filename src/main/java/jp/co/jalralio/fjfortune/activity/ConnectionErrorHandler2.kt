/*
 * Failure callback for SaveResultStep's saveResult; calls the activity's connectionError with a
 * hider for the progress bar.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar

class ConnectionErrorHandler2(private val activity: TopActivity,private val progressBar: ProgressBar) : () -> Unit {
      override fun invoke() {
          activity.connectionError(activity, SendResultProgressHider2(progressBar))
      }
}
