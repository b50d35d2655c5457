/*
 * Handles a tap on a menu title: contents flagged "standard" first ask for a store review while
 * isReviewd is false, and all other taps pass the item code and profiles to
 * TopActivity.sendPreResult.
 */
package jp.co.jalralio.fjfortune.activity

import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.model.realm.ContentsInfoParams
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

internal class TopActivityOnCreateMenuTitleAction(
    private val contentsInfoParams: ContentsInfoParams,
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        // flags is matched by substring, so any flags text containing "standard" takes this
        // branch.
        if (contentsInfoParams.flags.contains("standard")) {
            if (!activity.spm.isReviewd) {
                // Both buttons set isReviewd to true, so after either one is pressed this prompt
                // is skipped; the tap that shows the dialog sends no pre-result.
                showAlertDialog(
                    activity, "レビューのお願い",
                    "いつもご利用いただき誠にありがとうございます。\nよろしければレビューにご協力いただけないでしょうか。\n先生の励みになりますので是非よろしくお願いいたします。",
                    "レビューする", "後にする", TopActivityOnCreateMenuTitleReviewAction(activity), TopActivityOnCreateMenuTitleLaterAction(activity)
                )
            } else {
                activity.sendPreResult(contentsInfoParams.itemcd, profileDatas)
            }
        } else {
            activity.sendPreResult(contentsInfoParams.itemcd, profileDatas)
        }
    }
}
