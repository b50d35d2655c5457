/*
 * Sends the tarot recommendation: the selected tarot menu view's tag, parsed as an Int, indexes
 * Prefix.tarotRecommendItemcds, and that item code goes to sendResult with the profiles and
 * "TopActivity".
 */
package jp.co.jalralio.fjfortune.activity

import io.realm.RealmResults
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

internal class TopActivityOnCreateTarotRecommendAction(
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        val tarotRecommendItemcds = Prefix.tarotRecommendItemcds
        activity.sendResult(
            tarotRecommendItemcds[activity.binding.topTarotSelectedMenu.tag.toString().toInt()], profileDatas,
            "TopActivity"
        )
    }
}
