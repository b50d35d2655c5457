/*
 * Callback that hides the given progress bar by setting its visibility to INVISIBLE.
 */
package jp.co.jalralio.fjfortune.activity

import android.view.View
import android.widget.ProgressBar

class SendResultProgressHider6(private val progressBar: ProgressBar) : () -> Unit{
       override fun invoke() {
           progressBar.visibility = View.INVISIBLE
       }
}
