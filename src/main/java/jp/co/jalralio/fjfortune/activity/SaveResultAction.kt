/*
 * A callback that chains two saves for one profile: the result save for ZABK0007100 runs first,
 * and the pre-result save runs in its success callback. Top opens only in the pre-result save's
 * success callback, and a failure at either step goes to SaveFailedAction.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

/**
 * SaveProfileAction の続き: ZABK0007000 の鑑定保存に成功したあと、ZABK0007100 の鑑定とプレ鑑定を保存して Top へ。
 */
internal class SaveResultAction(
    private val activity: RegisterActivity,
    private val models: RealmResults<ProfileParams>
) : () -> Unit {

    override fun invoke() {
        // last() throws when the results are empty, so at least one profile must be stored before
        // invoke; the id sent is that of the final entry in the results' order.
        CommonMethods.saveResult(activity.realmManager, activity.realmManager.getContentsInfo("FJM", "ZABK0007100"), models.last()!!.id, {
            CommonMethods.savePreResult(activity.realmManager, activity.spm, "FJM", "ZABK0007100", {
                activity.presentNextActivity(activity, Intent(activity, TopActivity::class.java), true, "right")
            }, SaveFailedAction(activity))
        }, SaveFailedAction(activity))
    }
}

/** 失敗時は接続エラーを表示する */
internal typealias SaveFailedAction = RegisterErrorAction
