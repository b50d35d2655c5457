/*
 * Failure callback for SplitAndSaveResultStep's saveResult; calls connectionError with a hider for
 * the progress bar.
 */
package jp.co.jalralio.fjfortune.activity

import android.widget.ProgressBar

class ConnectionErrorHandler4(private val activity: TopActivity,private val progressBar: ProgressBar) : () -> Unit{
      override fun invoke() {
          activity.connectionError(activity, SendResultProgressHider4(progressBar))
      }
}
