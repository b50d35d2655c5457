/*
 * Sends the see-through recommendation: the selected menu view's tag, parsed as an Int, indexes
 * Prefix.seeThroughRecommendItemcd, and that item code goes to sendResult with the profiles and
 * "TopActivity".
 */
package jp.co.jalralio.fjfortune.activity

import io.realm.RealmResults
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

internal class TopActivityOnCreateSeeThroughRecommendAction(
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        val seeThroughRecommendItemcds = Prefix.seeThroughRecommendItemcd
        activity.sendResult(
            seeThroughRecommendItemcds[activity.binding.seeThroughSelectedMenu.tag.toString().toInt()], profileDatas,
            "TopActivity"
        )
    }
}
