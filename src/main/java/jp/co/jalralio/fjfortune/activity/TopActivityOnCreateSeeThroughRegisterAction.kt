/*
 * Opens RegisterActivity from TopActivity with a right fade, passing isFinish false so TopActivity
 * stays.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent

internal class TopActivityOnCreateSeeThroughRegisterAction(
    private val activity: TopActivity
) : () -> Unit {
    override fun invoke() {
        activity.presentNextActivity(activity, Intent(activity, RegisterActivity::class.java), isFinish = false, fadeType = "right")
    }
}
