/*
 * Marks the review as done, so the menu title review prompt is skipped afterwards.
 */
package jp.co.jalralio.fjfortune.activity

internal class TopActivityOnCreateMenuTitleLaterAction(
    private val activity: TopActivity
) : () -> Unit {
    override fun invoke() {
        activity.spm.isReviewd = true
    }
}
