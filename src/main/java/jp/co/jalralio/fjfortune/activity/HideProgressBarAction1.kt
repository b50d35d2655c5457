/*
 * Callback that hides the activity's progress bar and keeps its layout space (INVISIBLE, not
 * GONE).
 */
package jp.co.jalralio.fjfortune.activity

import android.view.View

class HideProgressBarAction1(private val activity: AdditionalUpdateActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.progressBar.visibility = View.INVISIBLE
    }
}
