/*
 * Used by ConnectionErrorHandler4: makes the progress bar invisible while its layout space stays
 * in place.
 */
package jp.co.jalralio.fjfortune.activity

import android.view.View
import android.widget.ProgressBar

class SendResultProgressHider4(private val progressBar: ProgressBar) : () -> Unit{
       override fun invoke() {
           progressBar.visibility = View.INVISIBLE
       }
}
