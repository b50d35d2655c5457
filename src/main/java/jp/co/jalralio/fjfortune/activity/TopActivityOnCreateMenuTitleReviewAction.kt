/*
 * Marks the review as done and opens this app's store page; the flag is set before launching, so
 * it stays set even when the launch fails.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

internal class TopActivityOnCreateMenuTitleReviewAction(
    private val activity: TopActivity
) : () -> Unit {
    override fun invoke() {
        activity.spm.isReviewd = true
        val uri = Uri.parse("market://details?id=jp.co.jalralio.fjfortune")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // 端末にストアがなければ開かない
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
