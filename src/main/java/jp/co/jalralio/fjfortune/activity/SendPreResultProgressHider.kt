/*
 * Callback that makes the given progress bar invisible, keeping its layout space reserved.
 */
package jp.co.jalralio.fjfortune.activity

import android.view.View
import android.widget.ProgressBar

class SendPreResultProgressHider(private val progressBar: ProgressBar) : () -> Unit {
       override fun invoke() {
           progressBar.visibility = View.INVISIBLE
       }
}
