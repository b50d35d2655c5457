/*
 * Sends three requests in a chain for the last entry of the given profiles. First saveResult runs
 * for FJM content ZABK0007000, then saveResult for ZABK0007100, then savePreResult for
 * ZABK0007100. Each step starts only from the previous step's success callback. The final success
 * opens TopActivity, and any failure shows a connection error and stops the chain there.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

internal class RegisterFlowAction(
    private val activity: RegisterActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {

    override fun invoke() {
        // profileDatas.last() is read in both saveResult calls, so the results must hold at least
        // one profile; both requests use that same id.
        CommonMethods.saveResult(activity.realmManager,
            activity.realmManager.getContentsInfo("FJM", "ZABK0007000"),
            profileDatas.last()!!.id,
            {
                // 1件目の問い合わせ成功
                CommonMethods.saveResult(activity.realmManager,
                    activity.realmManager.getContentsInfo("FJM", "ZABK0007100"),
                    profileDatas.last()!!.id,
                    {
                        // 2件目の問い合わせ成功
                        CommonMethods.savePreResult(activity.realmManager,
                            activity.spm,
                            "FJM",
                            "ZABK0007100",
                            {
                                // topへ
                                activity.presentNextActivity(activity,
                                    Intent(activity, TopActivity::class.java), true, "right")
                            },
                            {
                                // Each failure callback shows the same error with NoOpAction and
                                // starts no further step, so the chain ends where it failed.
                                activity.connectionError(activity, NoOpAction)
                            }
                        )
                    },
                    {
                        activity.connectionError(activity, NoOpAction)
                    }
                )
            },
            {
                activity.connectionError(activity, NoOpAction)
            }
        )
    }
}
